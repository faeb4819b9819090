package com.hz.ui;
import com.hz.actor.MapArmy;
import com.hz.actor.Mercenary;
import com.hz.actor.Model;
import com.hz.actor.MyPet;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.CityFight;
import com.hz.core.Define;
import com.hz.core.Photo;
import com.hz.gui.GContainer;
import com.hz.gui.GGameIcon;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.ChatMsg;
import com.hz.main.GameWorld;
import java.util.Vector;
import javax.microedition.lcdui.Image;

public class UIHandler
{
	protected int type=0;
	
	byte subType=-1;
	
	static public void updateDataToPhotoListUI(UIHandler how,Photo updatePhoto,boolean isInit)
	{
		if(how==null)return;
		
		// Any exception abandons the refresh, leaving the widgets partly updated.
		try{
			UIObject uiObj=how.getUIObject();
			if(uiObj==null)return;
			
			Vector photoList=(Vector)uiObj.object;
			
			GWindow left=(GWindow)how.getGWindowByEventType(6609);
			if(left==null)return;
			
			if(isInit)
			{
				Model model=uiObj.getModel();
				
				GLabel titleLabel=(GLabel)how.getGWidgetByEventType(6603);
				if(titleLabel!=null)
				{
					String title=Utilities.manageString("%U的相册", model.getName());
					// The player's own album gets a fixed title instead of the formatted one.
					if(model.getId()==GameWorld.getPlayerID())
					{
						title="我的相册";
					}
					titleLabel.setText(title);	
				}
				
				for(int i=0;i<left.getChildNum();i++)
				{
					GWidget leftJava=left.getJavaChild(i);
					
					Photo photoStruct=null;
					
					// Slots past the end of the photo list are only hidden here and are removed by
					// the loop below.
					if(Tool.isArrayIndexOutOfBounds(i, photoList))
					{
						leftJava.setShow(false);
					}
					else
					{
						photoStruct=(Photo)photoList.elementAt(i);
						
						leftJava.setObj(photoStruct);
						
						if(updatePhoto!=null&&photoStruct.id==updatePhoto.id)
						{
							leftJava.setFocus(true);
							
							// The slot keeps the listed Photo unless doViewPhoto returns true, in
							// which case it takes the updated instance.
							if(Photo.doViewPhoto(updatePhoto))
							{
								leftJava.setObj(updatePhoto);
							}
							left.focusWidget=leftJava;
							left.focusIndex=i;
						}
					}
				}
				
				//移除没有照片的列表项
				for(int i=left.getChildNum()-1;i>=0;i--)
				{
					GWidget child=left.getJavaChild(i);
					if(!child.isShow())left.remove(child ,false);
				}
			}
			
			if(left.focusWidget==null)left.setFirstFocus();
			
			Image zoom=null;
			if(left.focusWidget!=null)
			{
				// Every remaining slot holds a Photo, so the focused one's image fills the centre
				// view; no focus passes a null image.
				zoom=((Photo)left.focusWidget.getObj()).viewImage;
			}
			
			GGameIcon centerImg=(GGameIcon)how.getGWidgetByEventType(6601);
			if(centerImg!=null)
			{centerImg.setImage(Utilities.zoomImage(zoom,
				centerImg.getW(), centerImg.getH(),true));
			}
				
			updatePhotoAlbumsUI(how);
			
		}catch(Exception e){}
	}

	static public void updatePhotoAlbumsUI(UIHandler how)
	{
		if(how==null)return;
			
		UIObject uiObj=how.getUIObject();
		if(uiObj==null)return;
		
		Photo photo=uiObj.getPhoto();
		if(photo==null)return;
			
		//更新数量
		int upNum=photo.getCountTop();
		int downNum=photo.getCountDown();
		int loveNum=photo.getCountLove();
		int contentNum=photo.getCountComment();
		
		GIcon icon=(GIcon)how.getGWidgetByEventType(6604);
		if(icon!=null)icon.setNumber(upNum);
		
		icon=(GIcon)how.getGWidgetByEventType(6605);
		if(icon!=null)icon.setNumber(downNum);
		
		icon=(GIcon)how.getGWidgetByEventType(6606);
		if(icon!=null)icon.setNumber(loveNum);
		
		icon=(GIcon)how.getGWidgetByEventType(6608);
		if(icon!=null)icon.setNumber(contentNum);
	}
	
