package com.hz.ui;

import com.hz.actor.ListPlayer;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.ActivityData;
import com.hz.core.Define;
import com.hz.core.HeroRank;
import com.hz.core.Item;
import com.hz.core.LoginReward;
import com.hz.gui.GContainer;
import com.hz.gui.GGameBar;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameWorld;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Static helpers that fill XML-built screens; widgets are found by numeric event type and filled
 * only when the lookup finds them.
 */
public class UIHandler {
	/**
	 * Keys are Integer and values are GWidget; the hero rank tabs copy another handler's entries
	 * into this table.
	 */
	private Hashtable vmGWidgets;
	private Object obj;

	/**
	 * Fills the login reward page selected by intValue1. intValue2 is the page count shown beside
	 * it, so 2 and 5 show as "2/5". The call does nothing unless the UIObject holds a LoginReward.
	 */
	public static void updateLoginReward(UIHandler uiHandler) {
		if (uiHandler != null) {
			UIObject uiObj = uiHandler.getUIObject();
			if (uiObj != null && uiObj.object != null
					&& uiObj.object instanceof LoginReward) {
				LoginReward loginReward = (LoginReward) uiObj.object;
				Vector vt = loginReward.getPageData(uiObj.intValue1);
				if (vt == null || vt.size() == 0) {
					alertMessage("没有更多奖励！");
				} else {
					GLabel label_0 = (GLabel) uiHandler
							.getGWidgetByEventType(7901);
					if (label_0 != null) {
						label_0.setAnchor(3);
						label_0.setTextImg("" + loginReward.getTotalDayNum(),
								151);
					}
					GLabel label_1 = (GLabel) uiHandler
							.getGWidgetByEventType(7913);
					if (label_1 != null) {
						label_1.setPowerText(loginReward.getCurrentReward());
					}
					GLabel label_2 = (GLabel) uiHandler
							.getGWidgetByEventType(7909);
					if (label_2 != null) {
						label_2.setTextImg(uiObj.intValue1 + "/"
								+ uiObj.intValue2, 150);
					}
					GWindow parent = uiHandler.getGWindowByEventType(7902);
					if (parent != null) {
						// Clears the rows from the previous fill so that repeated refreshes do not
						// stack them.
						parent.takeAway();
						GContainer container = (GContainer) uiHandler
								.getGWidgetByEventType(7903);
						if (container != null) {
							ActivityData data = null;
							GContainer libContainer = null;
							GTextArea textArea;
							GIcon icon;
							GLabel name;
							GIcon get;
							int size = vt.size();
							for (int i = 0; i < size; i++) {
								Object obj = vt.elementAt(i);
								if (obj != null && obj instanceof ActivityData) {
									data = (ActivityData) obj;
									// Each reward gets its own clone of template 7903, and the
									// clone carries its ActivityData for later events.
									libContainer = (GContainer) container
											.getClone();
									libContainer.setObj(data);

									GLabel label = (GLabel) libContainer
											.getJavaChildByEvent(7905);
									if (label != null) {
										label.setAnchor(3);
										label.setTextImg(
												"" + data.getActiveNum(),
												150);
									}
									Item item = data.getFirstRewardItem();
									textArea = (GTextArea) libContainer
											.getJavaChildByEvent(7908);
									if (textArea != null) {
										// A reward with no item shows its money text, and the icon
										// and name are hidden. A reward with an item shows the
										// reverse.
										textArea.setShow(item == null);
										textArea.setText(data.getMoneyDesc(false));
									}
									icon = (GIcon) libContainer
											.getJavaChildByEvent(7906);
									if (icon != null) {
										icon.setShow(item != null);
										if (item != null) {
											icon.setNumber(item.quantity);
											icon.setIconIndex(item.bagIcon,
													item.grade);
										}
									}
									name = (GLabel) libContainer
											.getJavaChildByEvent(7907);
									if (name != null) {
										name.setShow(item != null);
										if (item != null) {
											name.setPowerText(item
													.getNameByLimit(7));
										}
									}
									get = (GIcon) libContainer
											.getJavaChildByEvent(7904);
									if (get != null) {
										// The claim icon is masked while the total days are still
										// below this reward's required active number. With 3 days
										// and a requirement of 5, it stays masked.
										get.setMask(loginReward.getTotalDayNum() < data
												.getActiveNum());
									}
									parent.add(libContainer);
								}
							}

							// This reads the claim label from the last row built in the loop and
							// tags it with that row's active number. The label shows only while
							// isGet() is false.
							GLabel label_3 = (GLabel) libContainer
									.getJavaChildByEvent(7912);
							if (label_3 != null) {
								label_3.setObj(new Integer(data.getActiveNum()));
								label_3.setShow(!loginReward.isGet());
							}
							uiHandler.show();
						}
					}
				}
			}
		}
	}

