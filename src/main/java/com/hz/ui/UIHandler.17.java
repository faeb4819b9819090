package com.hz.ui;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Arena;
import com.hz.core.AttackCity;
import com.hz.core.Bless;
import com.hz.core.Boss;
import com.hz.core.Item;
import com.hz.core.LoginReward;
import com.hz.core.MessageFrame;
import com.hz.gui.GContainer;
import com.hz.gui.GGameBar;
import com.hz.gui.GGameIcon;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.sprite.GameSprite;
import com.hz.string.PowerString;
import java.util.Vector;

public class UIHandler {

	// 竞技场排行
	public static void createAreanSortUI(byte subType) {
		// Each tab gets its own paged list, with the page size equal to the number of row slots in
		// the item area. If either window is missing, the UI is never added.
		UIHandler uiHandler = createUIFromXML(52);
		uiHandler.setSubType(subType);
		// 初始化数据
		UIObject uiObject = UIObject.getUIObj(uiHandler);
		uiObject.object = null;
		uiObject.intValue1 = 0;
		GWindow gw = uiHandler.getGWindowByEventType(5201);
		if (gw != null) {
			gw.setFocus(subType);
			GWindow itemArea = uiHandler.getGWindowByEventType(5206);
			if (itemArea != null) {
				int num = itemArea.getChildNum();
				uiObject.setPageDisplayNum(num);
				for (int i = 0; i < gw.getChildNum(); i++) {
					int tabType = Arena.getTabTypeByTabEvent(gw.getJavaChild(i)
							.getEventType());
					uiObject.initMultiplePage(tabType, num, 0, null);
				}
				// Loads the first sort tab before the listener is attached and the UI is added.
				UIAction.doArenaSortEvent(uiHandler, 5202);
				uiHandler.setDefaultListener();
				addUI(uiHandler);
				return;
			}
		}
	}

