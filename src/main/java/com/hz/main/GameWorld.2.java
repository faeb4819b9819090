package com.hz.main;

import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.core.AttackCity;
import com.hz.core.Boss;
import com.hz.core.Item;
import com.hz.core.MessageFrame;
import com.hz.core.Mission;
import com.hz.gui.GContainer;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.ui.UIHandler;

/**
 * Holds the beginner-guide state as statics, so only one guide step is active at a time, and it is
 * gated by myPlayer's missions.
 */
public class GameWorld {
	/**
	 * Reset to 0 each time a new guide step starts.
	 */
	private static byte guideErrorCount;

	/** 引导对话框 */
	public static MessageFrame guideFrame;
	/**
	 * Id of the last step set while the guide was active. It starts at 0.
	 */
	public static int guideType = 0;
	public static Player myPlayer = null;

	/**
	 * 设置新手引导的内容
	 * 
	 * @param objID
	 *            引导的类型
	 * @param mySwitch
	 *            是否清除按键状态
	 */
	public static void setGuide(int objID, Object obj, boolean mySwitch) {
		// The guide runs only while mission 219 of myPlayer is unfinished. After that every call
		// returns without changing guideType, guideFrame or the key state.
		if (!Mission.isMissionFinish(myPlayer, 219)) {
			// guideType and the error count change before the switch. An id with no case (9, 18 or
			// 19, say) still becomes the current type but builds no frame and no rect, so the
			// previous guideFrame stays in place.
			guideType = objID;
			guideErrorCount = 0;

			switch (objID) {
			case 1: {
				setGuideNPC(obj, "点人物接任务");
			}
				break;
			case 2: {
				setGuideWorldUI(21006, "点击打开背包", true);
			}
				break;
			case 3: {
				setGuideEquipUI(202, -1, "点击物品");
			}
				break;
			case 4: {
				setGuideEquipPopUI(25001,
						"点击使用");
			}
				break;
			case 5: {
				setGuideEquipUI(17150, -1, "点击物品");
			}
				break;
			case 6: {
				setGuideEquipPopUI(25003,
						"点击装备");
			}
				break;
			case 7: {
				setGuideEquipUI(-1, 99, "点击关闭");
			}
				break;
			case 8: {
				setGuideNPC(obj, "点怪物进行战斗");
			}
				break;
			case 10: {
				setGuideWorldUI(21004, "点击菜单", true);
			}
				break;
			case 11: {
				setGuideNineUI(21007, "点击菜单");
			}
				break;
			case 12: {
				setGuidePlayerInfoUI("点击技能", objID);
			}
				break;
			case 13: {
				setGuideAreaUI(25051, "点击学习技能");
			}
				break;
			case 14: {
				setGuideAreaUI(-1, "点击退出");
			}
				break;
			case 15: {
				setGuideWorldUI(21006, "点击打开背包", true);
			}
				break;
			case 16: {
				setGuideEquipUI(300, -1, "点击拜师贴");
			}
				break;
			case 17: {
				setGuideEquipPopUI(25001,
						"点击使用");
			}
				break;
			case 20: {
				setGuideNPC(obj, "点人物进入商店");
			}
				break;
			case 21:{
				setGuideMissionMenu("点击打开商品列表");
			}
				break;
			case 22: {
				setGuideShopItem(100,-1, "点需购买物品");
			}
				break;
			case 23: {
				setGuideShopItem(-1,3505, "点购买按钮");
			}
				break;
			case 24: {
				setGuideShopItem(-1,99, "点击关闭");
			}
				break;
			case 25: {
				setGuideWorldUI(21004, "点击菜单", true);
			}
				break;
			case 26: {
				setGuideNineUI(21005, "点击菜单");
			}
				break;
			case 27: {
				setGuideGwidgetUI(21,2163,"点击提高战斗自动吃药血量");
			}
				break;
			case 28: {
				setGuideGwidgetUI(21,2165,"点击确认自动吃药血量");
			}
				break;
			case 29: {
				setGuideWorldUI(20005, "等级提升后，人物会有3点可分配属性，点击头像可快速进行分配。", false);
			}
				break;	
			case 30: {
				setGuidePlayerInfoUI("建议40级之前增加攻击属性，杀怪更快", objID);
			}
				break;
			case 31: {
				setGuideWorldMissionFollowUI(obj,"单击查看任务信息，双击快速跟踪任务。");
			}
				break;
			case 32:{
				setGuideWorldUI(21004, "点击菜单", true);
			}
				break;
			case 33:{
				setGuideNineUI(21009, "点击菜单");
			}
				break;
			case 34: {
				setGuideActivityListUI("每天完成越多的活动，领取的奖励就越丰厚！");
			}
				break;
			case 35: {
				setGuideWorldUI(21006, "点击道具", true);
			}
				break;
			case 36:{
				setGuideEquipAttachUI("选择装备");
			}
				break;
			case 37:{
				setGuideEquipPopUI(25022,"点击镶嵌宝石");
			}
				break;
			case 38:{
				setGuideWorldUI(21004, "点击菜单", true);
			}
				break;
			case 39: {
				setGuideNineUI(21011, "点击领地");
			}
				break;
			case 40: {
				setGuideWarMapMenuUI(5308, "在攻城之前，我们必须先征兵。");
			}
				break;
			case 41: {
				setGuideWarMapBuyUI(25212,"我们可以招募4支部队，现在我们先招募1队红巾轻步兵吧！");
			}
				break;
			case 42: {
				setGuideGwidgetUI(4,402,"征兵需要一定的费用，点确定即可完成招募");
			}
				break;
			case 43: {
				setGuideWarMapBuyUI(99,"征兵完毕，我们可以开始征战沙场了！");
			}
				break;
			case 44: {
				setGuideWarMapPointUI(11, true,"百年山庄似乎很不平静，我们去看看什么情况吧！");
			}
				break;
			case 45: {
				setGuideWarMapPointUI(1, false,"报告，发现了敌军！我们开始攻击吧！");
			}
				break;
			case 46: {
				setGuideGwidgetUI(54,5405,"这里是敌主力军剩余兵力的情况。如果不幸战败，敌军也一样会有所消耗。我们开始攻城吧！");
			}
				break;
			case 47:{
				setGuideHeroRankUI("点击头像即可开始挑战！", 1);
			}
				break;
			case 48:{
				setGuideGwidgetUI(90,9011,"遇到不可敌的对手？可以偿试点刷新，将/cff00d2尚未战胜/p的对手换一批！");
			}
				break;
			case 49:{
				setGuideGwidgetUI(90,9013,"如果你今天的挑战次数用完了，可以消耗10点声望增加10次挑战机会。");
			}
				break;
			case 50:{
				setGuideWorldUI(21009, "点击这里就可以找到活动小助手了噢！", false);
			}
				break;
			case 51:{
				setGuideMapNPC(obj,"挑战五百强的入口就在这里噢！");
			}
				break;
			case 52:{
				setGuideMapNPC(obj,"挑战英雄榜的入口就在这里噢！");
			}
				break;
			case 53:{
				setGuideHerorankChallenge(9513, "点击按钮即可挑战，胜利后有丰富的大奖哦！", true);
			}
				break;
			case 54: {
				setGuideWorldUI(21004, "点击菜单", true);
			}
				break;
			case 55:{
				setGuideNineUI(21012,"点击系统");
			}
				break;
			case 56:{
				setGuideSystemSetListUI( "点击游戏设置");
			}
				break;
			case 57:{
				setGuideSystemSetUI(22037,"勾选自动接受");
			}
				break;
			case 58:{
				setGuideSystemSetUI(99,"点击关闭");
			}
				break;
			case 59:{
				setGuideGwidgetUI(4,402,"点击确定");
			}
				break;
			}
			
			// Key and pointer state are cleared only when asked, and even when a step found no
			// target widget.
			if (mySwitch) {
				GameCanvas.cleanKey();
				GameCanvas.cleanPointerKey();
			}
		}
	}

