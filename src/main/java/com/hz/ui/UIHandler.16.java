package com.hz.ui;
import com.hz.actor.Model;
import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.core.Arena;
import com.hz.core.Item;
import com.hz.core.Mail;
import com.hz.core.Mission;
import com.hz.core.ShopItem;
import com.hz.gui.GContainer;
import com.hz.gui.GGameIcon;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.image.ImageSet;
import com.hz.main.GameView;
import com.hz.main.GameWorld;
import com.hz.main.MsgProcessLayer;
import com.hz.main.WorldPanel;
import com.hz.sprite.GameSprite;
import com.hz.string.PowerString;
import java.util.Vector;

public class UIHandler {
	private Object obj;
	
	public static void createNineGridPanel(){
		UIHandler rs=UIHandler.createUIFromXML(16);
		GIcon figure=(GIcon)rs.getGWidgetByEventType(21005);
		if(figure!=null){
			ImageSet imgSet=ImageSet.createImageSet("/common/",(short)307);
			// Sex 0 uses frame 0 of image set 307, and every other value uses frame 9.
			if(GameWorld.myPlayer.getSex()==0){
				figure.setIconData(imgSet,0,0,3);
			}else{
				figure.setIconData(imgSet,9,0,3);
			}
		}
		rs.show();
		rs.setDefaultListener();
		UIHandler.addUI(rs);
		// Each matched guideDoing step is reset to 0 before the next guide starts, so it advances
		// only once. The auto-join-team branch leaves guideDoing as it is.
		if(GameWorld.isOpenGuide()){
			if(GameWorld.guideDoing==6){
				GameWorld.guideDoing=0;
				GameWorld.setGuide(11,null,false);
			}else if(GameWorld.guideDoing==20){
				GameWorld.guideDoing=0;
				GameWorld.setGuide(26,null,false);
			}else if(GameWorld.guideDoing==26){
				GameWorld.guideDoing=0;
				GameWorld.setGuide(33,null,false);
			}else if(GameWorld.guideDoing==31){
				GameWorld.guideDoing=0;
				GameWorld.setGuide(39,null,false);
			}else if(GameWorld.isGuideAutoJoinTeam(false)==1){
				GameWorld.setGuide(55,null,false);
			}
		}
	}
	