	static public void createChatMsgChannelUI()
	{
		UIHandler how=createUIFromXML(73);
		how.setDefaultListener();
		how.show();
		addUI(how);
		
		updateDataToChatMsgChannelUI(how,GameWorld.myPlayer);
	}
	
	/** 
	 * This function using to init name and selected
	 * @param how
	 * @param player
	 */
	static public void updateDataToChatMsgChannelUI(UIHandler how,Player player)
	{
		if(how==null||player==null)return;
		
		try{
			GWindow table=how.getGWindowByEventType(7301);
			if(table==null)return;
			
			int num=table.getChildNum();
			// The child index also indexes SELECT_CHANNEL and SELECT_CHANNEL2, so rows must keep
			// the same order as those arrays; non-row children are skipped but still use up an
			// index.
			for(int i=0;i<num;i++)
			{
				GWindow row=(GWindow)table.getJavaChild(i);
				if(row==null||row.getEventType()!=7302)continue;
			
				GLabel name=(GLabel)row.getJavaChildByEvent(7303);
				if(name!=null)
				{
					name.setText(Define.SELECT_CHANNEL[i]);
				}
			
				GLabel select=(GLabel)row.getJavaChildByEvent(7304);
				if(select!=null)
				{
					// The checkbox shows as unfocused when the setting bit is on and focused when
					// it is off.
					if(player.isSettingBit(Define.SELECT_CHANNEL2[i]))
					{
						select.setFocus(false);
					}
					else
					{
						select.setFocus(true);
					}
				}
			}
		}catch(Exception e){}
	}
	
	static public void createChatMsgUI(int event7206Focus)
	{
		//更改人物状态
		GameWorld.setModelSetting(GameWorld.myPlayer, 32768, false);
		
		UIHandler how=createUIFromXML(72);
		
		UIObject uiObj=UIObject.getUIObj(how);
		// Restart the left/right alternation for a freshly opened window.
		uiObj.intValue1=0;
		
		how.setDefaultListener();
		how.show();

		GWindow row=how.getGWindowByEventType(7206);
		if(row==null)return;
		
		// The tab row must be set up for left/right moves before its content is filled.
		row.setLRMove();
		updateDataToChatMsgUI(how,event7206Focus);
		
		addUI(how);
	}
	
	static public void updateDataToChatMsgUI(UIHandler how,int eventTab)
	{
		updateDataToChatMsgUI(how,null,eventTab);
	}
		