	private static void setGuideHeroRankUI(String str, int childIndex) {
		UIHandler heroRankInfo = UIHandler
				.getUIByType(90);
		if (heroRankInfo != null) {
			GWindow gwin = heroRankInfo
					.getGWindowByEventType(9014);
			if (gwin == null || gwin.getChildNum() == 0) {
				return;
			}
			// 下标越界时取第一个子控件
			GWidget gw = gwin.getJavaChild((childIndex <= 0
					|| childIndex > gwin.getChildNum() ? 1 : childIndex) - 1);
			if(gw!=null){
				int x = gw.getAbsX();
				int y = gw.getAbsY();
				int w = gw.getW();
				int h = gw.getH();
				guideFrame = new MessageFrame(1);
				guideFrame.doUpdateGuide(str, x + w / 2, y + h,
						3);

				// Unlike the other steps, no rect is passed here, only the frame is positioned.
				setGuideRect();
			}
			
		}
	}

	private static void setGuideWarMapPointUI(int pointIndex,boolean isMain, String str) {
		AttackCity info = GameCanvas.attackCity;
		if (info != null) {
			Boss[] temp=isMain ?  info.bigBossList : info.smallBossList;
			if (temp != null && temp.length>0) {
				// If no boss has id pointIndex, x and y stay 0. The frame and rect are then placed
				// around the screen origin rather than skipped.
				int x = 0, y = 0;
				// drawXY[0] gives the highlight size. drawXY[1] is only passed on to the boss
				// position calls.
				int w=info.drawXY[0][0], h=info.drawXY[0][1], swidth=info.drawXY[1][0], sheight=info.drawXY[1][1];
				for (int i = 0; i < temp.length; i++) {
					Boss boss=temp[i];
					if(boss!=null&&boss.id==pointIndex){
						x=boss.getAbsPx(swidth) + info.getOffsetX();
						y=boss.getAbsPy(sheight) + info.getOffsetY();
						break;
					}
				}
				guideFrame = new MessageFrame(1);
				guideFrame.doUpdateGuide(str, x, y - h / 2,
						4);

				// The rect is centred on the boss point. For w = 40 and h = 30 at (100, 80), it
				// spans (80, 65) to (120, 95), and the frame points at its top edge, y = 65.
				setGuideRect(x - w / 2, y - h / 2, w, h);
			}
		}
	}