	public static void updateWorldIconPoint(UIHandler parentUI){
		// Any exception aborts the rest of this refresh without notice, so later icons keep their
		// previous visibility.
		try{
			if(parentUI!=null){
				Player owner=GameWorld.myPlayer;
				if(owner!=null){
					boolean isTeam=owner.isInTeam();
					boolean isNewMail=owner.isTabStatus(8192);
					boolean isNewBattleMail=owner.isTabStatus(262144);
					boolean isVip=owner.isVIP();
					GWidget icon=parentUI.getGWidgetByEventType(21037);//队伍
					if(icon!=null){
						icon.setShow(isTeam);
					}
					icon=parentUI.getGWidgetByEventType(21067);
					if(icon!=null){
						// Outside a team the icon is always hidden. Inside a team it follows bit
						// 65536 of the player's settings.
						if(isTeam){
							icon.setShow(Tool.isBit(65536,owner.getSetting()));
						}else{
							icon.setShow(false);
						}
					}
					icon=parentUI.getGWidgetByEventType(21036);//新邮件
					if(icon!=null){
						icon.setShow(isNewMail);
					}
					icon=parentUI.getGWidgetByEventType(21052);//新战斗邮件
					if(icon!=null){
						icon.setShow(isNewBattleMail);
					}
					icon=parentUI.getGWidgetByEventType(21038);//VIP
					if(icon!=null){
						icon.setShow(isVip);
					}
					icon=parentUI.getGWidgetByEventType(21039);//非VIP标志
					if(icon!=null){
						icon.setShow(!isVip);
					}
					GLabel baseLabel=(GLabel)parentUI.getGWidgetByEventType(21066);
					icon=parentUI.getGWidgetByEventType(20020);
					if(icon!=null){
						icon.setShow(GameWorld.isGuideSetting(32768) || GameWorld.isGuideSetting(65536));
					}
					icon=parentUI.getGWidgetByEventType(1513);
					if(icon!=null){
						icon.setShow(owner.get(3)>0);
					}
					icon=parentUI.getGWidgetByEventType(1512);
					if(icon!=null){
						// Both conditions must hold, so reaching level 50 hides the icon whatever
						// get(4) is.
						icon.setShow((owner.get(4)>100 && owner.getLevel()<50));
						
					}
					icon=parentUI.getGWidgetByEventType(21065);
					if(icon!=null){
						icon.setShow(owner.isTabStatus(524288));
					}
					icon=parentUI.getGWidgetByEventType(21071);
					if(icon!=null){
						icon.setShow(owner.isTabStatus(1048576));
					}
					// Integer division by 100, for example a CP_ID of 2805 gives mapType 28.
					int mapType=GameWorld.CP_ID/100;
					icon=parentUI.getGWidgetByEventType(1510);
					if(icon!=null){
						if(mapType==28){
							icon.setShow(true);
						}else{
							icon.setShow(false);
						}
					}
					icon.setShow(false);
				}
			}
		}catch(Exception e){
			
		}
	}
	public static void updateWorldMissionPanel(){
		UIHandler parentUI=WorldPanel.gameworldPanelUI;
		if(parentUI!=null){
			UIObject uiObj=parentUI.getUIObject();
			if(uiObj!=null){
				Player player=GameWorld.myPlayer;
				if(player!=null){
					Vector missionList=player.getMissionList();
					// The small-panel mode is chosen when intValue1 equals 1502. Widget 1502 shows
					// only in the other mode, so the two modes toggle against each other.
					boolean isSmallPanel=(uiObj.intValue1==1502);
					boolean isHasMission=(missionList!=null && missionList.size()>0);
					UITool.showGWidgetByEvent(parentUI,1502,!isSmallPanel);
					UITool.showGWidgetByEvent(parentUI,1503,isSmallPanel);
					// Widgets 1505 and 1506 are never shown together: the text area when there are
					// no missions, the list window when there are some.
					UITool.showGWidgetByEvent(parentUI,1505,isSmallPanel && !isHasMission);
					UITool.showGWidgetByEvent(parentUI,1506,isSmallPanel && isHasMission);
					UITool.showGWidgetByEvent(parentUI,1508,isSmallPanel);
					UITool.showGWidgetByEvent(parentUI,1504,isSmallPanel);
					if(isSmallPanel){
						if(!isHasMission){
							GTextArea ta=(GTextArea)parentUI.getGWidgetByEventType(1505);
							if(ta!=null){
								ta.setText("\u70b9\u51fb\u63a5\u83b7/cff00d2\u65b0\u4efb\u52a1/p");
								
							}
						}else{
							GLabel labLabel=(GLabel)parentUI.getGWidgetByEventType(1507);
							if(labLabel!=null){
								GWindow win=parentUI.getGWindowByEventType(1506);
								if(win!=null){
									win.takeAway();
									win.setScrollBarImageSet(104);
									for(int i=0;i<missionList.size();i++){
										Mission dto=(Mission)missionList.elementAt(i);
										if(dto!=null){
											GLabel label=(GLabel)labLabel.getClone();
											// The level is shown one-based, so a mission with
											// level 0 reads as 1.
											String str=dto.name+"("+(dto.level+1)+"\u7ea7"+")";
											// Completed missions get color 65280, which is
											// 0x00FF00.
											if(dto.isComplete(GameWorld.myPlayer)){
												str=PowerString.makeColorString(str,65280);
											}
											label.setPowerText(str);
											label.setObj(dto);
											win.add(label);
										}
									}
									win.show();
								}
							}
						}
					}
				}
			}
		}
	}
	
	public static void updateIdentifyMessageUI(UIHandler invokeUI,Item itemDto,Player player,UIHandler parentUI,Item starItem,int isSuc,String msg){
		if(parentUI==null){
			parentUI=createAreaMessageWin(null,null,null,UIAction.getUIActionInstance(),(byte)54,invokeUI);
		}
		UIObject uiObj=UIObject.getUIObj(parentUI);
		uiObj.setItem(starItem);
		uiObj.setPlayer(player);
		
		// isSuc is kept in intValue1 for the action handler of window type 54.
		uiObj.intValue1=isSuc;
		
		Vector v=new Vector();
		v.addElement("\u8fd4\u56de");
		v.addElement("\u7ee7\u7eed\u9274\u5b9a");
		// For isSuc 2 there are two options. For any other value a third option is added.
		if(isSuc!=2){
			v.addElement("\u66ff\u6362\u5c5e\u6027");
		}
	
		updateAreaMessageWindowInfo(parentUI,msg,Tool.getStringArrayByVector(v),itemDto,false);
	}
	
	
	public static void updatestartMessageUI(UIHandler invokeUI,Item itemDto,Player player,UIHandler parentUI,Item starItem,boolean isSuc,String msg){
		if(parentUI==null){
			parentUI=createAreaMessageWin(null,null,null,UIAction.getUIActionInstance(),(byte)66,invokeUI);
		}
		UIObject uiObj=UIObject.getUIObj(parentUI);
		uiObj.setItem(starItem);
		uiObj.setPlayer(player);
		Vector v=new Vector();
		v.addElement("\u8fd4\u56de");
		v.addElement("\u7ee7\u7eed\u5347\u661f");
		updateAreaMessageWindowInfo(parentUI,msg,Tool.getStringArrayByVector(v),itemDto,false);
	}
	