	public static void updateAreanSortUI(UIHandler uiHandler, boolean update) {
		if (uiHandler != null) {
			try {
				UIObject uiObject = uiHandler.getUIObject();
				if (uiObject != null) {
					GWindow gw = (GWindow) uiHandler.getGWidgetByEventType(5201);
					if (gw != null) {
						gw.focusWidget.getEventType();
						GWindow itemArea = uiHandler
								.getGWindowByEventType(5206);
						if (itemArea != null) {
							// The item area is emptied first so each refresh rebuilds the rows
							// from the 5207 template instead of adding to the old ones.
							itemArea.takeAway();
							GLinePanel clone = (GLinePanel) uiHandler
									.getGWidgetByEventType(5207);
							if (clone != null) {
								Vector list = uiObject.getCurObjList();
								for (int i = 0; i < list.size(); i++) {
									Arena arena = (Arena) list.elementAt(i);
									if (arena == null) {
										// A null entry returns right away, so the rows already
										// added stay in place and show() is not called for this
										// refresh.
										return;
									}
									GLinePanel renwu = (GLinePanel) clone
											.getClone();
									renwu.setObj(arena);
									GLabel sortLabel = (GLabel) renwu
											.getJavaChildByEvent(5211);
									if (sortLabel != null) {
										sortLabel.setText(""
												+ uiObject.getIndex(i));
									}
									GLabel nameLabel = (GLabel) renwu
											.getJavaChildByEvent(5208);
									if (nameLabel != null) {
										nameLabel.setText(arena.name);
									}

									GLabel countLabel = (GLabel) renwu
											.getJavaChildByEvent(5209);
									if (countLabel != null) {
										countLabel.setText("" + arena.fightCount);
									}

									GLabel sumLabel = (GLabel) renwu
											.getJavaChildByEvent(5210);
									if (sumLabel != null) {
										sumLabel.setText("" + arena.integral);
									}
									itemArea.add(renwu);
								}
								uiHandler.show();
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}

	// 攻打城市，记录绘制区域尺寸
	public static void updateAttackCityUI(UIHandler uiHandler, boolean update) {
		if (uiHandler != null) {
			try {
				UIObject uiObject = uiHandler.getUIObject();
				if (uiObject != null) {
					AttackCity cityAttack = uiObject.getAttackCity();
					if (cityAttack != null && update) {
						// /攻打城市
						GContainer g = (GContainer) uiHandler
								.getGWidgetByEventType(5302);
						// drawXY[0] stores the size of the attack container and drawXY[1] the size
						// of the map frame. They are only recorded when update is true and a city
						// is set.
						if (g != null) {
							cityAttack.drawXY[0][0] = g.getW();
							cityAttack.drawXY[0][1] = g.getH();
						}
						// /地图
						g = uiHandler.getFrameContainer();
						if (g != null) {
							cityAttack.drawXY[1][0] = g.getW();
							cityAttack.drawXY[1][1] = g.getH();
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}

	// 攻打城市内据点信息：名称、描述、各BOSS名称和血条、奖励
	public static void createAttackCityPointInfo(Boss ap, AttackCity ac) {
		if (ap != null) {
			UIHandler uiHandler = createUIFromXML(54);
			// 初始化数据
			UIObject uiObject = UIObject.getUIObj(uiHandler);
			uiObject.object = ap;// 选中的点
			uiObject.setAttackCity(ac);// 地图数据
			uiHandler.setDefaultListener();
			// The window is shown before it is filled, and added only after that.
			uiHandler.show();
			updateAttackCityPointInfoUI(uiHandler, true);
			addUI(uiHandler);
			if (GameWorld.isOpenGuide()) {
				// Only when the guide is at step 37 is that step cleared and the guide moved to
				// step 46.
				if (GameWorld.guideDoing == 37) {
					GameWorld.guideDoing = 0;
					GameWorld.setGuide(46,
							null, false);
				}
			}
		}
	}

	public static void updateAttackCityPointInfoUI(UIHandler uiHandler,
			boolean update) {
		if (uiHandler != null) {
			try {
				UIObject uiObject = uiHandler.getUIObject();
				if (uiObject != null) {
					Boss ap = (Boss) uiObject.object;
					if (ap != null) {
						GLabel name = (GLabel) uiHandler
								.getGWidgetByEventType(5401);
						if (name != null) {
							name.setText(ap.name);
						}
						GTextArea text = (GTextArea) uiHandler
								.getGWidgetByEventType(5402);
						if (text != null) {
							text.setText(ap.info);
						}
						name = (GLabel) uiHandler.getGWidgetByEventType(5404);
						if (name != null) {
							// A null boss hides its name, its percent label and its marker label;
							// the same rule is repeated for all three boss slots.
							if (ap.bossOne == null) {
								name.setShow(false);
							} else {
								name.setText(ap.bossOne.getName());
							}
						}
						GGameBar bar = (GGameBar) uiHandler
								.getGWidgetByEventType(5405);
						if (name != null) {
							if (ap.bossOne == null) {
								bar.setShow(false);
							} else {
								bar.setValue(ap.bossOne.hpMax, ap.bossOne.hp);
							}
						}
						GLabel showLabel = (GLabel) uiHandler
								.getGWidgetByEventType(5414);
						if (showLabel != null) {
							if (ap.bossOne == null) {
								showLabel.setShow(false);
							}
						}
						name = (GLabel) uiHandler.getGWidgetByEventType(5415);
						if (name != null) {
							if (ap.bossOne == null) {
								name.setShow(false);
							} else {
								name.setText(""
										+ Tool.getPercentValue(ap.bossOne.hp,
												ap.bossOne.hpMax) + "%");
							}
						}

						name = (GLabel) uiHandler.getGWidgetByEventType(5406);
						if (name != null) {
							if (ap.bossTwo == null) {
								name.setShow(false);
							} else {
								name.setText(ap.bossTwo.getName());
							}
						}
						bar = (GGameBar) uiHandler.getGWidgetByEventType(5407);
						if (name != null) {
							if (ap.bossTwo == null) {
								bar.setShow(false);
							} else {
								bar.setValue(ap.bossTwo.hpMax, ap.bossTwo.hp);
							}
						}
						showLabel = (GLabel) uiHandler
								.getGWidgetByEventType(5416);
						if (showLabel != null) {
							if (ap.bossTwo == null) {
								showLabel.setShow(false);
							}
						}
						name = (GLabel) uiHandler.getGWidgetByEventType(5417);
						if (name != null) {
							if (ap.bossTwo == null) {
								name.setShow(false);
							} else {
								name.setText(""
										+ Tool.getPercentValue(ap.bossTwo.hp,
												ap.bossTwo.hpMax) + "%");
							}
						}
						name = (GLabel) uiHandler.getGWidgetByEventType(5408);
						if (name != null) {
							if (ap.bossThree == null) {
								name.setShow(false);
							} else {
								name.setText(ap.bossThree.getName());
							}
						}
						bar = (GGameBar) uiHandler.getGWidgetByEventType(5409);
						if (name != null) {
							if (ap.bossThree == null) {
								bar.setShow(false);
							} else {
								bar.setValue(ap.bossThree.hpMax,
										ap.bossThree.hp);
							}
						}
						
						showLabel = (GLabel) uiHandler
								.getGWidgetByEventType(5418);
						if (showLabel != null) {
							if (ap.bossThree == null) {
								showLabel.setShow(false);
							}
						}
						name = (GLabel) uiHandler.getGWidgetByEventType(5419);
						if (name != null) {
							if (ap.bossThree == null) {
								name.setShow(false);
							} else {
								name.setText(""
										+ Tool.getPercentValue(
												ap.bossThree.hp,
												ap.bossThree.hpMax) + "%");
							}
						}
						
						name = (GLabel) uiHandler.getGWidgetByEventType(5410);
						if (name != null) {
							// Fallback text used when moneyValue is zero or less.
							String info = "\u65e0";
							if (ap.moneyValue > 0) {
								String icon = "";
								// Only money types 8, 9 and 10 get an icon; any other type shows
								// the bare number.
								switch (ap.moneyType) {
								case 8:
									icon = GameText.STR_MONEY1_ICON_TEXT;
									break;
								case 9:
									icon = GameText.STR_MONEY2_ICON_TEXT;
									break;
								case 10:
									icon = GameText.STR_MONEY3_ICON_TEXT;
									break;
								}
								info = icon + ap.moneyValue;
							}
							name.setPowerText(info);
						}
						// /攻打奖励金钱
						GLabel money = (GLabel) uiHandler
								.getGWidgetByEventType(5420);
						if (money != null) {
							String info = "";
							String tmp = "";
							// Icons are joined in the order money1, money2, money3, and only
							// amounts above zero appear. If all three are zero, the label is set
							// to an empty string.
							if (ap.rewardMoney1 > 0) {
								tmp += GameText.STR_MONEY1_ICON_TEXT
										+ ap.rewardMoney1;
							}
							if (ap.rewardMoney2 > 0) {
								tmp += GameText.STR_MONEY2_ICON_TEXT
										+ ap.rewardMoney2;
							}
							if (ap.rewardMoney3 > 0) {
								tmp += GameText.STR_MONEY3_ICON_TEXT
										+ ap.rewardMoney3;
							}
							if (!Tool.isNullText(tmp)) {
								info += "金钱奖励：" + tmp + "\n";
							}
							money.setPowerText(info);
						}
						// /攻打奖励物品
						GTextArea gText = (GTextArea) uiHandler
								.getGWidgetByEventType(5411);
						if (gText != null) {
							String info = "";
							String items = "";
							if (ap.rewardItem != null && ap.rewardItem.length > 0) {
								// Null items are skipped; each reward adds one "name x quantity"
								// line.
								for (int i = 0; i < ap.rewardItem.length; i++) {
									Item item = ap.rewardItem[i];
									if (item != null) {
										items += item.getNameInfo() + "x"
												+ item.quantity + "\n";
									}
								}
							}
							if (!Tool.isNullText(items)) {
								info += "物品奖励：" + items + "\n";
							}
							// The final text goes through makeItemSmallIconString before it is
							// shown.
							gText.setText(PowerString
									.makeItemSmallIconString(info));
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	// /祈福
	public static void createBlessUI(UIHandler parent) {
		// The window is only created when doBlessShow returns a Bless.
		Bless bless = Bless.doBlessShow();
		if (bless != null) {
			UIHandler uiHandler = createUIFromXML(76);
			UIObject uiObject = UIObject.getUIObj(uiHandler);
			uiObject.object = bless;
			uiHandler.setParent(parent);
			uiHandler.setDefaultListener();
			uiHandler.show();
			updateBlessUI(uiHandler);
			addUI(uiHandler);
		}
	}

	public static void updateBlessUI(UIHandler uiHandler) {
		if (uiHandler != null) {
			UIObject uiObject = uiHandler.getUIObject();
			if (uiObject != null && uiObject.object != null
					&& uiObject.object instanceof Bless) {
				Bless b = (Bless) uiObject.object;
				GLabel glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7601);
				if (glabel != null) {
					glabel.setText(Utilities.manageString("开奖时间:%U",
							b.getDateTime()));
				}
				Item item = b.getItem();
				glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7602);
				if (glabel != null) {
					glabel.setShow(item != null);
					glabel.setPowerText(item == null ? "" : item
							.getNameInfo(false));
				}
				// /图标
				GIcon icon = (GIcon)uiHandler
						.getGWidgetByEventType(7616);
				if (icon != null) {
					// Both icon indices are -1 when there is no item.
					icon.setIconIndex(
							item != null ? item.bagIcon : -1, 
							item != null ? item.grade : -1);
				}
				glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7603);
				if (glabel != null) {
					glabel.setText(b.getMoney2() + "");
				}
				glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7604);
				if (glabel != null) {
					glabel.setText(b.getMoney3() + "");
				}
				glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7608);
				if (glabel != null)
					glabel.setShow(!b.isNoMoney2Bless());
				glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7610);
				if (glabel != null)
					glabel.setShow(!b.isNoMoney3Bless());
				glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7609);
				if (glabel != null)
					glabel.setShow(b.haveFreeCount());
				glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7615);
				if (glabel != null)
					glabel.setShow(b.isOverCount());
				// /虔诚值
				glabel = (GLabel) uiHandler
						.getGWidgetByEventType(7611);
				if (glabel != null)
					glabel.setText(b.isBlessNever() ? "尚未进行过祈福" : (b.getMaxPiety() + ""));
				//number
				GWindow gw = uiHandler.getGWindowByEventType(7606);
				if (gw != null) {
					// The number window is made visible on every update, and the sprite icon is
					// created hidden, so the piety digits show by default.
					gw.setShow(true);
					int num = gw.getChildNum();
					for (int i = 0;i < num;i ++) {
						// Child i shows piety value i, drawn as image text right after the anchor
						// is set.
						GLabel label = (GLabel)gw.getJavaChild(i);
						if (label != null) {
							label.setAnchor(3);
							label.setTextImg(b.getPietys(i) + "", 
									151);
						}
					}
					GGameIcon gi = (GGameIcon)uiHandler.getGWidgetByEventType(7605);
					if (gi != null) {
						gi.setSprite(GameSprite.createSprite(1234));
						gi.setShow(false);
					}
				}
			}
		}
	}
	
	/**
	 * The number window and the sprite are always shown one at a time: b true shows the sprite and
	 * hides the numbers. uiHandler must not be null.
	 */
	public static void showBlessSprite(UIHandler uiHandler, boolean b) {
		GWindow gw = uiHandler.getGWindowByEventType(7606);
		if (gw != null) {
			gw.setShow(!b);
		}
		GGameIcon gi = (GGameIcon)uiHandler.getGWidgetByEventType(7605);
		if (gi != null) {
			gi.setShow(b);
		}
	}
	
	// /祈福奖励
	public static void createBlessRewardUI(UIHandler parent, Bless bless) {
		if (bless != null) {
			UIHandler uiHandler = createUIFromXML(80);
			UIObject uiObject = UIObject.getUIObj(uiHandler);
			uiObject.object = bless;
			uiHandler.setParent(parent);
			uiHandler.setDefaultListener();
			uiHandler.setStatusFlag(false, 16);
			uiHandler.show();
			updateBlessReward(uiHandler);
			addUI(uiHandler);
		}
	}

	public static void updateBlessReward(UIHandler uiHandler) {
		if (uiHandler != null) {
			UIObject uiObject = uiHandler.getUIObject();
			if (uiObject != null && uiObject.object != null
					&& uiObject.object instanceof Bless) {
				Bless b = (Bless) uiObject.object;
				GLabel glabel = (GLabel) uiHandler
						.getGWidgetByEventType(8001);
				if (glabel != null) {
					glabel.setAnchor(3);
					// The reward window shows only piety value 2.
					glabel.setTextImg(b.getPietys(2) + "", 
							151);
				}
				GTextArea textArea = (GTextArea) uiHandler
						.getGWidgetByEventType(8002);
				if (textArea != null) {
					textArea.setText(b.getRandomRewardInfo());
				}
			}
		}
	}
	
	//史记展示查询
	public static void createBlessHistoryListUI(UIHandler parent) {
		UIHandler uiHandler = createUIFromXML(77);
		UIObject uiObject = UIObject.getUIObj(uiHandler);
		uiHandler.setParent(parent);
		uiHandler.setDefaultListener();
		uiHandler.show();
		GWindow win = uiHandler.getGWindowByEventType(7701);
		if (win != null) {
			// The page size is the number of row slots in 7701, and the UI is added only if that
			// window exists.
			uiObject.setPageDisplayNum(win.getChildNum());
			updateBlessHistoryList(uiHandler, null, true);
			addUI(uiHandler);
		}
	}
	
	public static void updateBlessHistoryList(UIHandler uiHandler, 
			Vector list, boolean set) {
		if (uiHandler != null) {
			UIObject uiObject = uiHandler.getUIObject();
			if (uiObject != null) {
				// With set true this only asks for page data; the rows are filled by a later call
				// that passes the list with set false.
				if (set) {
					uiObject.getPageData();
				} else if (list != null) {
					GWindow group = uiHandler.getGWindowByEventType(7701);
					if (group != null) {
						int length = list.size();
						int i = 0;
						for (;i < length;i ++) {
							String[] tems = (String[])list.elementAt(i);
							if (tems != null && tems.length == 3) {
								// Row i of the group shows list entry i, with tems[0] and tems[1]
								// as the two texts and tems[2] as the row object; entries that are
								// null or not exactly three long leave their row unchanged.
								GContainer gc = (GContainer)group.getJavaChild(i);
								gc.setObj(tems[2]);
								GLabel glabel = (GLabel)gc.getJavaChildByEvent(
										7703);
								if (glabel != null) {
									glabel.setText(tems[0]);
								}
								glabel = (GLabel)gc.getJavaChildByEvent(
										7704);
								if (glabel != null) {
									glabel.setText(tems[1]);
								}
							}
						}
						// 清空剩余的行
						length = group.getChildNum();
						for (;i < length;i ++) {
							GContainer gc = (GContainer)group.getJavaChild(i);
							gc.setObj(null);
							GLabel glabel = (GLabel)gc.getJavaChildByEvent(
									7703);
							if (glabel != null) {
								glabel.setText("");
							}
							glabel = (GLabel)gc.getJavaChildByEvent(
									7704);
							if (glabel != null) {
								glabel.setText("");
							}
						}
					}
				}
			}
		}
	}
	
	//连续登陆奖励
	public static void createLoginRewardUI(LoginReward reward) {
		if (reward != null) {
			UIHandler uiHandler = createUIFromXML(79);
			UIObject uiObject = UIObject.getUIObj(uiHandler);
			uiObject.object = reward;
			// intValue2 holds the number of reward pages, based on the page size taken from the
			// slots in 7902. Without that window, the UI is never added.
			uiObject.intValue1 = 1;
			uiHandler.setDefaultListener();
			uiHandler.setStatusFlag(false, 16);
			GContainer frameContainer = uiHandler.getFrameContainer();
			frameContainer.addTopDraw(new MessageFrame(
					(GameCanvas.SCREEN_WIDTH / 3) * 2, 2, true));
			GWindow win = uiHandler
					.getGWindowByEventType(7902);
			if (win != null) {
				reward.setPageSize(win.getChildNum());
				uiObject.intValue2 = reward.getMoreRewardPageNum();
				updateLoginReward(uiHandler);
				addUI(uiHandler);
			}
		}
	}
}
