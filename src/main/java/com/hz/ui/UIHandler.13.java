package com.hz.ui;

import com.hz.actor.ListPlayer;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Define;
import com.hz.core.Item;
import com.hz.core.Mail;
import com.hz.core.PlayerBag;
import com.hz.gui.GContainer;
import com.hz.gui.GGameIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameView;
import com.hz.main.GameWorld;
import com.hz.main.ServerInfo;
import com.hz.sprite.GameSprite;
import com.hz.string.PowerString;
import java.lang.reflect.Array;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class UIHandler {

	private static Vector uiList = null;

	protected int type = 0;

	public static void drawAll(Graphics g) {
		// Draws the UI stack from index 0 upward, so later entries paint over earlier ones. uiList
		// must already exist. Null entries are skipped.
		int size = uiList.size();
		for(int i = 0; i < size; i++) {
			UIHandler UI = (UIHandler)uiList.elementAt(i);
			if(UI != null) {
				/** A UI is skipped when any UI above it clears the screen or locks the UI **/
				boolean isDraw = true;
				// Only frame system types 1 and 3 hide the UIs beneath them. With any other type
				// above, a lower UI still draws and shows through.
				for(int j = i + 1; j < size; j++) {
					UIHandler topUI = (UIHandler)uiList.elementAt(j);
					int systemType = topUI.getFrameSystemType();
					if(systemType == 1 || systemType == 3) {
						isDraw = false;
						break;
					}
				}
				if(isDraw) {
					// Only the bottom UI with frame type 1 clears the screen and lays down the
					// background. This happens before draw(), so the UI paints on top.
					if (i == 0 && UI.getFrameSystemType() == 1) {
						GameView.clearScreen(g);
						
						// The extra frames are drawn only on screens taller than 480. The ±240
						// offsets place them at the edges of a 480-pixel band centred on the
						// screen. For example, height 800 gives a half height of 400 and frames at
						// y 160 and 640. Types 75 and 100 get none.
						if(GameCanvas.SCREEN_HEIGHT > 480 && GameView.uiBackgroundSet != null) {			
							switch (UI.getType()) {
							case 75:
							case 100:
								break;
							default:
								GameView.uiBackgroundSet.drawFrame(g, 0, GameCanvas.SCREEN_HALF_WIDTH, GameCanvas.SCREEN_HALF_HEIGHT - 240, 0, 40);
								GameView.uiBackgroundSet.drawFrame(g, 0, GameCanvas.SCREEN_HALF_WIDTH, GameCanvas.SCREEN_HALF_HEIGHT - 240, 0, 36);
								GameView.uiBackgroundSet.drawFrame(g, 0, GameCanvas.SCREEN_HALF_WIDTH, GameCanvas.SCREEN_HALF_HEIGHT + 240, 0, 24);
								GameView.uiBackgroundSet.drawFrame(g, 0, GameCanvas.SCREEN_HALF_WIDTH, GameCanvas.SCREEN_HALF_HEIGHT + 240, 0, 20);
								break;
							}
						}
					}
					
					// Only the topmost UI gets a backdrop. Type 0 dims everything drawn so far
					// with black at alpha 0x80, about half opacity. Type 1 clears the screen.
					if(i == size - 1) {
						if(UI.getFrameSystemType() == 0) {
							GameView.fillAlphaRect(g, 0x80000000, 0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
						} else if(UI.getFrameSystemType() == 1) {
							GameView.clearScreen(g);
						}
					}
					
					UI.draw(g);
				}
			}
		}
	}

	
	public static void createLoginMenuUI() {
		int type = 99;

		UIHandler xmlUI = UIHandler.createUIFromXML(type);

		xmlUI.setStatusFlag(false, 16);

		GLabel label = (GLabel) xmlUI.getGWidgetByEventType(1109);
		if (label != null) {
			label.setTextImg("\u6e38\u620f\u5e2e\u52a9", 211);
		}

		label = (GLabel) xmlUI.getGWidgetByEventType(1107);
		if (label != null) {
			label.setTextImg("\u8d26\u53f7\u7ba1\u7406", 211);
		}

		label = (GLabel) xmlUI.getGWidgetByEventType(1110);
		if (label != null) {
			label.setTextImg("\u7248\u672c\u66f4\u65b0", 211);
		}

		// The 1107 label gets its text-image first, then new text. It is then re-tagged with event
		// type 21061 and hidden.
		label = (GLabel) xmlUI.getGWidgetByEventType(1107);
		if (label != null) {
			label.setText("\u4e2a\u4eba\u4e2d\u5fc3");
			label.setEventType(21061);
			label.setShow(false);
		}

		// Integer division keeps only the part above the last two digits. For example, 10742 / 100
		// == 107. In that case the 1110 label is hidden, and the widget found by 1107 takes its
		// position.
		if (GameWorld.CP_ID / 100 == 107) {
			GLabel aboutUsG = (GLabel) xmlUI.getGWidgetByEventType(1110);

			if (aboutUsG != null) {
				GLabel aboutUsEXTG = (GLabel) xmlUI.getGWidgetByEventType(1107);

				if (aboutUsEXTG != null) {
					aboutUsEXTG.setPos(aboutUsG.getX(), aboutUsG.getY());
				}

				aboutUsG.setShow(false);
			}
		}

		xmlUI.setDefaultListener();
		xmlUI.show();

		updateDataToLoginUI(xmlUI);

		UIHandler.addUI(xmlUI);
	}

	/**
	 * Fills the login form from GameWorld's temporary values. Any exception is swallowed, so the
	 * form may be left partly filled.
	 */
	public static void updateDataToLoginUI(UIHandler uiHandler) {
		if (uiHandler != null) {
			try {
				GLabel w = (GLabel) uiHandler.getGWidgetByEventType(1101);
				if (w != null) {
					w.setText(GameWorld.tempUsername);
				}

				w = (GLabel) uiHandler.getGWidgetByEventType(1103);
				if (w != null) {
					String pas = GameWorld.tempPassword;

					// Any non-empty password is shown as six asterisks whatever its length. Empty
					// text is shown as it is.
					if (!Tool.isNullText(pas)) {
						pas = "******";
					}

					w.setText(pas);
				}

				w = (GLabel) uiHandler.getGWidgetByEventType(1102);
				if (w != null) {
					// The remember flag is shown as focus when the label has a focus fragment
					// table, and as a text mark otherwise.
					if (w.getFocusFragmentTable() != null) {
						w.setFocus(GameWorld.isSave);
					} else {
						w.setText(GameWorld.isSave ? "\u221a" : "");
					}
				}

				w = (GLabel) uiHandler.getGWidgetByEventType(1105);
				if (w != null) {
					w.setText(ServerInfo.getLastLoginName());
				}

			} catch (Exception e) {

			}
		}
	}

	public static void createPlayerListUI() {

		GameCanvas.getCurPagePlayerList();

		UIHandler xmlUI = UIHandler.createUIFromXML(13);
		xmlUI.setDefaultListener();
		xmlUI.show();

		updateDataToPlayerListUI(xmlUI);

		UIHandler.addUI(xmlUI);
	}

	/**
	 * All exceptions are swallowed, so a failure leaves the list partly updated.
	 */
	public static void updateDataToPlayerListUI(UIHandler uiHandler) {
		try {
			GWidget w = uiHandler.getGWidgetByEventType(1307);
			if (w != null) {
				// The paging widget is shown only when there are at least two pages.
				if (GameCanvas.gMaxPage < 2) {
					w.setShow(false);
				} else {
					w.setShow(true);
				}
			}

			if (uiHandler != null) {
				GWindow windowGWidget = uiHandler.getGWindowByEventType(1301);
				if (windowGWidget != null) {

					if (windowGWidget.focusWidget == null) {
						windowGWidget.setFirstFocus();
					}

					// Row i holds the x and y of icon i, and the window's object keeps these
					// positions. The table has room for four icons.
					int[] is = { 4, 2 };
					int[][] iconPos = (int[][]) Array.newInstance(int.class, is);

					for (int i = 0; i < windowGWidget.getChildNum(); i++) {
						GGameIcon ggi = (GGameIcon) windowGWidget.getJavaChild(i);
						if (ggi != null) {
							iconPos[i][0] = ggi.getX();
							iconPos[i][1] = ggi.getY();

							ListPlayer lp = GameCanvas.getCharListPlayer(i);
							// An empty slot shows sprite 1205 with its action off.
							if (lp == null) {
								ggi.setSprite(GameSprite.createSprite(1205));
								ggi.setAction(false);
							} else {
								ggi.setSprite(lp.createSprite(false));
								ggi.setAction(true);
							}
						}
					}
					windowGWidget.setObj(iconPos);

					// The detail panel follows the focused slot. An empty slot clears the text.
					updatePlayerListInfo(
							uiHandler,
							GameCanvas.getCharListPlayer(windowGWidget.focusIndex));

				}
			}
		} catch (Exception e) {

		}

	}

	public static final void updatePlayerListInfo(UIHandler uiHandler,
			ListPlayer lp) {
		try {
			GTextArea gta = (GTextArea) uiHandler.getGWidgetByEventType(1304);
			if (gta != null) {

				if (lp == null) {
					gta.setText("");
				} else {

					gta.setText(ListPlayer.getPlayerListInfo(lp));

					GLabel gl = (GLabel) uiHandler.getGWidgetByEventType(1303);
					if (gl != null) {

						// Status bit 4 picks which of the two texts the delete label shows. The
						// label and the big head icon are updated only when a text area exists and
						// a player is given.
						if (lp.isStatusBit(4)) {
							gl.setText("\u6062\u590d\u5220\u9664");

						} else {
							gl.setText("\u5220\u9664\u89d2\u8272");
						}

						GGameIcon ggi = (GGameIcon) uiHandler.getGWidgetByEventType(1306);

						if (ggi != null) {
							Image img = Utilities.readPNGFile("/common/" + lp.getBigHeadID() + ".png");
							ggi.setSprite(GameSprite
									.createSimplePngSprite(img));

						}
					}

				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Does nothing for a tourist. Otherwise all open UIs are closed, and the chosen slot is stored
	 * in gAction.
	 */
	public static void createCreatePlayerUI(int focusIndex) {
		if (!GameWorld.checkTourist()) {
			if (!GameWorld.checkTourist()) {
				closeAllUI();
			}

			GameCanvas.gAction = focusIndex;

			// A random character gets its own new bag and a random name that matches its sex.
			ListPlayer lp = ListPlayer.getRandomCreatePlayer();
			PlayerBag bag = new PlayerBag(lp);
			lp.setBag(bag);
			lp.setName(GameWorld.doCreateRandomName(lp
					.getSex()));

			UIHandler xmlUI = UIHandler.createUIFromXML(10);
			xmlUI.setDefaultListener();
			xmlUI.show();

			updateDataToCreatePlayerUI(xmlUI, lp);

			UIHandler.addUI(xmlUI);
		}
	}

	public static void updateDataToCreatePlayerUI(UIHandler uiHandler, ListPlayer lp) {
		if (uiHandler != null && lp != null) {
			try {

				// The character is stored on the frame container, so later handlers of this UI can
				// reach it.
				uiHandler.getFrameContainer().setObj(lp);

				GLabel gl = (GLabel) uiHandler.getGWidgetByEventType(1008);

				if (gl != null) {
					gl.setText(lp.getName());
				}

				GTextArea gta = (GTextArea) uiHandler.getGWidgetByEventType(1006);

				if (gta != null) {
					gta.setText(Define.getJobInfoString(lp.getJob()));
				}

				GWindow headWindow = uiHandler.getGWindowByEventType(1016);
				if (headWindow != null) {
					headWindow.setFocus(lp.getSmallHeadIndex());
				}

				// The style and world sprite are refreshed before the clone, so the preview copy
				// uses the current look.
				lp.setStyleDataToIcon();
				lp.refreshWorldSprite();

				GGameIcon ggi = (GGameIcon) uiHandler.getGWidgetByEventType(1001);
				if (ggi != null) {
					GameSprite sprite = GameSprite.cloneSprite(lp
							.getPlayerSprite());
					sprite.setCurAnimation(5, -1);
					ggi.setSprite(sprite);
				}

				GGameIcon headIcon = (GGameIcon) uiHandler.getGWidgetByEventType(1015);

				if (headIcon != null) {
					Image img = Utilities.readPNGFile("/common/" + lp.getBigHeadID() + ".png");
					headIcon.setSprite(GameSprite.createSimplePngSprite(img));
				}
			} catch (Exception e) {

			}
		}
	}

	/**
	 * The tip text and random sprite are filled only when isTips is true. The message label is
	 * always set.
	 */
	public final static void updateDataToLoginWaitUI(UIHandler uiHandler, String msg,
			boolean isTips) {
		if (uiHandler != null) {
			try {
				if (isTips) {
					GWidget w = uiHandler.getGWidgetByEventType(10001);

					if (w != null) {
						GTextArea gta = (GTextArea) w;
						gta.setText(GameWorld.getTips());
					}

					w = uiHandler.getGWidgetByEventType(10002);
					if (w != null) {
						GGameIcon ggi = (GGameIcon) w;
						GameSprite s = GameSprite.createRandomSprite();
						ggi.setSprite(s);
					}
				}

				GWidget w = uiHandler.getGWidgetByEventType(10003);

				if (w != null) {
					GLabel gl = (GLabel) w;
					gl.setText(msg);
				}
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Only acts when the parent's UIObject holds both a player and an item. Widgets are removed
	 * and re-added here, so the order of these steps sets the final layout.
	 */
	public static void updateDataToEquipPopUI(UIHandler uiHandler, boolean isEquipCompare) {
		if (uiHandler != null) {
			try {
				UIHandler uiHandlerParent = uiHandler.getParent();
				if (uiHandlerParent != null) {
					UIObject uiObjectParent = uiHandlerParent.getUIObject();
					if (uiObjectParent != null) {
						Player player = uiObjectParent.getPlayer();
						if (player != null) {
							Item item = uiObjectParent.getItem();
							if (item != null) {
								GContainer frame = uiHandler.getFrameContainer();
								if (frame != null) {
									frame.setMinHeight(0);

									GWindow layoutWindow = (GWindow) uiHandler.getGWidgetByEventType(2702);

									GWidget gCompare = uiHandler.getGWidgetByEventType(2710);
									int backCompareHeight = 0;
									if (gCompare != null) {
										backCompareHeight = gCompare.getMinH();
									}

									// The compare widget is taken out first. It goes back in at
									// index 0, at the top of the frame, only when comparing.
									frame.remove(gCompare, false);
									if (isEquipCompare) {
										frame.insert(gCompare, 0);
									} else {
										frame.remove(gCompare, false);
									}

									GWidget gConfirm = uiHandler.getGWidgetByEventType(2713);
									frame.remove(gConfirm, false);

									GWidget w = null;
									GTextArea gta = null;

									w = uiHandler.getGWidgetByEventType(2701);
									if (w != null) {
										gta = (GTextArea) w;
										if (layoutWindow != null) {
											// With layout mode 2, the text area takes over the
											// compare widget's height when compare is off. For
											// example, min height 100 plus compare height 60 gives
											// a max height of 160.
											if (layoutWindow.layoutData[0] == 2) {
												if (isEquipCompare) {
													gta.setMaxHeight(gta.getMinH());
												} else {
													gta.setMaxHeight(gta.getMinH() + backCompareHeight);
												}
											}
										}

										gta.setH(gta.getMaxH());

										String str = null;
										if (isEquipCompare) {

											if (player.bag != null) {
												str = Item.getEquipCompareDesc(item,PlayerBag.getCompareEquip(player.bag, item.type), (byte) 0);
												w = uiHandler.getGWidgetByEventType(2712);
												if (w != null) {
													GGameIcon g = (GGameIcon) w;
													g.setSprite(Player.getCompareSprite(player, item));
												}
											}

										} else {
											str = item.getNameInfo();
											// Quantity and price are appended for every item
											// except those in slot 15.
											if (item.slotPos != 15) {
												String qty = "" + item.quantity;
												str = str + " X " + qty
														+ "  "
														+ PowerString.makeIconString(2, 2)
														+ item.price;
											}
											str += "\n";
											// The description width is the text area width minus
											// 14.
											str += item.getDesc(player,gta.getW() - 14);
										}

										gta.setText(str);
										gta.updatePageGWidgetY();
									}
									// The confirm widget stays detached until show() has run. It
									// is then appended last and offset to (0, -28).
									uiHandler.show();

									if (gConfirm != null) {
										frame.add(gConfirm);
										int backX = 0;
										gConfirm.setPos(backX, -28);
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
	 * The Mail is attached and the list is built before show(). The two model settings are cleared
	 * only after the UI is on the stack.
	 */
	public static void createMailUI() {
		UIHandler xmlUI = UIHandler.createUIFromXML(44);

		Mail mail = new Mail();
		mail.newMailNoticeAction();
		UIObject.getUIObj(xmlUI).setMail(mail);

		updateDataToMailUI(xmlUI);

		xmlUI.setDefaultListener();
		xmlUI.show();

		UIHandler.addUI(xmlUI);

		GameWorld.setModelSetting(GameWorld.myPlayer, 8192, false);
		GameWorld.setModelSetting(GameWorld.myPlayer, 262144, false);
	}

	public static void updateDataToMailUI(UIHandler uiHandler) {
		try {
			Mail mail = uiHandler.getUIObject().getMail();

			GLabel titleLabel = (GLabel) uiHandler.getGWidgetByEventType(4406);
			if (titleLabel != null) {
				titleLabel.setText("\u90ae\u4ef6\u7cfb\u7edf");
			}

			// takeAway() runs before the rows are added again.
			GWindow listWindow = uiHandler.getGWindowByEventType(4401);
			if (listWindow != null) {
				listWindow.takeAway();

				GLabel cloneLabel = (GLabel) uiHandler.getGWidgetByEventType(4402);
				if (cloneLabel != null) {
					GLinePanel clonePanel = (GLinePanel) uiHandler.getGWidgetByEventType(4403);
					if (clonePanel != null) {
						addMailUITab(listWindow, cloneLabel, "\u53d1\u4ef6\u7bb1");
						// A count of -1 fills no count. Only counts above zero are shown. Slots 0
						// to 5 of newMailNum feed the six rows that show counts.
						addMailUIMenu(listWindow, clonePanel, -1, "\u8054\u7cfb\u73a9\u5bb6", "\u5199\u4fe1", 21020);
						addMailUIMenu(listWindow, clonePanel, -1, "\u8054\u7cfb\u5ba2\u670d", "\u5199\u4fe1", 21021);

						addMailUITab(listWindow, cloneLabel, "\u6536\u4ef6\u7bb1");
						addMailUIMenu(listWindow, clonePanel, mail.newMailNum[0], "\u73a9\u5bb6\u90ae\u4ef6",
								"\u67e5\u770b", 21022);
						addMailUIMenu(listWindow, clonePanel, mail.newMailNum[1],
								"\u4efb\u52a1\u5956\u52b1\u90ae\u4ef6", "\u67e5\u770b", 21023);
						addMailUIMenu(listWindow, clonePanel, mail.newMailNum[2], "\u5145\u503c\u90ae\u4ef6",
								"\u67e5\u770b", 21024);
						addMailUIMenu(listWindow, clonePanel, mail.newMailNum[3],
								"\u5ba2\u670d/\u7cfb\u7edf\u90ae\u4ef6", "\u67e5\u770b", 21025);

						addMailUITab(listWindow, cloneLabel, "\u5176\u5b83");
						addMailUIMenu(listWindow, clonePanel, -1, "\u5df2\u53d1\u4ea4\u6613\u90ae\u4ef6",
								"\u67e5\u770b", 21026);
						addMailUIMenu(listWindow, clonePanel, mail.newMailNum[4],
								"\u56de\u6267/\u9000\u56de\u90ae\u4ef6", "\u67e5\u770b", 21027);
						addMailUIMenu(listWindow, clonePanel, mail.newMailNum[5], "\u6218\u6597\u90ae\u4ef6",
								"\u67e5\u770b", 21028);

						listWindow.show();
					}
				}
			}
		} catch (Exception e) {

		}
	}

	public static void addMailUITab(GWindow windowGWidget, GLabel cloneLabel, String STR_TAB) throws Exception {
		GLabel tabLabel = (GLabel) cloneLabel.getClone();
		tabLabel.setText(STR_TAB);
		windowGWidget.add(tabLabel);
	}

	public static void addMailUIMenu(GWindow windowGWidget, GLinePanel clonePanel, int newMailNum, String STR_TITLE,
			String info, int eventType) throws Exception {
		GLinePanel mailPanel = (GLinePanel) clonePanel.getClone();

		GLabel titleLabel = (GLabel) mailPanel.getJavaChildByEvent(4404);
		titleLabel.setText(STR_TITLE);

		// A positive count of new mails is appended in green
		GLabel infoLabel = (GLabel) mailPanel.getJavaChildByEvent(4405);
		infoLabel.setPowerText(newMailNum > 0
				? info + " " + PowerString.makeColorString("(" + newMailNum + ")", 0x00FF00)
				: info);

		mailPanel.setEventType(eventType);
		windowGWidget.add(mailPanel);
	}

	/**
	 * The new UIObject shares the parent's Mail when a parent is given. The page size is the
	 * number of row widgets in the list window.
	 */
	public static void createMailListUI(int opeType, String title, UIHandler parentUI) {
		UIHandler xmlUI = UIHandler.createUIFromXML(45);

		UIObject uiObj = new UIObject(xmlUI);
		uiObj.intValue1 = opeType;
		if (parentUI != null) {
			xmlUI.setParent(parentUI);
			uiObj.setMail(parentUI.getUIObject().getMail());
		}

		xmlUI.setDefaultListener();
		xmlUI.show();

		GLabel titleLabel = (GLabel) xmlUI.getGWidgetByEventType(4501);
		if (titleLabel != null) {
			titleLabel.setText(title);
		}

		GLabel headLabel = (GLabel) xmlUI.getGWidgetByEventType(4508);
		GLinePanel libPanel = (GLinePanel) xmlUI.getGWidgetByEventType(4510);
		if (headLabel != null) {
			headLabel.setText("\u90ae\u4ef6\u6807\u9898");
		}

		GWidget w = xmlUI.getGWidgetByEventType(4515);
		if (w != null) {
			w.setShow(Mail.isAllAttach(opeType));
		}

		if (libPanel != null) {
			GWindow listWindow = xmlUI.getGWindowByEventType(4502);
			if (listWindow != null) {
				listWindow.updateJavaChild(libPanel);
				uiObj.setPageDisplayNum(listWindow.getChildNum());

				// When no page data is found, an alert is shown instead, and the list UI is never
				// added to the stack.
				if (!uiObj.getPageData()) {
					alertMessage(title, "\u90ae\u4ef6\u5217\u8868\u4e2d\u6ca1\u6709\u90ae\u4ef6\uff01", true);
				} else {
					UIHandler.addUI(xmlUI);
				}
			}
		}
	}

	/**
	 * Every row widget is filled. Rows beyond the end of objList get a null mail and blank text.
	 * Focus is set first when none is held.
	 */
	public static void updateDataToMailListUI(UIHandler uiHandler, Vector objList) {
		GWindow listWindow = uiHandler.getGWindowByEventType(4502);
		if (listWindow != null) {
			if (listWindow.focusWidget == null) {
				listWindow.setFirstFocus();
			}

			for (int i = 0; i < listWindow.getChildNum(); i++) {
				Mail mail = null;
				if (!Tool.isArrayIndexOutOfBounds(i, objList)) {
					mail = (Mail) objList.elementAt(i);
				}

				GLinePanel libPanel = (GLinePanel) listWindow.getJavaChild(i);
				if (libPanel != null) {
					libPanel.setObj(mail);

					GLabel titleLabel = (GLabel) libPanel.getJavaChildByEvent(4506);
					if (titleLabel != null) {
						titleLabel.setText(mail != null ? mail.title : "");
					}

					GLabel statusLabel = (GLabel) libPanel.getJavaChildByEvent(4507);
					if (statusLabel != null) {
						statusLabel.setText(mail != null ? mail.getStatusDesc() : "");
					}
				}
			}
		}
	}

	/**
	 * The mail carries the send type and recipient before the send form is filled.
	 */
	public static void createMailSendUI(String toName, byte type) {
		UIHandler xmlUI = UIHandler.createUIFromXML(46);
		xmlUI.setDefaultListener();
		xmlUI.show();

		Mail mail = new Mail();
		mail.sendType = type;
		mail.setToName(toName);
		UIObject.getUIObj(xmlUI).setMail(mail);

		updateDataToMailSendUI(xmlUI);

		UIHandler.addUI(xmlUI);
	}
}