	private static void setGuideWarMapMenuUI(int uiID, String str) {
		AttackCity info = GameCanvas.attackCity;
		if (info != null) {
			UIHandler bigMapUI = info.bigMapUI;
			if (bigMapUI != null) {
				GWidget gw=bigMapUI.getGWidgetByEventType(uiID);
				if (gw != null) {
					int x = gw.getAbsX();
					int y = gw.getAbsY();
					int w = gw.getW();
					int h = gw.getH();

					guideFrame = new MessageFrame(1);
					guideFrame.doUpdateGuide(str, x + w / 2, y,
							4);

					setGuideRect(x, y, w, h);
				}
			}
		}
	}

	private static void setGuideWarMapBuyUI(int uiID, String str) {
		UIHandler buyUI=UIHandler.getUIByType(34);
		if (buyUI!=null) {
			GWidget targetWidget;
			// Event 99 is searched on the whole buy UI. Any other id is looked up inside window
			// 3401, then its first child container, then container 20108. Any missing level ends
			// the step silently.
			if(uiID==99){
				targetWidget=buyUI.getGWidgetByEventType(uiID);
			}else{
				GWindow gwin = buyUI.getGWindowByEventType(3401);
				if (gwin == null || gwin.getChildNum() == 0) {
					return;
				}
				// This cast throws if the first child is not a GContainer.
				GContainer gcon=(GContainer)gwin.getJavaChild(0);
				if(gcon==null){
					return;
				}
				gcon=(GContainer)gcon.getJavaChildByEvent(20108);
				if(gcon==null){
					return;
				}
				targetWidget=gcon.getJavaChildByEvent(uiID);
			}
			
			if(targetWidget!=null){
				int x = targetWidget.getAbsX();
				int y = targetWidget.getAbsY();
				int w = targetWidget.getW();
				int h = targetWidget.getH();

				guideFrame = new MessageFrame(1);
				guideFrame.doUpdateGuide(str, x + w / 2, y + h,
						3);

				setGuideRect(x, y, w, h);
			}
		}
	}

