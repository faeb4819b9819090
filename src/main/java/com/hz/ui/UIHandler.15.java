package com.hz.ui;
import com.hz.actor.Model;
import com.hz.actor.MyPet;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Country;
import com.hz.core.Define;
import com.hz.core.Item;
import com.hz.core.Mail;
import com.hz.gui.GContainer;
import com.hz.gui.GGameBar;
import com.hz.gui.GGameIcon;
import com.hz.gui.GIcon;
import com.hz.gui.GImageNumer;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GPixelLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import java.util.Vector;

public class UIHandler {

/**
 * 刷新国家权力界面：国家指令列表、税率、国书数量、入境税、招募状态和国王更换冷却
 * @param uiHandler 界面句柄
 * @param isInit
 */
private static void updateCountryInfoPowerUI(UIHandler uiHandler,boolean isInit) throws Exception {
	if(uiHandler == null){
		return;
	}
	UIObject uiObj = uiHandler.getUIObject();
	if(uiObj == null){
		return;
	}
	Country country = uiObj.getCountry();
	if(country == null){
		return;
	}
	GWindow commandWindow = (GWindow)uiHandler.getGWidgetByEventType(10612);
	GLinePanel commandPanel = (GLinePanel)uiHandler.getGWidgetByEventType(10613);
	if(commandWindow != null && commandPanel != null){
		commandWindow.clear();
		if(commandWindow.getScrollBar() != null){
			// The list is rebuilt from scratch, so the scroll position goes back to the top.
			commandWindow.getScrollBar().setScrollPos(0);
		}
		byte[] commandList = country.getComandList();
		for (int i = 0; i < commandList.length; i++) {
			GLinePanel addPanel = (GLinePanel)commandPanel.getClone();
			GLabel label1 = (GLabel)addPanel.getJavaChildByEvent(10614);
			if(label1 != null){
				label1.setText(Define.getCountryBookText(commandList[i]));
			}
			Object[] commandCool = null;
			boolean isCool = false;
			// Cooling entries line up with commandList by index. If the list is null or too short,
			// the command shows "执行" and its time label stays hidden.
			if(country.commandCoolList != null && i >= 0 && i < country.commandCoolList.length){
				commandCool = country.commandCoolList[i];
				//冷却信息无效的指令不显示
				if(commandCool[0] == null || !(commandCool[0] instanceof Boolean)){
					continue;
				}
				isCool = (Boolean)commandCool[0];
			}
			GLabel label2 = (GLabel)addPanel.getJavaChildByEvent(10616);
			if(label2 != null){
				label2.setText(isCool ? "冷却中" : "执行");
			}
			GLabel label3 = (GLabel)addPanel.getJavaChildByEvent(10615);
			if(label3 != null){
				label3.setShow(commandCool != null);
				if(commandCool != null){
					// commandCool[1] must be an Integer holding minutes. The label reads "剩余…"
					// while cooling and "…冷却" otherwise.
					String time = Utilities.getTimeStrByMin((Integer)commandCool[1], true);
					label3.setText(Utilities.manageString(isCool ? "剩余%U" : "%U冷却", time));
				}
			}
			// The row keeps its cooling state as a Boolean object.
			addPanel.setObj(new Boolean(isCool));
			commandWindow.add(addPanel);
		}
		commandWindow.show();
		// First focus is set only when nothing in the window is focused.
		if(commandWindow.focusWidget == null){
			commandWindow.setFirstFocus();
		}
	}
	GLabel label = (GLabel)uiHandler.getGWidgetByEventType(10604);
	if(label != null){
		label.setText(country.taxRate + "%");
	}
	label = (GLabel)uiHandler.getGWidgetByEventType(10611);
	if(label != null){
		label.setTextImg("" + (int)country.bookNum, 150);
	}
	label = (GLabel)uiHandler.getGWidgetByEventType(10606);
	if(label != null){
		label.setText("" + country.entryTaxMoney1);
	}
	label = (GLabel)uiHandler.getGWidgetByEventType(10607);
	if(label != null){
		label.setText("" + country.entryTaxMoney3);
	}
	label = (GLabel)uiHandler.getGWidgetByEventType(10603);
	if(label != null){
		// If the label has a focus fragment table, the recruit state is shown as its focus.
		// Otherwise it shows "X" when GameWorld.isSave is set.
		if(label.getFocusFragmentTable() != null){
			label.setFocus(country.isOpenRecruit);
		}else{
			label.setText(GameWorld.isSave ? "X" : "");
		}
	}
	label = (GLabel)uiHandler.getGWidgetByEventType(10609);
	if(label != null){
		// A value of 0 or below means the king change can be executed. Otherwise it is cast to int
		// and shown in days, e.g. 3 gives "3天冷却".
		label.setText(country.coolKingChange <= 0 ? "可执行"
				: Utilities.manageString("%U天冷却", "" + (int)country.coolKingChange));
	}
}

public static void createMailReceUI(Mail mail){
	if(mail == null){
		return;
	}
	UIHandler xmlUI = createUIFromXML(47);
	UIObject uiObj = new UIObject(xmlUI);
	uiObj.setMail(mail);
	xmlUI.setDefaultListener();
	xmlUI.show();
	updateDataToMailReceUI(xmlUI, mail);
	addUI(xmlUI);
}

public static void updateDataToMailReceUI(UIHandler uiHandler,Mail mail){
	if(uiHandler == null){
		return;
	}
	// Any exception stops the fill at that point and is swallowed, leaving the rest of the window
	// as it was.
	try{
		GLabel label = (GLabel)uiHandler.getGWidgetByEventType(4703);
		if(label != null){
			label.setText(mail.getToName());
		}
		label = (GLabel)uiHandler.getGWidgetByEventType(4709);
		if(label != null){
			// Bit 1 is tested first, so it wins over bits 64 and 128 when several are set.
			if(mail.isTypeBit(1)){
				label.setText("取回邮件");
			}else if(mail.isTypeBit(64)){
				label.setText("退还邮件");
			}else if(mail.isTypeBit(128)){
				label.setText("回执邮件");
			}else{
				label.setText("收邮件");
			}
		}
		label = (GLabel)uiHandler.getGWidgetByEventType(4710);
		if(label != null){
			// With bit 1 set the name label reads "收件人:"; otherwise it reads "发件人:". Label 4703
			// shows getToName() in both cases.
			if(mail.isTypeBit(1)){
				label.setText("收件人:");
			}else{
				label.setText("发件人:");
			}
		}
		GWindow listWindow = uiHandler.getGWindowByEventType(4701);
		if(listWindow == null){
			return;
		}
		// The marker 4708 is hidden in every row first, so only rows that get an attachment below
		// show it.
		for (int i = 0; i < listWindow.getChildNum(); i++) {
			GContainer container = (GContainer)listWindow.getJavaChild(i);
			if(container != null){
				GWidget gWidget = container.getJavaChildByEvent(4708);
				if(gWidget != null){
					gWidget.setShow(false);
				}
			}
		}
		if(listWindow.focusWidget == null){
			listWindow.setFirstFocus();
		}
		//附件依次填入列表，空附件不占位置
		int index = 0;
		for (int i = 0; mail.attachItem != null && i < mail.attachItem.length; i++) {
			Item item = mail.attachItem[i];
			if(item == null){
				continue;
			}
			// index advances before the null check, so an attachment whose row is missing is
			// skipped and the next attachment goes to the following row.
			GLinePanel itemPanel = (GLinePanel)listWindow.getJavaChild(index);
			index++;
			if(itemPanel == null){
				continue;
			}
			itemPanel.setObj(item);
			GIcon itemIcon = (GIcon)itemPanel.getJavaChildByEvent(4706);
			if(itemIcon != null){
				itemIcon.setIconIndex(item.bagIcon, item.grade);
				// A count appears on the icon only for stacks larger than 1.
				if(item.quantity > 1){
					itemIcon.setNumber(item.quantity);
				}
			}
			GLabel itemName = (GLabel)itemPanel.getJavaChildByEvent(4707);
			if(itemName != null){
				itemName.setText(item.name);
			}
			GWidget gWidget = (GLabel)itemPanel.getJavaChildByEvent(4708);
			if(gWidget != null){
				gWidget.setShow(item != null);
			}
		}
		setMoneyChangeGWidget(new int[]{mail.money1, mail.money2, mail.money3},
				(GContainer)uiHandler.getGWidgetByEventType(4712), true);
		setMoneyChangeGWidget(new int[]{mail.reqMoney1, mail.reqMoney2, mail.reqMoney3},
				(GContainer)uiHandler.getGWidgetByEventType(4713), true);
		GTextArea contentArea = (GTextArea)uiHandler.getGWidgetByEventType(4704);
		if(contentArea != null){
			contentArea.setText(mail.getContent());
		}
		GWindow menuWindow = uiHandler.getGWindowByEventType(4711);
		if(menuWindow != null){
			Vector menuList = new Vector();
			Vector eventList = new Vector();
			Mail.getMailOperateMenu(mail, menuList, eventList);
			//菜单从最后一个子控件开始往前填充，多余的隐藏
			int menuIndex = 0;
			// menuIndex advances only when a label is filled, so null children take no menu entry.
			for (int i = menuWindow.getChildNum() - 1; i >= 0; i--) {
				GLabel menuLabel = (GLabel)menuWindow.getJavaChild(i);
				if(menuLabel == null){
					continue;
				}
				if(Tool.isArrayIndexOutOfBounds(menuIndex, menuList)){
					menuLabel.setShow(false);
				}else{
					String menu = (String)menuList.elementAt(menuIndex);
					Integer event = (Integer)eventList.elementAt(menuIndex);
					menuLabel.setTextImg(menu, 244);
					menuLabel.setObj(event);
					menuIndex++;
				}
			}
		}
	}catch (Exception e) {
	}
}
	
/**
 * 设置文本域上下页显示事件处理
 * @param uiHandler 界面句柄
 * @param movePage 大于0下翻一页，小于0上翻一页
 * @param isEndClose 判断到了最后一页时，继续向下一页, 就执行关闭窗口操作
 */
public static void updateDataToTipInfoUI(UIHandler uiHandler,int movePage,boolean isEndClose) {
	updateDataToTipInfoUI(uiHandler, movePage, 203, 207, isEndClose);
}
	
/**
 * 设置文本域上下页显示事件处理
 * @param uiHandler 界面句柄
 * @param movePage 大于0下翻一页，小于0上翻一页
 * @param areaEvent 显示区域的事件
 * @param pageEvent 显示页数的事件
 * @param isEndClose 判断到了最后一页时，继续向下一页, 就执行关闭窗口操作
 */
public static void updateDataToTipInfoUI(UIHandler uiHandler,int movePage,int areaEvent,int pageEvent,boolean isEndClose) {
	// A null handler or a missing text area throws inside this try and is swallowed, so nothing
	// moves.
	try{
		GTextArea gta = (GTextArea)uiHandler.getGWidgetByEventType(areaEvent);
		if(movePage > 0){
			// With isEndClose set, paging down from the last page fires layer action 1 and returns
			// before the page label is touched. curPage is zero-based, so with totalPage 3 this
			// happens at curPage 2.
			if(isEndClose && gta.curPage + 1 == gta.totalPage){
				uiHandler.notifyLayerAction(1); //移到最后一页, 再下移，就隐藏
				return;
			}
			gta.moveDownPage();
		}else if(movePage < 0){
			gta.moveUpPage();
		}
		GPixelLabel gpLabel = (GPixelLabel)uiHandler.getGWidgetByEventType(pageEvent);
		if(gpLabel != null){
			// The page label is one-based: curPage 0 of totalPage 3 shows "1/3".
			gpLabel.setText((gta.curPage+1)+"/"+gta.totalPage);
		}
	}catch (Exception e) {}
}

/**
 * 根据事件获取到的界面widget内部保存的信息
 * 获取某个部件保存的int值
 * @param uiHandler
 * @param event 某个事件得到的的widget对象
 * @param isSetObj 把获取的字符串，直接显示在部件上
 * @return
 */
public static int getIntByGWidgetEvent(UIHandler uiHandler,int event,boolean isSetObj) {
	int value = 0;
	String object = getStringByGWidgetEvent(uiHandler, event, isSetObj);
	// An empty string gives 0. Non-numeric text throws NumberFormatException to the caller, since
	// nothing here catches it.
	if(object != null && object.length() > 0){
		value = Integer.parseInt(object);
	}
	return value;
}

/**
 * 根据事件获取到的界面widget内部保存的信息
 * 获取某个部件保存的字符串
 * @param uiHandler
 * @param event 某个事件得到的的widget对象
 * @param isSetObj 把获取的字符串，直接显示在部件上
 * @return
 */
public static String getStringByGWidgetEvent(UIHandler uiHandler,int event,boolean isSetObj) {
	GWidget widget = uiHandler.getGWidgetByEventType(event);
	String value = "";
	// Only String and Integer objects are read. A missing widget or any other type yields "".
	if(widget != null && widget.getObj() != null){
		Object object = widget.getObj();
		if(object instanceof String){
			value = (String)widget.getObj();
		}else if(object instanceof Integer){
			value = ((Integer)widget.getObj()).intValue()+"";
		}
	}
	// With isSetObj, the string is written back only to a GLabel or GTextArea.
	if(value != null && isSetObj){
		if(widget instanceof GLabel){
			((GLabel)widget).setText(value);
		}
		if(widget instanceof GTextArea){
			((GTextArea)widget).setText(value);
		}
	}
	return value;
}

public static void createCountryStatusUI(Country country){
	closeAllUI();
	UIHandler xmlUI =  createUIFromXML(101);
	UIObject uiObj = UIObject.getUIObj(xmlUI);
	uiObj.setCountry(country);
	xmlUI.setDefaultListener();
	xmlUI.show();
	updateCountryStatusUI(xmlUI, true);
	addUI(xmlUI);
}

public static void updateCountryStatusUI(UIHandler uiHandler,boolean isInit){
	if(uiHandler == null){
		return;
	}
	try{
		UIObject uiObj = uiHandler.getUIObject();
		if(uiObj == null){
			return;
		}
		Country country = uiObj.getCountry();
		if(country == null){
			return;
		}
		GWindow tabWindow = (GWindow)uiHandler.getGWindowByEventType(10101);
		// Tab 10102 is the default when the tab window has no focused tab.
		int tabEvent = 10102;
		if(tabWindow != null){
			if(tabWindow.focusWidget != null){
				tabEvent =tabWindow.focusWidget.getEventType();
			}
			tabWindow.setFocus(tabWindow.getJavaChildByEvent(tabEvent));
		}
		// On init all three page roots are removed, then only the page for the current tab is
		// added back.
		if(isInit){
			GContainer frame = uiHandler.getFrameContainer();
			GWidget gw = (GWidget)uiHandler.getGWidgetByEventType(10104);
			frame.remove(gw, false);
			gw = (GWidget)uiHandler.getGWidgetByEventType(10201);
			frame.remove(gw, false);
			gw = (GWidget)uiHandler.getGWidgetByEventType(10301);
			frame.remove(gw, false);
			GWidget gw1 = null;
			switch(tabEvent){
			case 10102:
				// A temporary country shows page 10201 instead of 10104. Pages 10201 and 10301 are
				// loaded from XML 102 and 103 on first use and merged into this handler.
				if(country.isTemp()){
					gw1 = uiHandler.getGWidgetByEventType(10201);	
					if(gw1 == null){
						UIHandler xmlUI =  createUIFromXML(102);
						uiHandler.addEventGWidget(xmlUI);
						gw1 = uiHandler.getGWidgetByEventType(10201);
					}
				}else{
					gw1 = (GWidget)uiHandler.getGWidgetByEventType(10104);
				}
				frame.add(gw1);
				break;
			case 10103:
				gw1 = (GWidget)uiHandler.getGWidgetByEventType(10301);
				if(gw1 == null){
					UIHandler xmlUI =  createUIFromXML(103);
					uiHandler.addEventGWidget(xmlUI);
					gw1 = uiHandler.getGWidgetByEventType(10301);
				}
				GWindow listWindow = uiHandler.getGWindowByEventType(10303);
				if(listWindow != null){
					// The page size equals the number of rows in list 10303. Without that list the
					// method returns before the page is added or the frame is shown.
					uiObj.setPageDisplayNum(listWindow.getChildNum());
				}else{
					return;
				}
				frame.add(gw1);
				break;
			}
			frame.show();
		}
		// Tab events other than 10102 and 10103 add no page and refresh nothing.
		switch(tabEvent){
			case 10102:
				updateCountryStatusBaseUI(uiHandler,isInit);
				break;
			case 10103:
				updateCountryStatusListUI(uiHandler,isInit);
				break;
		}
	}catch (Exception e) {
	}
}

public static void updateCountryStatusListUI(UIHandler uiHandler,boolean isInit){
	if(uiHandler == null){
		return;
	}
	UIObject uiObj = uiHandler.getUIObject();
	if(uiObj == null){
		return;
	}
	Country country = uiObj.getCountry();
	if(country == null){
		return;
	}
	GWindow listWindow = (GWindow)uiHandler.getGWidgetByEventType(10303);
	if(listWindow == null){
		return;
	}
	if(listWindow.focusWidget == null){
		listWindow.setFirstFocus();
	}
	Vector countryList =country.countryList;
	if(countryList == null){
		return;
	}
	GLabel label = (GLabel)uiHandler.getGWidgetByEventType(10302);
	if(label != null){
		label.setText(Define.getBuildingText(country.searchBuildingID));
	}
	// Each row is bound to the country at the same index. Rows past the end of the list get a null
	// object and blank labels.
	for (int i = 0; i < listWindow.getChildNum(); i++) {
		GContainer container = (GContainer)listWindow.getJavaChild(i);
		if(container == null){
			continue;
		}
		Country c = null;
		if(!Tool.isArrayIndexOutOfBounds(i, countryList)){
			c = (Country)countryList.elementAt(i);
		}
		container.setObj(c);
		boolean isHaveCountry =c != null;
		GLabel label1 = (GLabel)container.getJavaChildByEvent(10307);
		if(label1 != null){
			label1.setShow(isHaveCountry);
		}
		GLabel label2 = (GLabel)container.getJavaChildByEvent(10308);
		if(label2 != null){
			label2.setShow(isHaveCountry);
		}
		label = (GLabel)container.getJavaChildByEvent(10305);
		if(label != null){
			label.setText(isHaveCountry?c.name:"");
		}
		label = (GLabel)container.getJavaChildByEvent(10306);
		if(label != null){
			// The level shown is for the building in searchBuildingID.
			label.setText(isHaveCountry? c.getStatusLevel(country.searchBuildingID)+"级":"");
		}
	}
}

private static void updateCountryStatusBaseUI(UIHandler uiHandler,boolean isInit){
	if(uiHandler == null){
		return;
	}
	UIObject uiObj = uiHandler.getUIObject();
	if(uiObj == null){
		return;
	}
	Country country = uiObj.getCountry();
	if(country == null){
		return;
	}
	Player p = GameWorld.myPlayer;
	if(p == null){
		return;
	}
	if( country.isTemp()){
		GTextArea area = (GTextArea)uiHandler.getGWidgetByEventType(10204);
		if(area != null){
			area.setText(country.createCondition);
		}
		GLabel label = (GLabel)uiHandler.getGWidgetByEventType(10202);
		if(label != null){
			label.setText(country.name !=null ? country.name : "请输入国家名");
		}
	}else{
		GLabel label = (GLabel)uiHandler.getGWidgetByEventType(10116);
		if(label != null){
			// Label 10116 is shown only when the status is 2.
			label.setShow(country.getStatus() == 2);
		}
		label = (GLabel)uiHandler.getGWidgetByEventType(10105);
		if(label != null){
			// scale is zero-based, so a scale of 0 is shown as "(1级)".
			label.setText(country.name+"("+(country.scale+1)+"级)");
		}
		label = (GLabel)uiHandler.getGWidgetByEventType(10106);
		if(label != null){
			label.setText(p.getCountryRankStr());
		}
		label = (GLabel)uiHandler.getGWidgetByEventType(10108);
		if(label != null){
			label.setText("" + p.countryHonor);
		}
		label = (GLabel)uiHandler.getGWidgetByEventType(10109);
		if(label != null){
			label.setText("" + (int)country.myBookNum);
		}
		label = (GLabel)uiHandler.getGWidgetByEventType(10107);
		if(label != null){
			label.setText(country.taxRate + "%");
		}
		GTextArea area = (GTextArea)uiHandler.getGWidgetByEventType(10115);
		if(area != null){
			area.setText(country.affiche);
		}
	} 
}

public static UIHandler createFaceUI(){
	UIHandler xmlUI = createUIFromXML(65);
	try {
		GWindow window = (GWindow)xmlUI.getGWidgetByEventType(6501);
		// Without window 6501 this returns null, and the UI is neither shown nor added.
		if(window == null){
			return null;
		}
		window.setXYMove(true);
		for (int i = 0; i < window.getChildNum(); i++) {
			GIcon icon = (GIcon)window.getJavaChild(i);
			if(icon != null){
				// Each face icon takes its position in the window as its icon index.
				icon.setIconIndex(i);
			}
		}
		if(window.focusWidget == null){
			window.setFirstFocus();
		}
	}catch (Exception e) {
	}
	xmlUI.show();
	addUI(xmlUI);
	return xmlUI;
}

public static void updateWorldPlayerInfoUI(){
	// This only raises world event flag 4; the refresh itself happens wherever that flag is
	// handled.
	GameCanvas.setWorldEventFlag(4, true);
}

public static void updateWorldPlayerInfoUI(UIHandler uiHandler,byte type) {
	if (uiHandler != null) {
		Player player = GameWorld.myPlayer;
		if (player != null) {
			MyPet pet = (MyPet) player.getPet();
			try {
				GGameBar bar = (GGameBar) uiHandler.getGWidgetByEventType(20006);
				if (bar != null) {
					bar.setValue(player.hpMax, player.hp);
				}

				// Type 0 is the full refresh of the head sprite, numbers and second bars. Other
				// types update only the HP bars.
				if (type == 0) {
					GGameIcon gameIcon = (GGameIcon) uiHandler.getGWidgetByEventType(20005);
					if (gameIcon != null) {
						gameIcon.setSprite(Model.myHeadSprite);
						
					}
					GImageNumer imageNumber = (GImageNumer) uiHandler.getGWidgetByEventType(20004);
					if (imageNumber != null) {
						imageNumber.setNumerString(String.valueOf(player.get(106)));
					}
					 imageNumber = (GImageNumer) uiHandler.getGWidgetByEventType(20021);
					if (imageNumber != null) {
						imageNumber.setNumerString(String.valueOf(player.get(118)));
					}
					bar = (GGameBar) uiHandler.getGWidgetByEventType(20007);
					if (bar != null) {
						bar.setValue(player.get(1), player.get(0));
					}
				}
				GWidget petPanel = (GWidget) uiHandler.getGWidgetByEventType(20011);
				if (petPanel != null) {
					// The pet panel is shown first, then hidden again unless a live pet exists.
					petPanel.setShow(true);
					if (pet != null && pet.isAlive()) {
						bar = (GGameBar) uiHandler.getGWidgetByEventType(20009);
						if (bar != null) {
							bar.setValue(pet.hpMax, pet.hp);
						}
						if (type == 0) {
							GImageNumer imageNumber = (GImageNumer) uiHandler.getGWidgetByEventType(20008);
							if (imageNumber != null) {
								imageNumber.setNumerString(String.valueOf(pet.get(106)));
							}
							bar = (GGameBar) uiHandler.getGWidgetByEventType(20010);
							if (bar != null) {
								bar.setValue(pet.get(1), pet.get(0));
							}
						}
					} else {
						petPanel.setShow(false);
					}
				}
			} catch (Exception e) {
			}
		}
	}
}

/**
 * 通知世界场景刷新图标位置
 */
public static void updateWorldIconPoint(){
	// This only raises world event flag 2 and moves nothing itself.
	GameCanvas.setWorldEventFlag(2, true);
}
}