	/**
	 * These overloads pass null for the owners they don't take and forward to the full version.
	 */
	public static void createRandomBoxUI(byte monNumIndex,long remindMonBitTag,byte selectIndex){
		createRandomBoxUI(null,null,null,null,null,monNumIndex,remindMonBitTag,selectIndex);
	}
	
	public static void createRandomBoxUI(Mail mail,Item boxItem,byte monNumIndex,long remindMonBitTag,byte selectIndex){
		createRandomBoxUI(mail,null,null,null,boxItem,monNumIndex,remindMonBitTag,selectIndex);
	}
	
	public static void createRandomBoxUI(Player otherPlayer,NPC npc,Mission mission,Item boxItem,byte monNumIndex,long remindMonBitTag,byte selectIndex){
		createRandomBoxUI(null,otherPlayer,npc,mission,boxItem,monNumIndex,remindMonBitTag,selectIndex);
	}
	
	public static void createRandomBoxUI(Mail mail,Player otherPlayer,NPC npc,Mission mission,Item boxItem,byte monNumIndex,long remindMonBitTag,byte selectIndex){
		UIHandler uiHandler=UIHandler.createUIFromXML(50);
		uiHandler.setSubType(selectIndex);
		UIObject uiObj=UIObject.getUIObj(uiHandler);
		// Four box slots. intValue1 and intValue2 are reset here, and intValue2 set to 1 later
		// marks the round as over. initRandomBox receives uiObj only after these fields are set.
		uiObj.tempObjArray=new Item[4];
		uiObj.intValue1=0;
		uiObj.intValue2=0;
		uiObj.intValue3=monNumIndex;
		uiObj.intValue4=-1;
		uiObj.longValue1=remindMonBitTag;
		Mission.initRandomBox(monNumIndex,remindMonBitTag,uiObj);
		uiObj.setMail(mail);
		uiObj.setPlayer(otherPlayer);
		uiObj.setNpc(npc);
		uiObj.setMission(mission);
		uiObj.setItem(boxItem);
		// The window is shown and its listener set before the first refresh. It is registered with
		// addUI only after that refresh.
		uiHandler.show();
		uiHandler.setDefaultListener();
		updateRandomBoxUI(uiHandler);
		addUI(uiHandler);
	}
	