	static public void updateDataToChatMsgUI(UIHandler how,ChatMsg chatMsg,int eventTab)
	{
		if(how==null)return;
		
		try
		{
			UIObject uiObj=how.getUIObject();
			if(uiObj==null)return;
			
			Vector eventStr=new Vector();
			Vector events=new Vector();
			ChatMsg.getChatStr(eventStr,events);
			
			// Tab names and their event values are paired by index, so both lists must be
			// non-empty and equal in size.
			if(eventStr.size()<=0||events.size()<=0||eventStr.size()!=events.size())return;
			
			GWindow tab=how.getGWindowByEventType(7206);
			if(tab==null)return;
			
			tab.setLRContent(Tool.getStringArrayByVector(eventStr), events, eventTab, 272);
			tab.setLRShowArrow(how);
			if(tab.focusWidget==null)tab.setFirstFocus();
			
			int channel=-1;
			
			// The focused tab carries its channel as an Integer; anything else leaves channel at
			// -1 and nothing is listed.
			Object tabObj=tab.focusWidget.getObj();
			
			if(tabObj!=null&&tabObj instanceof Integer)
			{
				channel=((Integer)tabObj).intValue();
			}
			
			if(channel==-1)return;
			
			tab.setObj(new Integer(channel));
			
			GWindow listLib=how.getGWindowByEventType(7201);//聊天记录列表
			if(listLib==null)return;
			
			GWidget leftWidget=how.getGWidgetByEventType(7202);
			if(leftWidget==null)return;
			
  			GWidget rightWidget=how.getGWidgetByEventType(7203);
			if(rightWidget==null)return;
			
			if(chatMsg==null)
			{
				listLib.clear();
			
				Vector currentVector=ChatMsg.getChatMsgVector(channel);
			
				for(int i=0;i<currentVector.size();i++)
				{
					ChatMsg tmp=(ChatMsg)currentVector.elementAt(i);
					if(tmp==null)continue;
					//频道10显示全部消息
					if(channel!=10)
					{
						if(tmp.channel!=channel)continue;
					}
					
					//左右交替显示
					GContainer tmpObj=null;
					// intValue1 counts every row ever added, so even counts use the left template
					// and odd the right, with the head icon mirrored.
					if(uiObj.intValue1%2==0)
					{
						tmpObj=(GContainer)leftWidget.getClone();
					}
					else
					{
						tmpObj=(GContainer)rightWidget.getClone();
					}
					
					tmpObj.setObj(tmp);
					
					int lineHeight=0;
					
					GTextArea text=(GTextArea)tmpObj.getJavaChildByEvent(7204);
					if(text!=null)
					{
						text.setText(tmp.getChatMsgUIText());
						lineHeight=text.countTotalLineHeight(0);
					}
					
					GGameIcon ggamePhoto=(GGameIcon)tmpObj.getJavaChildByEvent(7205);
					if(ggamePhoto!=null)
					{
						ggamePhoto.setSprite(tmp.getHeadSprite());
						ggamePhoto.setRotate(uiObj.intValue1%2!=0);
					}
					
					GIcon vip=(GIcon)tmpObj.getJavaChildByEvent(7211);
					if(vip!=null)
					{
						vip.setShow(tmp.isVIP()&&!tmp.isGM());
					}
					
					GIcon gm=(GIcon)tmpObj.getJavaChildByEvent(7212);
					if(gm!=null)
					{
						gm.setShow(tmp.isGM());
					}
					
					GLabel sex=(GLabel)tmpObj.getJavaChildByEvent(7213);
					if(sex!=null)
					{
						tmp.isGM();
					}
					
					// Rows are at least 30 high even when the text is shorter or absent.
					int heightMini=30;
					if(lineHeight<heightMini)lineHeight=heightMini;
					tmpObj.setH(lineHeight);
					
					listLib.add(tmpObj);
					uiObj.intValue1++;
				}
			
				listLib.show();
				listLib.setFirstFocus();
			}
			else
			{
				// A single new message is shown only on its own channel's tab or on channel 10,
				// which lists all channels.
				if(channel!=10)
				{
					if(channel!=chatMsg.channel)return;
				}
			
				// The scroll position is taken before the insert so the old view offset can be
				// restored below.
				int scrollBar=0;
				if(listLib.getScrollBar()!=null)
				{
					scrollBar=listLib.getScrollBar().getScrollPos();
				}
			
				GContainer tmpObj=null;	
				if(uiObj.intValue1%2==0)
				{
					tmpObj=(GContainer)leftWidget.getClone();
				}
				else
				{
					tmpObj=(GContainer)rightWidget.getClone();
				}
					
				tmpObj.setObj(chatMsg);
					
				int lineHeight=0;
					
				GTextArea text=(GTextArea)tmpObj.getJavaChildByEvent(7204);
				if(text!=null)
				{
					text.setText(chatMsg.getChatMsgUIText());
					lineHeight=text.countTotalLineHeight(0);
				}
					
				GGameIcon ggamePhoto=(GGameIcon)tmpObj.getJavaChildByEvent(7205);
				if(ggamePhoto!=null)
				{
					ggamePhoto.setSprite(chatMsg.getHeadSprite());
					ggamePhoto.setRotate(uiObj.intValue1%2!=0);
				}
					
				GIcon vip=(GIcon)tmpObj.getJavaChildByEvent(7211);
				if(vip!=null)
				{
					vip.setShow(chatMsg.isVIP()&&!chatMsg.isGM());
				}
					
				GIcon gm=(GIcon)tmpObj.getJavaChildByEvent(7212);
				if(gm!=null)
				{
					gm.setShow(chatMsg.isGM());
				}
				
				GLabel sex=(GLabel)tmpObj.getJavaChildByEvent(7213);
				if(sex!=null)
				{
					chatMsg.isGM();
				}
					
				int heightMini=30;
				if(lineHeight<heightMini)lineHeight=heightMini;
				tmpObj.setH(lineHeight);
				
				//新消息插入到最前面，最多保留40条
				listLib.insert(tmpObj, 0);
				uiObj.intValue1++;
			
				int num=listLib.getChildNum();
				// num counts after the insert, so one removal keeps a list that held at most 40
				// rows at 40, dropping the oldest at the bottom.
				int maxSize=40;
				if(num>maxSize)listLib.remove(listLib.getJavaChild(num-1),false);

				listLib.getScrollBar().setScrollPos(0);
				listLib.show();
					
				// num of 1 means the list was empty before this message, so there is no earlier
				// focus to keep.
				if(num<=1)	
				{
					listLib.setFirstFocus();
				}
				else
				{
					// The new row pushes every row down by one, so the focus index moves with it
					// to stay on the same message, capped at 39.
					int focus=listLib.focusIndex;
					
					if(focus<maxSize-1)focus++;
					else focus=maxSize-1;
					
					listLib.setFocus(focus);
					
					listLib.setChildrenOffset(0, -scrollBar);
				}
			}
		}catch(Exception e){}
	}
	