	private static void setGuideEquipAttachUI(String str){
		UIHandler UIhandler = UIHandler.getUIByType(26);
		if (UIhandler != null) {
			GWindow gwin = UIhandler
					.getGWindowByEventType(2641);
			if (gwin != null) {
				GWidget gw=null;
				// Child 8 is preferred if it holds an attachable item. Otherwise the first
				// attachable item found from child 0 upward is used.
				GWidget targetWidget=gwin.getJavaChild(8);
				if(targetWidget!=null&&targetWidget.getObj() instanceof Item){
					Item item=(Item)targetWidget.getObj();
					if(item.isCanAttach()){
						gw=targetWidget;
					}
				}
				
				if(gw==null){
					for (int i = 0; i < gwin.getChildNum(); i++) {
						targetWidget = gwin.getJavaChild(i);
						if (targetWidget != null) {
							Object obj = targetWidget.getObj();
							if (obj != null && obj instanceof Item) {
								Item item=(Item)obj;
								if(item.isCanAttach()){
									gw=targetWidget;
									break;
								}
							}
						}
					}
				}
	
				if (gw != null) {
					int x = gw.getAbsX();
					int y = gw.getAbsY();
					int w = gw.getW();
					int h = gw.getH();

					guideFrame = new MessageFrame(1);
					guideFrame.doUpdateGuide(str, x + w / 2, y + h,
							3);

					setGuideRect(x, y, w, h);
				}

			}
		}
	}

	private static void setGuideActivityListUI(String str){
		UIHandler activityListUI = UIHandler.getUIByType(31);
		if (activityListUI != null) {
			GWindow gwin = activityListUI.getGWindowByEventType(3305);
			if (gwin != null && gwin.getChildNum()>0) {
				GContainer obj=(GContainer)gwin.getJavaChild(0);
				if(obj != null){
					GWidget gw = obj.getJavaChildByEvent(3309);
					if(gw != null){
						int x = gw.getAbsX();
						int y = gw.getAbsY();
						int w = gw.getW();
						int h = gw.getH();
						guideFrame=new MessageFrame(1);
						guideFrame.doUpdateGuide(str,x + w / 2, y+h,3);
						setGuideRect(x, y, w, h);
					}
				}
			}
		}
	}
	/**
	 * 设置引导点击NPC
	 * 
	 * @param obj
	 */
	private static void setGuideNPC(Object obj,String str) {
		if (obj != null && obj instanceof NPC) {
			NPC p = (NPC) obj;
			// touchInfo is read as x, y, w, h, and must hold at least four entries.
			int[] touchInfo = NPC.getNPCTouch(p.touch_x, p.touch_y, p.touch_w,
					p.touch_h, true);
			// 设置引导区域和对话框
			setGuideRect(touchInfo[0], touchInfo[1], touchInfo[2],
					touchInfo[3]);
			guideFrame = new MessageFrame(1);
			guideFrame.doUpdateGuide(str, touchInfo[0] + touchInfo[2]  / 2, touchInfo[1] + touchInfo[3],
					3);
		}
	}
	/**
	 * 设置引导点击地图NPC
	 * 
	 * @param obj
	 */
	private static void setGuideMapNPC(Object obj,String str) {
		if (obj != null && obj instanceof NPC) {
			NPC p = (NPC) obj;
			int[] touchInfo = NPC.getNPCTouch(p.touch_x, p.touch_y, p.touch_w,
					p.touch_h, true);
			// 设置引导区域和对话框
			setGuideRect(touchInfo[0], touchInfo[1], touchInfo[2],
					touchInfo[3]);
			guideFrame = new MessageFrame(1);
			// The frame points at the NPC's top edge with style 4, where setGuideNPC uses the
			// bottom edge with style 3.
			guideFrame.doUpdateGuide(str, touchInfo[0] + touchInfo[2]  / 2, touchInfo[1],
					4);
		}
	}