	public static void updateRandomBoxUI(final UIHandler parentUI){
		if(parentUI!=null){
			try{
				UIObject uiObj=parentUI.getUIObject();
				if(uiObj!=null){
					Player player=GameWorld.myPlayer;
					if(player!=null){
						// Each slot is expected to be an Object[] whose element 0 is an Integer
						// box kind and whose element 1 is the Item or something else. Slots of any
						// other type are skipped.
						Object[] foundArray=uiObj.tempObjArray;
						if(foundArray!=null){
							GWindow win=parentUI.getGWindowByEventType(5001);
							if(win!=null){
								if(win.focusWidget==null){
									win.setFirstFocus();
								}
								boolean isOver=(uiObj.intValue2==1);
								for(int i=0;i<win.getChildNum();i++){
									// Only children that have a matching slot are filled. With
									// four slots and six children, children 4 and 5 are left
									// untouched.
									if(i<0 || i>foundArray.length-1){
										continue;
									}
									if( foundArray[i] instanceof Object[]){
										Object[] box=(Object[])foundArray[i];
										Item item=null;
										if( box[1] instanceof Item){
											item=(Item)box[1];
										}
										GContainer cont=(GContainer)(win.getJavaChild(i));
										cont.setObj(box);
										GIcon boxIcon=(GIcon)(cont.getJavaChildByEvent(5008));
										if(boxIcon!=null && box[0] instanceof Integer){
											Integer clixIndex=(Integer)(box[0]);
											// Frame 25 is used for box kinds other than 1, 2 and
											// 3.
											int index=25;
											// box icon frame depends on the box kind and on whether its item was found
											switch(clixIndex.intValue()){
												case 1:
													index=(item==null)?2:5;
													break;
												case 2:
													index=(item==null)?1:4;
													break;
												case 3:
													index=(item==null)?0:3;
													break;
												default:
													break;
											}
											boxIcon.setIconData(GameView.getImageSet(725),index,0,3);
										}
										GIcon boxItemIcon=(GIcon)(cont.getJavaChildByEvent(5003));
										if(boxItemIcon!=null){
											// -1 is passed for index, grade and number when the
											// slot has no item.
											boxItemIcon.setIconIndex(item!=null?(int)item.bagIcon:-1,item!=null?(int)item.grade:-1);
											boxItemIcon.setNumber(item!=null?(int)item.quantity:-1);
											boxItemIcon.setShow(item!=null);
										}
										GLabel boxLabel=(GLabel)(cont.getJavaChildByEvent(5004));
										if(boxLabel!=null){
											boxLabel.setShow(item==null);
										}
										GLabel selectSetLabel=(GLabel)(cont.getJavaChildByEvent(5005));
										if(selectSetLabel!=null){
											// The selection label is hidden once intValue2 is 1.
											selectSetLabel.setShow(!isOver);
										}
									}	
								}
								GLabel label=(GLabel)parentUI.getGWidgetByEventType(5006);
								if(label!=null){
									label.setTextImg(""+uiObj.intValue1,150);
								}
								// The displayed count is the sum of items with IDs 15 and 33.
								int crowNum=player.bag.getItemNumByID(15);
								crowNum+=player.bag.getItemNumByID(33);
								label=(GLabel)parentUI.getGWidgetByEventType(5007);
								if(label!=null){
									label.setTextImg(crowNum+"",150);
								}
								GLabel tipsLabel=(GLabel)parentUI.getGWidgetByEventType(5009);
								if(tipsLabel!=null){
									tipsLabel.setPowerText("\u63d0\u793a\uff1a\u70b9\u51fb\u5077\u770b\u53ef\u4ee5/cff0000\u900f\u89c6/p\u5b9d\u7bb1");
								}
							}
						}
					}
				}
			}catch(Exception e){
				
			}
		}
	}
	
	public static void createRandomBoxIconUI(UIHandler parentUI,Item item){
		if(parentUI!=null && item!=null){
			UIObject uiObj=parentUI.getUIObject();
			// parentUI must carry a UIObject, because it is dereferenced without a check.
			boolean isOver=(uiObj.intValue2==1);
			Vector vector=new Vector();
			Vector eventTypeV=new Vector();
			String info=item.getNameInfo()+"\n"+item.getDesc(GameWorld.myPlayer);
			// The option with event 5005 is offered only while the round is not over. The return
			// option with event -1 is always present.
			if(!isOver){
				Tool.addChoiceMenu(vector,"\u6211\u8981\u8fd9\u4e2a",eventTypeV,5005);
			}
			Tool.addChoiceMenu(vector,"\u8fd4\u56de",eventTypeV,-1);
			String[] choice=Tool.getStringArrayByVector(vector);
			UIHandler.createAreaMessageWin(info,choice,eventTypeV,UIAction.getUIActionInstance(),(byte)52,parentUI);
		}
	}
	
	public static void createJumpBuyItemUI(short itemID){
		UIHandler parentUI=createUIFromXML(49);
		UIObject uiObj=UIObject.getUIObj(parentUI);
		uiObj.intValue1=itemID;
		// If the list request fails, the window is closed and never registered with addUI.
		if(!MsgProcessLayer.doJumpBuyItemGetList(parentUI)){
			parentUI.close();
		}else{
			parentUI.setDefaultListener();
			parentUI.show();
			updateJumBuyItemUI(parentUI,true);
			addUI(parentUI);
		}
	}
	