	static public void createMapArmyInfoUI(MapArmy mapArmy, int subType,UIHandler parent){
		// Opens the window with no CityFight attached.
		createMapArmyInfoUI(mapArmy, subType, parent, null);
	}
	
	static public void createMapArmyInfoUI(MapArmy mapArmy, int subType,UIHandler parent, CityFight cityFight)
	{
		if(mapArmy==null)return;
		
		UIHandler how=createUIFromXML(89);
		how.setParent(parent);
		how.setSubType((byte)subType);
		
		UIObject uiObj=UIObject.getUIObj(how);
		uiObj.setMapArmy(mapArmy);
		uiObj.setCityFight(cityFight);
		
		GContainer container=(GContainer)how.getFrameContainer();
		container.setObj(mapArmy);
		how.setListener(new PlayerInfoUIAction(mapArmy));
		PlayerInfoUIAction.updateDataToPetMerInfoUI(how, mapArmy, 8902, true);
		PlayerInfoUIAction.updateMerOpeMenu(how, mapArmy);
		how.show();
		addUI(how);
	}
	
	static public void createMercenaryInfoUI(Mercenary mercenary, byte xSubType,UIHandler parent)
	{
		if(mercenary==null)return;
		
		UIHandler how=createUIFromXML(61);
		UIObject uiObj=UIObject.getUIObj(how);
		uiObj.setMercenary(mercenary);
		
		GContainer container=(GContainer)how.getFrameContainer();
		container.setObj(mercenary);
		how.setListener(new PlayerInfoUIAction(mercenary));
		how.setSubType(xSubType);
		how.setParent(parent);
		PlayerInfoUIAction.updateDataToPetMerInfoUI(how, mercenary, 6106, true);
		PlayerInfoUIAction.updateMerOpeMenu(how, mercenary);
		how.show();
		addUI(how);
	}
	