	/**
	 * Opens the hero rank screen. Type 2 also sends the new challenge request, even when entering
	 * fails. The UI is built only if the enter call succeeds.
	 */
	public static void createHeroRank(byte type) {
		HeroRank heroRank = new HeroRank();
		boolean isOk = HeroRank.doHeroRankEnter(heroRank);
		if (type == 2) {
			HeroRank.doHeroRankNewChallenge(heroRank, null, (byte) 0);
		}
		if (isOk) {
			UIHandler ui = createUIFromXML(90);
			UIObject uiObject = UIObject.getUIObj(ui);
			uiObject.setHeroRank(heroRank);
			uiObject.intValue1 = 0;
			uiObject.intValue2 = 0;
			uiObject.intValue3 = 0;

			ui.setDefaultListener();
			// The default tab is 9019 and type 2 picks 9030. A focus already set on the tab bar
			// overrides both.
			int select = 9019;
			if (type == 0) {
				select = 9019;
			} else if (type == 2) {
				select = 9030;
			}
			GWindow button = ui.getGWindowByEventType(9024);
			if (button != null && button.focusWidget != null) {
				select = button.focusWidget.getEventType();
			}
			if (button != null) {
				button.setFocus(button.getJavaChildByEvent(select));
			}
			updateHeroRankUI(ui, true);
			addUI(ui);

			// Moves the challenge guide from step 2 to step 3 once the screen is open.
			if (GameWorld.isOpenGuide()
					&& GameWorld.guideChallengeState == 2) {
				GameWorld.guideChallengeState = 3;
				GameWorld.setGuide(53, null, false);
			}
		}
	}