	public static void updateJumBuyItemUI(UIHandler parentUI,boolean isAdd){
		if(parentUI!=null){
			try{
				UIObject uiObj=parentUI.getUIObject();
				if(uiObj!=null){
					// tempObjArray must hold a ShopItem[]. Anything else throws a
					// ClassCastException, which is caught, and nothing is drawn.
					ShopItem[] dtos=(ShopItem[])(uiObj.tempObjArray);
					if(dtos!=null){
						GLinePanel itemPanelLib=(GLinePanel)(parentUI.getGWidgetByEventType(4903));
						if(itemPanelLib!=null){
							// With isAdd false, nothing is changed beyond the widget lookups.
							if(isAdd){
								GTextArea ta=(GTextArea)(parentUI.getGWidgetByEventType(4901));
								if(ta!=null){
									ta.setText("\u60a8\u5f53\u524d\u7684\u7269\u54c1\u4e0d\u591f\uff0c\u8bf7\u9009\u62e9\u8d2d\u4e70\uff01");
								}
								GWindow win=parentUI.getGWindowByEventType(4902);
								if(win!=null){
									for(int i=0;i<dtos.length;i++){
										ShopItem dto=dtos[i];
										GLinePanel panel=(GLinePanel)itemPanelLib.getClone();
										panel.setObj(dto);
										GTextArea priceLabel=(GTextArea)panel.getJavaChildByEvent(4904);
										if(priceLabel!=null){
											String publicStr="";
											// Only the first positive price is shown, checked in
											// the order money1, money2, money3. When all three are
											// zero, the text is just the quantity and name.
											if(dto.money1>0){
												publicStr+=dto.money1+"\u5143\u5b9d";
											}else if(dto.money2>0){
												publicStr+=dto.money2+"\u58f0\u671b";
											}else if(dto.money3>0){
												publicStr+=dto.money3+"\u94dc\u94b1";
											}
											publicStr+=dto.quantity+"\u4e2a"+dto.name;
											priceLabel.setText(publicStr);
										}
										win.add(panel);
									}
									if(win.focusWidget==null){
										win.setFirstFocus();
									}
									parentUI.show();
								}
							}
						}
					}
				}
			}catch(Exception e){
				
			}
		}
	}
	
	public static void createAreanUI(){
		UIHandler parentUI=createUIFromXML(51);
		UIObject uiObj=UIObject.getUIObj(parentUI);
		// Opening the arena window resets the list, longValue1 and the selected tab stored in
		// intValue1.
		uiObj.tempObjList=null;
		uiObj.longValue1=0;
		uiObj.intValue1=5103;
		parentUI.setDefaultListener();
		parentUI.show();
		GWindow p=parentUI.getGWindowByEventType(5101);
		if(p!=null){
			// The event type of the first focused entry picks the first arena request. The window
			// is registered only when widget 5101 exists.
			p.setFirstFocus();
			UIAction.doArenaEvent(parentUI,p.focusWidget.getEventType());
			UIHandler.addUI(parentUI);
		}
	}
	
	public static void updateArenaUI(UIHandler parentUI,boolean isAdd){
		if(parentUI!=null){
			try{
				UIObject uiObj=parentUI.getUIObject();
				if(uiObj!=null){
					GWindow win=parentUI.getGWindowByEventType(5104);
					if(win!=null){
						win.takeAway();
						GContainer contLib=(GContainer)(parentUI.getGWidgetByEventType(5105));
						if(contLib!=null){
							Vector arenas=uiObj.tempObjList;
							// A null list leaves the rebuilt window empty.
							for(int i=0;arenas!=null && i<arenas.size();i++){
								Arena dto=(Arena)arenas.elementAt(i);
								if(dto!=null){
									GContainer cont=(GContainer)contLib.getClone();
									if(cont!=null){
										cont.setObj(dto);
										GLabel label=(GLabel)cont.getJavaChildByEvent(5106);
										if(label!=null){
											label.setText(dto.minLevel+"-"+dto.maxLevel+"\u7ea7");
										}
										label=(GLabel)cont.getJavaChildByEvent(5108);
										if(label!=null){
											label.setText(dto.areanModel.getName());
										}
										GGameIcon ggamgIcon=(GGameIcon)cont.getJavaChildByEvent(5107);
										if(ggamgIcon!=null){
											ggamgIcon.setSprite(GameSprite.cloneSprite(dto.areanModel.getPlayerSprite()));
											ggamgIcon.isClear=false;
										}
										label=(GLabel)cont.getJavaChildByEvent(5109);
										if(label!=null){
											label.setText(dto.fightCount+"\u6b21");
										}
										label=(GLabel)cont.getJavaChildByEvent(5110);
										if(label!=null){
											label.setText(dto.rewardMoney+Model.getMoneyText(dto.moneyType));
										}
										label=(GLabel)cont.getJavaChildByEvent(5111);
										if(label!=null){
											StringBuffer sb=new StringBuffer();
											// The prefix is added only when shopID is 10022.
											if(GameWorld.shopID==10022){
												sb.append("\u6bcf\u4eba");
											}
											sb.append(dto.castMoney);
											sb.append(Model.getMoneyText(dto.moneyType));
											label.setText(sb.toString());
										}
										win.add(cont);
									}
								}
							}
							win.show();
							if(win.focusWidget==null){
								win.setFirstFocus();
							}
						}
					}
				}
			}catch(Exception e){
				
			}
		}
	}
}