	static public void createMercenaryListUI(byte subType)
	{
		UIHandler how=createUIFromXML(60);
		UIObject uiObj=UIObject.getUIObj(how);
		how.setSubType(subType);
		
		how.setDefaultListener();
		
		GLabel title=(GLabel)how.getGWidgetByEventType(6004);
		if(title!=null)
		{
			GWindow tab=how.getGWindowByEventType(6005);
			if(tab!=null)
			{
				if(subType==2)//徒弟列表
				{
					title.setText("徒弟列表");
					title.setShow(false);
					
					uiObj.setPageClientData(true);
					uiObj.setPageRequestUpdate(true);
					
					Model.cleanDelType(GameWorld.myPlayer);
				}
				else if(subType==1)//侍卫列表
				{
					title.setText("侍卫列表");
					title.setShow(false);
					
					uiObj.setPageClientData(true);
					uiObj.setPageRequestUpdate(true);
					
					Model.cleanDelType(GameWorld.myPlayer);
				}
				else if(subType==0)//商店列表
				{
					title.setText("侍卫商店");
					GameWorld.shopID=20001;
					if(tab!=null)tab.setShow(false);
				}
				GWindow left=(GWindow)how.getGWindowByEventType(6001);
				if(left!=null)
				{
					// One page holds as many entries as the list window has slots.
					uiObj.setPageDisplayNum(left.getChildNum());
					
					if(subType==1)
					{
						Vector mercenaryList=Mercenary.doMercenaryMyListMsg();	//获取侍卫列表
						uiObj.tempObjList=mercenaryList;
					}
					else if(subType==2)
					{
						Vector items=MyPet.doGetBagPetItem(GameWorld.myPlayer);//获取徒弟列表
						Vector mercenaryList=Mercenary.doMercenaryMyListMsg();
						uiObj.tempObjList=mercenaryList;
						
						// With neither disciples nor guards, only an alert is shown and the list
						// window is never opened.
						if((items==null||items.size()<=0)&&(mercenaryList==null||mercenaryList.size()<=0))
						{
							alertMessage("徒弟和侍卫列表","你暂时没有侍卫和徒弟！");
							return;
						}
						else if(items.size()==1&&(mercenaryList==null||mercenaryList.size()<=0))
						{
							//只有一个徒弟时直接显示其信息
							MyPet pet=(MyPet)items.elementAt(0);
							if(MyPet.doPetSeeMsg(pet))createPetInfoUI(pet,null);
							return;
						}
					}		
				
					// The window is shown and registered only if the first fill succeeds.
					if(updateDataToMercenaryListUI(how,true))
					{
						how.show();
						addUI(how);
					}
				}
			}
		}
	}
	