	/**
	 * With init set, this attaches only the focused tab's panel to the frame and then refreshes
	 * that tab. Any exception ends the refresh silently, and show() is then skipped.
	 */
	public static void updateHeroRankUI(UIHandler ui, boolean init) {
		if (ui != null) {
			try {
				UIObject uiObject = ui.getUIObject();
				if (uiObject != null) {
					GWindow button = ui.getGWindowByEventType(9024);
					if (button != null) {
						int mTag = button.focusWidget.getEventType();
						if (init) {
							GContainer fContainer = ui.getFrameContainer();
							if (fContainer == null) {
								return;
							}
							GContainer panel = null;
							GContainer challengePanel = (GContainer) ui
									.getGWidgetByEventType(9023);
							// All four panels are detached first so that at most one is attached
							// after the switch.
							fContainer.remove(challengePanel, false);
							GContainer newChallengePanel = (GContainer) ui
									.getGWidgetByEventType(9501);
							fContainer.remove(newChallengePanel, false);
							GContainer rankPanel = (GContainer) ui
									.getGWidgetByEventType(9215);
							fContainer.remove(rankPanel, false);
							GContainer recordPanel = (GContainer) ui
									.getGWidgetByEventType(9306);
							fContainer.remove(recordPanel, false);
							switch (mTag) {
							case 9019: {
								panel = challengePanel;
								fContainer.add(challengePanel);
								break;
							}
							case 9030: {
								panel = newChallengePanel;
								// A tab opened for the first time has no panel yet. It is loaded
								// from its own layout, and its widgets are merged into this
								// handler so that lookups by event type can find them.
								if (newChallengePanel == null) {
									UIHandler ui2 = createUIFromXML(95);
									Enumeration _en = ui2.vmGWidgets.keys();
									while (_en.hasMoreElements()) {
										Integer key = (Integer) _en
												.nextElement();
										ui.addEventGWidget((GWidget) ui2.vmGWidgets
												.get(key));
									}
									newChallengePanel = (GLinePanel) ui
											.getGWidgetByEventType(9501);
								}
								fContainer.add(newChallengePanel);
								break;
							}
							case 9020: {
								panel = rankPanel;
								if (rankPanel == null) {
									UIHandler ui2 = createUIFromXML(92);
									Enumeration _en = ui2.vmGWidgets.keys();
									while (_en.hasMoreElements()) {
										Integer key = (Integer) _en
												.nextElement();
										ui.addEventGWidget((GWidget) ui2.vmGWidgets
												.get(key));
									}
									rankPanel = (GLinePanel) ui
											.getGWidgetByEventType(9215);
								}
								fContainer.add(rankPanel);
								GWindow window = ui.getGWindowByEventType(9201);
								if (window != null
										&& uiObject.getPageDisplayerNum() <= 0) {
									uiObject.setPageDisplayNum(window
											.getChildNum());
								}
								break;
							}
							case 9021: {
								panel = recordPanel;
								if (recordPanel == null) {
									UIHandler ui2 = createUIFromXML(93);
									Enumeration _en = ui2.vmGWidgets.keys();
									while (_en.hasMoreElements()) {
										Integer key = (Integer) _en
												.nextElement();
										ui.addEventGWidget((GWidget) ui2.vmGWidgets
												.get(key));
									}
									recordPanel = (GLinePanel) ui
											.getGWidgetByEventType(9306);
								}
								fContainer.add(recordPanel);
								break;
							}
							}
							// The header widgets 9001 to 9005 are registered from the visible
							// panel, so the update methods fill the copy that is shown. Only the
							// two challenge tabs also have 9012, 9013 and 9025.
							if (panel != null) {
								GContainer container = (GContainer) panel
										.getJavaChildByEvent(9031);
								ui.addEventGWidget(container
										.getJavaChildByEvent(9001));
								ui.addEventGWidget(container
										.getJavaChildByEvent(9002));
								ui.addEventGWidget(container
										.getJavaChildByEvent(9003));
								ui.addEventGWidget(container
										.getJavaChildByEvent(9004));
								ui.addEventGWidget(container
										.getJavaChildByEvent(9005));
								if (mTag == 9019 || mTag == 9030) {
									ui.addEventGWidget(panel
											.getJavaChildByEvent(9012));
									ui.addEventGWidget(panel
											.getJavaChildByEvent(9013));
									ui.addEventGWidget(panel
											.getJavaChildByEvent(9025));
								}
							}
						}
						switch (mTag) {
						case 9019:
							updateHeroRankChallenge(ui, init);
							break;
						case 9020:
							updateHeroRankRank(ui, init);
							break;
						case 9021:
							updateHeroRankRecord(ui, init);
							break;
						case 9030:
							updateHeroRankNewChallenge(ui, init);
							break;
						}
						ui.show();
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	public static void updateHeroRankChallenge(UIHandler ui, boolean init) {
		if (ui != null) {
			try {
				UIObject uiObject = ui.getUIObject();
				if (uiObject != null) {
					HeroRank heroRank = uiObject.getHeroRank();
					if (heroRank != null) {
						Player player = GameWorld.myPlayer;
						if (player != null) {
							GIcon icon = (GIcon) ui
									.getGWidgetByEventType(9001);
							if (icon != null) {
								icon.setIconIndex(player.getSmallHeadIndex());
							}
							GLabel label = (GLabel) ui
									.getGWidgetByEventType(9002);
							if (label != null) {
								label.setText(player.getLevelString() + "级"
										+ Define.getJobString(player.getJob()));
							}
							label = (GLabel) ui.getGWidgetByEventType(9003);
							if (label != null) {
								label.setText(player.getName());
							}
							label = (GLabel) ui.getGWidgetByEventType(9004);
							if (label != null) {
								label.setText(HeroRank
										.getWorldRank(heroRank.worldRank));
							}
							label = (GLabel) ui.getGWidgetByEventType(9005);
							if (label != null) {
								label.setText(heroRank.winRate + "%");
							}
							GIcon lIcon = (GIcon) ui.getGWidgetByEventType(9006);
							if (lIcon != null) {
								// The left icon uses rankLevel - 1 and the right one uses
								// rankLevel, so level 3 shows icons 2 and 3.
								lIcon.setIconIndex(heroRank.rankLevel - 1);
							}
							GIcon rIcon = (GIcon) ui.getGWidgetByEventType(9007);
							if (rIcon != null) {
								rIcon.setIconIndex(heroRank.rankLevel);
							}
							label = (GLabel) ui.getGWidgetByEventType(9008);
							if (label != null) {
								label.setText(heroRank.scoreNow + " / "
										+ heroRank.scoreMax);
							}
							GGameBar gGameBar = (GGameBar) ui
									.getGWidgetByEventType(9009);
							if (gGameBar != null) {
								gGameBar.setValue(heroRank.scoreMax,
										heroRank.scoreNow);
							}
							label = (GLabel) ui.getGWidgetByEventType(9010);
							if (label != null) {
								label.setText(Utilities
										.getTimeStr(heroRank.refreshTime));
							}
							label = (GLabel) ui.getGWidgetByEventType(9012);
							if (label != null) {
								label.setTextImg((int) heroRank.challengeTime + "",
										150);
							}
							GWindow list = ui.getGWindowByEventType(9014);
							if (list != null) {
								// Counts of free opponents per tier are rebuilt from zero on every
								// refresh.
								uiObject.intValue1 = 0;
								uiObject.intValue2 = 0;
								uiObject.intValue3 = 0;
								int count = list.getChildNum();
								for (int i = 0; i < count; i++) {
									GContainer libContainer = (GContainer) list
											.getJavaChild(i);
									if (libContainer != null) {
										Vector vt = null;
										// Rows are split into thirds. The first third comes from
										// money3List, the middle from money2List and the last from
										// money1List. With 15 rows, rows 0 to 4 read
										// money3List[0..4], rows 5 to 9 read money2List, and rows
										// 10 to 14 read money1List.
										if (i < count / 3) {
											vt = heroRank.money3List;
										} else if (i < count / 3 * 2) {
											vt = heroRank.money2List;
										} else {
											vt = heroRank.money1List;
										}
										// i % 5 lines up with each list's own index only when
										// every third has five rows.
										int index = i % 5;
										ListPlayer listPlayer = null;
										if (!Tool.isArrayIndexOutOfBounds(index,
												vt)) {
											listPlayer = (ListPlayer) vt
													.elementAt(index);
										}
										libContainer.setObj(listPlayer);
										// A row with no opponent at that index is hidden rather
										// than removed.
										if (listPlayer == null) {
											libContainer.setShow(false);
										} else {
											libContainer.setShow(true);
											icon = (GIcon) libContainer
													.getJavaChildByEvent(9016);
											if (icon != null) {
												icon.setIconIndex(listPlayer
														.getSmallHeadIndex());
											}
											label = (GLabel) libContainer
													.getJavaChildByEvent(9017);
											if (label != null) {
												label.setText("LV:"
														+ (int) listPlayer
																.getLevel());
											}
											label = (GLabel) libContainer
													.getJavaChildByEvent(9029);
											if (label != null) {
												label.setText(listPlayer
														.getName());
												label.setAndroidSmallFont();
											}
											// Status 0 shows the 9018 label and adds to its tier's
											// count. The first third counts into intValue3 and the
											// last into intValue1, which mirrors the list order.
											boolean state = listPlayer
													.getStatus() == 0;
											label = (GLabel) libContainer
													.getJavaChildByEvent(9018);
											if (label != null) {
												label.setShow(state);
											}
											if (state) {
												if (i < count / 3) {
													uiObject.intValue3++;
												} else if (i < count / 3 * 2) {
													uiObject.intValue2++;
												} else {
													uiObject.intValue1++;
												}
											}
										}
									}
								}
								GIcon gIcon = (GIcon) ui
										.getGWidgetByEventType(9026);
								if (gIcon != null) {
									// Each tier icon switches once five opponents in that tier are
									// at status 0. Below five, the icons use 1, 2 and 5; at five
									// or more, they use 0, 3 and 4.
									gIcon.setIconIndex(uiObject.intValue1 < 5 ? 1
											: 0);
								}
								gIcon = (GIcon) ui
										.getGWidgetByEventType(9027);
								if (gIcon != null) {
									gIcon.setIconIndex(uiObject.intValue2 < 5 ? 2
											: 3);
								}
								gIcon = (GIcon) ui
										.getGWidgetByEventType(9028);
								if (gIcon != null) {
									gIcon.setIconIndex(uiObject.intValue3 < 5 ? 5
											: 4);
								}
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Rebuilds the new challenge list from newChallengeList, one clone of template 9503 per
	 * non-null player.
	 */
	public static void updateHeroRankNewChallenge(UIHandler ui, boolean init) {
		if (ui != null) {
			try {
				UIObject uiObject = ui.getUIObject();
				if (uiObject != null) {
					HeroRank heroRank = uiObject.getHeroRank();
					if (heroRank != null) {
						Player player = GameWorld.myPlayer;
						if (player != null) {
							GIcon icon = (GIcon) ui
									.getGWidgetByEventType(9513);
							if (icon != null) {
								icon.setShow(GameWorld.isGuideChallenge(false));
							}
							icon = (GIcon) ui.getGWidgetByEventType(9001);
							if (icon != null) {
								icon.setIconIndex(player.getSmallHeadIndex());
							}
							GLabel label = (GLabel) ui
									.getGWidgetByEventType(9002);
							if (label != null) {
								label.setText(player.getLevelString() + "级"
										+ Define.getJobString(player.getJob()));
							}
							label = (GLabel) ui.getGWidgetByEventType(9003);
							if (label != null) {
								label.setText(player.getName());
							}
							label = (GLabel) ui.getGWidgetByEventType(9004);
							if (label != null) {
								label.setText(HeroRank
										.getWorldRank(heroRank.worldRank));
							}
							label = (GLabel) ui.getGWidgetByEventType(9005);
							if (label != null) {
								label.setText(heroRank.winRate + "%");
							}
							label = (GLabel) ui.getGWidgetByEventType(9012);
							if (label != null) {
								label.setTextImg((int) heroRank.challengeTime + "",
										150);
							}
							label = (GLabel) ui.getGWidgetByEventType(9516);
							if (label != null) {
								// currentPage is zero-based, so page 0 is shown as "1".
								int page = HeroRank.currentPage + 1;
								label.setText(page + "");
							}
							GWindow list = ui.getGWindowByEventType(9502);
							if (list != null) {
								list.takeAway();
								GContainer container = (GContainer) ui
										.getGWidgetByEventType(9503);
								if (container != null) {
									Vector vt = heroRank.newChallengeList;
									if (vt != null) {
										Player temp;
										boolean isMe;
										for (int i = 0; i < vt.size(); i++) {
											temp = (Player) vt.elementAt(i);
											if (temp != null) {
												GContainer pContainer = (GContainer) container
														.getClone();
												pContainer.setObj(temp);
												// isMe is true when worldRank is negative or greater
												// than the entry's cityId. With worldRank 10, cityId
												// 8 gives true and cityId 12 gives false.
												isMe = !(heroRank.worldRank >= 0 && heroRank.worldRank <= temp.cityId);
												label = (GLabel) pContainer
														.getJavaChildByEvent(9504);
												if (label != null) {
													label.setTextImg(""
															+ temp.cityId,
															150);
												}
												icon = (GIcon) pContainer
														.getJavaChildByEvent(9505);
												if (icon != null) {
													// A title that cannot be parsed falls back to 1,
													// which selects icon index 0.
													int titleID = Tool
															.parseInt(
																	temp.getTitle(),
																	1);
													icon.setIconIndex(titleID - 1);
												}
												icon = (GIcon) pContainer
														.getJavaChildByEvent(9506);
												if (icon != null) {
													icon.setIconIndex(temp
															.getSmallHeadIndex());
												}
												label = (GLabel) pContainer
														.getJavaChildByEvent(9507);
												if (label != null) {
													label.setText(temp
															.getLevelString()
															+ "级"
															+ Define.getJobString(temp
																	.getJob()));
												}
												label = (GLabel) pContainer
														.getJavaChildByEvent(9508);
												if (label != null) {
													label.setText(temp.getName());
												}
												label = (GLabel) pContainer
														.getJavaChildByEvent(9509);
												if (label != null) {
													label.setText(temp.Pkwincount
															+ "%");
												}
												icon = (GIcon) pContainer
														.getJavaChildByEvent(9510);
												if (icon != null) {
													icon.setShow(isMe);
													icon.setIconIndex(temp.getSex() == 0 ? 2
															: 5);
												}
												icon = (GIcon) pContainer
														.getJavaChildByEvent(9511);
												if (icon != null) {
													// This icon also shows on the entry whose cityId
													// equals worldRank.
													icon.setShow(isMe
															|| heroRank.worldRank == temp.cityId);
												}
												list.add(pContainer);
											}
										}
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Hides the challenge guide icon 9513 on the topmost UI, if that UI has one.
	 */
	public static void setHideGWidget() {
		UIHandler top = getTopUI();
		if (top != null) {
			GIcon icon = (GIcon) top.getGWidgetByEventType(9513);
			if (icon != null) {
				icon.setShow(false);
			}
		}
	}
}