	private static void setGuideWorldUI(int uiID, String str, boolean isUp) {
		UIHandler UIhandler = WorldPanel.gameworldPanelUI;
		if (UIhandler != null) {
			GWidget gw = UIhandler.getGWidgetByEventType(uiID);
			if (gw != null) {
				int x = gw.getAbsX();
				int y = gw.getAbsY();
				int w = gw.getW();
				int h = gw.getH();

				guideFrame = new MessageFrame(1);
				// isUp puts the frame at the top edge with style 4, otherwise at the bottom edge
				// with style 3. Every step pairs its anchor edge and style this way.
				if (isUp) {
					guideFrame.doUpdateGuide(str, x + w / 2, y,
							4);
				} else {
					guideFrame.doUpdateGuide(str, x + w / 2, y + h,
							3);
				}
				setGuideRect(x, y, w, h);
			}
		}
	}
	
	private static void setGuideWorldMissionFollowUI(Object obj,String str){
		if (obj != null && obj instanceof Mission) {
			UIHandler UIhandler = WorldPanel.gameworldPanelUI;
			if (UIhandler != null) {
				GWindow gwin = UIhandler.getGWindowByEventType(1506);
				if (gwin != null) {
					// A hidden follow window is asked to show before its children are counted. If
					// it still has no children, no guide is set.
					boolean isShow=gwin.isShow();
					if(!isShow){
						UIhandler.getUIObject().intValue1 = 1502;
						UIhandler
								.notifyLayerAction(78);
					}
						
					// When no child holds the given mission, the whole window is highlighted
					// instead of one entry.
					int count=gwin.getChildNum();
					if(count>0){
						int x=gwin.getAbsX();
						int y=gwin.getAbsY();
						int w=gwin.getW();
						int h=gwin.getH();
						GWidget g;
						Object obj2;
						Mission m;
						for(int i=0;i<count;i++){
							g=gwin.getJavaChild(i);
							if(g!=null){
								obj2=g.getObj();
								if(obj2!=null && obj2 instanceof Mission){
									m=(Mission)obj2;
									// Missions are matched by id, not by object identity.
									if(m.getId()==((Mission)obj).getId()){
										x=g.getAbsX();
										y= g.getAbsY();
										w= g.getW();
										h= g.getH();
										break;
									}
								}
							}
						}
						
						guideFrame = new MessageFrame(1);
						guideFrame.doUpdateGuide(str, x + w / 2, y + h,
								3);
						setGuideRect(x, y, w, h);
						return;
					}
				}
			}
		}
	}

	private static void setGuideNineUI(int uiID, String str){
		UIHandler menuUI = UIHandler
				.getUIByType(16);
		if(menuUI!=null){
			GWidget firstTabHead = menuUI
					.getGWidgetByEventType(uiID);
			if(firstTabHead!=null){
				int x = firstTabHead.getAbsX();
				int y = firstTabHead.getAbsY();
				int w = firstTabHead.getW();
				int h = firstTabHead.getH();
				
				guideFrame = new MessageFrame(1);
				// The frame is placed above the menu entry, at its top-centre.
				guideFrame.doUpdateGuide(str, x + w / 2, y,
						4);
				setGuideRect(x, y, w, h);
			}
		}
	}
	
}