	static public boolean updateDataToMercenaryListUI(UIHandler how,boolean init)
	{		if(how==null)return false;
		
		try{
		
		int subType=how.getSubType();
		
		UIObject uiObj=how.getUIObject();
		if(uiObj==null)return false;
		
		GWindow left=(GWindow)how.getGWindowByEventType(6001);
		if(left==null)return false;
		
		if(left.focusWidget==null)left.setFirstFocus();
		
		GWidget java=null;
		GWindow tab=how.getGWindowByEventType(6005);
		//非商店时按选中的页签决定列表类型
		if(tab!=null&&subType!=0)
		{
			if(tab.focusWidget==null)tab.setFirstFocus();
			
			int focus=tab.focusWidget.getEventType();
			if(focus==6006)subType=2;
			else if(focus==6007)subType=1;
		}
		
		if(init)
		{
			if(subType==2)//徒弟列表
			{
				java=how.getGWidgetByEventType(6002);
			}
			else if(subType==1||subType==0)
			{
				java=how.getGWidgetByEventType(6003);
			}
			
			if(java==null)return false;
			
			// The row template is chosen by list kind before the page data is loaded.
			left.updateJavaChild(java);
			
			Vector objList=null;
			
			if(subType==1)
			{
	    		objList=uiObj.tempObjList;
			}
			else if(subType==2)
			{
	    		objList=MyPet.doGetBagPetItem(GameWorld.myPlayer);
			}
			
			uiObj.setPageObjList(objList);
			
			// Returning false tells the caller not to show or register the window.
			if(!uiObj.getPageData())
			{
				alertMessage("侍卫商店暂时没有可以雇佣的侍卫!");
				return false;
			}
			return true;
		}
		
		
		int type=0;
		switch(subType)
		{
			case 1:
				type=4;
				break;
			case 2:
				type=5;
				break;
			case 0:
				type=6;
				break;
		}
		
		Vector current=uiObj.getCurObjList();
		
		for(int i=0;i<left.getChildNum();i++)
		{
			Player player=null;
			
			if(!Tool.isArrayIndexOutOfBounds(i, current))
			{
				player=(Player)current.elementAt(i);
			}
				
			// Slots past the list end and entries with tab status 64 are passed as null.
			if(player!=null&&player.isTabStatus(64))
				player=null;
				
			GContainer panel=(GContainer)left.getJavaChild(i);
			
			panel.setObj(player);
			
			updateDataToModelInfo(panel,player,type);
		}
		
		}catch(Exception e){}
		
		// Returns true even when an exception cut the refresh short.
		return true;
	}
	
	static public void createShopMapArmyUI()
	{
		UIHandler how=createUIFromXML(34);
		
		UIObject uiObj=UIObject.getUIObj(how);
		// The placeholder MapArmy and intValue1 of 3 are set up before the first tab event runs.
		uiObj.intValue1=3;
		uiObj.setMapArmy(new MapArmy());

		how.setDefaultListener();
		how.show();
		
		GWindow left=(GWindow)how.getGWindowByEventType(3401);
		if(left!=null)
		{
			uiObj.setPageDisplayNum(left.getChildNum());
			
			int event=3404;
			
			GWindow tab=how.getGWindowByEventType(3403);
		
			if(tab!=null)
			{
				// Focus the 3404 tab first so the event below loads that tab's list.
				tab.setFocus(tab.getJavaChildByEvent(event));
			
				UIAction.doShopMapArmyEvent(how, event);
				
				addUI(how);
				// Guide step 32 moves on to step 41 once the shop is opened.
				if(GameWorld.isOpenGuide()&&GameWorld.guideDoing==32)
				{GameWorld.setGuide(41, null,false);}
			}
		}
	}

	static public void updateShopMapArmyUI(UIHandler how,boolean init)
	{
		if(how==null)return;
		
		try{
			UIObject uiObj=how.getUIObject();
			if(uiObj==null)return;
			
			GWindow tab=how.getGWindowByEventType(3403);
			
			if(tab!=null)
			{
				int event=tab.focusWidget.getEventType();
				
				GWindow listWindow=(GWindow)how.getGWindowByEventType(3401);
			
				if(listWindow!=null)
				{
					Vector objList=uiObj.getCurObjList();
			
					for(int i=0;i<listWindow.getChildNum();i++)
					{
						MapArmy mapArmy=null;
						
						if(!Tool.isArrayIndexOutOfBounds(i, objList))
						{
							mapArmy=(MapArmy)objList.elementAt(i);
						}
						
						if(mapArmy!=null&&mapArmy.isTabStatus(64))
							mapArmy=null;
						
						GContainer panel=(GContainer)listWindow.getJavaChild(i);
						
						panel.setObj(mapArmy);
						
						// The 3404 tab fills panels in display type 7, every other tab in type 8.
						updateDataToModelInfo(panel,mapArmy,event==3404?7:8);
					}
					
					if(listWindow.focusWidget==null)listWindow.setFirstFocus();
	
					return;
				}
			}
			
		}catch(Exception e){}
	}
}
