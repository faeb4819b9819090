package com.hz.ui;
import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Define;
import com.hz.core.Goods;
import com.hz.core.MessageFrame;
import com.hz.core.ShopItem;
import com.hz.gui.GContainer;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GPixelLabel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameWorld;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class UIHandler {
  private Hashtable vmGWidgets;





  /**
   * Builds the goods screen from layout 82, starts an empty search, opens on the buy tab (8203)
   * and registers the screen only after it is filled.
   */
  public static void createGoodsUI() {
    GameWorld.doItemGetSuit(GameWorld.myPlayer.getBagAllEquip());//先更新套装属性

    //从xml里取界面
    UIHandler ui = createUIFromXML(82);
    UIObject uiObj = UIObject.getUIObj(ui);

    uiObj.setPlayer(GameWorld.myPlayer);
    Goods goods = new Goods();
    goods.setFindObj("", 0, 0, -1);
    uiObj.setGoods(goods);
    uiObj.intValue1 = -1;
    ui.setDefaultListener();

    //消息框
    GContainer frame = ui.getFrameContainer();
    if (frame != null) {
      // The message frame is two thirds of the screen width; the division comes first, so a 176
      // pixel screen gives 58 * 2 = 116, not 117.
      frame.addTopDraw(new MessageFrame(GameCanvas.SCREEN_WIDTH / 3 * 2,
                                        2, true));
    }

    //初始显示
    UITool.focusWindowGWidgetByEvent(ui, 8201, 8203);
    // Runs with isInit true so the buy panel is attached and its page size set before doGoodsEvent
    // acts on it.
    UIHandler.updateDataToGoodsUI(ui, true);
    UIAction.doGoodsEvent(ui, 8203);

    // The screen is added last, after all of its data has been filled in.
    UIHandler.addUI(ui);
  }

  /**
   * 界面数据更新
   */
  public static void updateDataToGoodsUI(UIHandler uiHandler, boolean isInit) {
    if (uiHandler != null) {
      try {
        GWindow window8201 = uiHandler.getGWindowByEventType(8201);
        if (window8201 != null) {
          if (window8201.focusWidget == null) {
            window8201.setFirstFocus();
          }
          GLabel page = (GLabel) window8201.focusWidget;
          if (page != null) {
            int eventType = page.getEventType();

            if (isInit == true) {
              // Layout must come before the page size step, because the list windows 8707, 8406
              // and 8505 only exist once their panel has been loaded from XML and registered.
              UIHandler.initGWidgetToGoods(uiHandler, eventType); //页面布局
              UIHandler.initDataToGoods(uiHandler, eventType);

              MessageFrame.clearUIMsgFrame(uiHandler);
            }

            switch (eventType) {
              case 8202: { //商店
                UIHandler.updateDataToGoodsShop(uiHandler, isInit);
                break;
              }

              case 8203: { //购买
                UIHandler.updateDataToGoodsBuy(uiHandler, isInit);
                break;
              }

              case 8204: { //出售
                UIHandler.updateDataToGoodsSell(uiHandler, isInit);
                break;
              }

              case 8205: { //求购
                UIHandler.updateDataToGoodsSupply(uiHandler, isInit);
                break;
              }

              case 8206: { //交易
                UIHandler.updateDataToGoodsPurchase(uiHandler, isInit);
                break;

              }
            }

            // Shown only when a tab has focus and no step above has thrown.
            uiHandler.show();
          }
        }
      }
      catch (Exception e) {
        ;
      }
    }
  }
  
  
  
  
  
  /**  我的交易页面数据更新 */
  public static void updateDataToGoodsMyOrder(UIHandler uiHandler, boolean isInit) {
    if (uiHandler != null) {
      try {
        UIObject uiObj = uiHandler.getUIObject();
        if (uiObj == null) {
          return;
        }

        Goods goods = uiObj.getGoods();
        if (goods == null) {
          return;
        }

        GWindow window8601 = uiHandler.getGWindowByEventType(8601);
        if (window8601 == null) {
          return;
        }

          if (window8601.focusWidget == null) {
            window8601.setFirstFocus();
          }


////////////////////////////

        Vector allList = goods.myPublishList;

        for (int i = 0; i < window8601.getChildNum(); i++) {
          GContainer panel = (GContainer) window8601.getJavaChild(i);
          if (panel == null) {
            continue;
          }

          ShopItem shopItem = null;
          if (Tool.isArrayIndexOutOfBounds(i, allList) == false) {
            shopItem = (ShopItem) allList.elementAt(i);
          }

          panel.setObj(shopItem);

          GIcon icon = (GIcon) panel.getJavaChildByEvent(8603);
          if (icon != null) {
            icon.setIconIndex( (shopItem != null) ? shopItem.bagIcon: -1,  (shopItem != null) ? shopItem.grade:-1);
          }

          GLabel pt = (GLabel) panel.getJavaChildByEvent(8604);
          if (pt != null) {
            pt.setText(shopItem != null ? shopItem.name : "无物品");
          }
        }

        ShopItem shopItem = (ShopItem)window8601.focusWidget.getObj();
        GLabel label = null;

        label = (GLabel)uiHandler.getGWidgetByEventType(8605);
        if(label != null) {
          // Purchased count over total quantity, for example "3/10".
          label.setText(shopItem != null ? (shopItem.goodPurchaseCount + "/" + shopItem.quantity) : "");
        }

//------------------------------
        label = (GLabel)uiHandler.getGWidgetByEventType(8606);
        if(label != null) {
          // expireTime is cast to int and passed to getTimeStrByMin.
          label.setText(shopItem != null ? (Utilities.getTimeStrByMin((int) shopItem.expireTime,true)) : "");
        }

//------------------------------
        label = (GLabel)uiHandler.getGWidgetByEventType(8607);
        if(label != null) {
          label.setText(shopItem != null ? ("" + shopItem.money1) : "");
        }

//------------------------------
        label = (GLabel)uiHandler.getGWidgetByEventType(8608);
        if(label != null) {
          label.setText(shopItem != null ? ("" + shopItem.money3) : "");
        }

//------------------------------
      }
      catch(Exception e) {
        ;
      }
    }
  }





  /**
   * 按当前页面设置每页显示数量
   */
  private static void initDataToGoods(UIHandler uiHandler, int eventType) {
    if (uiHandler != null) {
      UIObject uiObj = uiHandler.getUIObject();
      if (uiObj == null) {
        return;
      }

      GWindow window = null;
      switch (eventType) {
        case 8202: {

          window = (GWindow) uiHandler.getGWindowByEventType(8707);
          if (window != null) {
            uiObj.setPageDisplayNum(window.getChildNum());
          }
          break;
        }

        case 8203: {
          window = (GWindow) uiHandler.getGWindowByEventType(8215);
          if (window != null) {
            uiObj.setPageDisplayNum(window.getChildNum());
          }
          break;
        }

        case 8205: {
          window = (GWindow) uiHandler.getGWindowByEventType(8406);
          if (window != null) {
            uiObj.setPageDisplayNum(window.getChildNum());
          }
          break;
        }

        case 8206: {
          window = (GWindow) uiHandler.getGWindowByEventType(8505);
          if (window != null) {
            uiObj.setPageDisplayNum(window.getChildNum());
          }
          break;
        }
      }
    }
  }

  /**
   * 初始当前页面布局
   */
  private static void initGWidgetToGoods(UIHandler uiHandler, int eventType) {
    GContainer frame = uiHandler.getFrameContainer();
    if (frame == null) {
      return;
    }

    GLinePanel buyPanel = (GLinePanel) uiHandler.getGWidgetByEventType(8223);
    frame.remove(buyPanel, false);

    GLinePanel sellPanel = (GLinePanel) uiHandler.getGWidgetByEventType(8301);
    frame.remove(sellPanel, false);

    GLinePanel supplyPanel = (GLinePanel) uiHandler.getGWidgetByEventType(8401);
    frame.remove(supplyPanel, false);

    GLinePanel purchasePanel = (GLinePanel) uiHandler.getGWidgetByEventType(8501);
    frame.remove(purchasePanel, false);

    //商店
    GLinePanel myGoodsPanel = (GLinePanel) uiHandler.getGWidgetByEventType(8701);
    frame.remove(myGoodsPanel, false);

    GContainer nowPanel = null;
    boolean isNew = false;
    switch (eventType) {
      case 8202: { //商店
        if(myGoodsPanel == null) {
          UIHandler ui = createUIFromXML(87);
          // The keys come from a Hashtable, so widgets are added in no fixed order.
          Enumeration _en = ui.vmGWidgets.keys();

          while (_en.hasMoreElements()) {
            Integer key = (Integer) _en.nextElement(); //控件编号
            uiHandler.addEventGWidget( (GWidget) ui.vmGWidgets.get(key));
          }

          myGoodsPanel = (GLinePanel) uiHandler.getGWidgetByEventType(8701);

          isNew = true;
        }

        frame.add(myGoodsPanel);
        nowPanel = myGoodsPanel;
        break;
      }

      case 8203: { //购买

        frame.add(buyPanel);
        nowPanel = buyPanel;
        break;
      }

      case 8204: { //出售
        if(sellPanel == null) {
          UIHandler ui = createUIFromXML(83);
          Enumeration _en = ui.vmGWidgets.keys();

          while (_en.hasMoreElements()) {
            Integer key = (Integer) _en.nextElement(); //控件编号
            uiHandler.addEventGWidget( (GWidget) ui.vmGWidgets.get(key));
          }

          sellPanel = (GLinePanel) uiHandler.getGWidgetByEventType(8301);

          isNew = true;
        }

        frame.add(sellPanel);
        nowPanel = sellPanel;

        break;
      }

      case 8205: { //求购

        if (supplyPanel == null) {
          UIHandler ui = createUIFromXML(84);
          Enumeration _en = ui.vmGWidgets.keys();

          while (_en.hasMoreElements()) {
            Integer key = (Integer) _en.nextElement();
            uiHandler.addEventGWidget( (GWidget) ui.vmGWidgets.get(key));
          }

          supplyPanel = (GLinePanel) uiHandler.getGWidgetByEventType(8401);
          isNew = true;
        }

        frame.add(supplyPanel);
        nowPanel = supplyPanel;
        break;
      }

      case 8206: { //交易发布
        if(purchasePanel == null) {
          UIHandler ui = createUIFromXML(85);
          Enumeration _en = ui.vmGWidgets.keys();

          while (_en.hasMoreElements()) {
            Integer key = (Integer) _en.nextElement(); //控件编号
            uiHandler.addEventGWidget( (GWidget) ui.vmGWidgets.get(key));
          }

          purchasePanel = (GLinePanel) uiHandler.getGWidgetByEventType(8501);

          isNew = true;
        }

        frame.add(purchasePanel);
        nowPanel = purchasePanel;
        break;
      }
    }

    // The money widgets (20001 to 20003) and the paging widget (97) use the same numbers on every
    // panel. A reused panel registers them again, so lookups by these numbers reach the copies on
    // the panel now shown. A panel just loaded from XML has already been registered through the
    // copy loop above.
    if (nowPanel != null && isNew == false) {
      //每个界面相同布局的地方
      GContainer moneyPanel = (GContainer) nowPanel.getJavaChildByEvent(8224);
      if (moneyPanel != null) {
        //金钱面板添加
        uiHandler.addEventGWidget(moneyPanel.getJavaChildByEvent(20001));
        uiHandler.addEventGWidget(moneyPanel.getJavaChildByEvent(20002));
        uiHandler.addEventGWidget(moneyPanel.getJavaChildByEvent(20003));
      }

      GContainer pagePanel = (GContainer) nowPanel.getJavaChildByEvent(8225);
      if (pagePanel != null) {
        //分页面板添加
        uiHandler.addEventGWidget(pagePanel.getJavaChildByEvent(97));
      }
    }


  }

  /**
   * Fills the shop rows of window 8707 with a model name and shop name for each row, and empty
   * text past the end of modelShopList.
   */
  private static void updateDataToGoodsShop(UIHandler uiHandler, boolean isInit) {
    if (uiHandler != null) {
      try {
        UIObject uiObj = uiHandler.getUIObject();
        if (uiObj == null) {
          return;
        }

        Goods goods = uiObj.getGoods();
        if (goods == null) {
          return;
        }

        GLabel label = (GLabel) uiHandler.getGWidgetByEventType(8705);
        if (label != null) {
          label.setText(Goods.getShopSortObjText(goods.shopSortObj));
        }

        GWindow window = uiHandler.getGWindowByEventType(8707);
        if (window != null) {
          Vector allList = goods.modelShopList;
          for (int i = 0; i < window.getChildNum(); i++) {
            GContainer panel = (GContainer) window.getJavaChild(i);
            if (panel == null) {
              continue;
            }
            Model model = null;
            if (Tool.isArrayIndexOutOfBounds(i, allList) == false) {
              model = (Model) allList.elementAt(i);
            }
            panel.setObj(model);

            GLabel pt = (GLabel) panel.getJavaChildByEvent(8704);
            if (pt != null) {
              pt.setText(model != null ? model.getName() : "");
            }

            pt = (GLabel) panel.getJavaChildByEvent(8703);
            if (pt != null) {
              pt.setText(model != null ? model.shopName : "");
            }
          }

          // Focus is set after the rows get their objects, so the first focused row already holds
          // its model.
          if (window.focusWidget == null) {
            window.setFirstFocus();
          }

          //金钱更新
          UITool.updateDataToPlayerMoney(uiHandler);

        }
      }
      catch (Exception e) {

      }
    }
  }

  /**
   * Shows the current search filters, then fills the buy rows of window 8215 from buyList.
   */
  private static void updateDataToGoodsBuy(UIHandler uiHandler, boolean isInit) {
    if (uiHandler != null) {
      try {
        UIObject uiObj = uiHandler.getUIObject();
        if (uiObj == null) {
          return;
        }

        Goods goods = uiObj.getGoods();
        if (goods == null) {
          return;
        }

        GLabel label = (GLabel) uiHandler.getGWidgetByEventType(8209);
        if (label != null) {
          label.setText(Goods.getGoodsTypeText(goods.findItemType));
        }

        label = (GLabel) uiHandler.getGWidgetByEventType(8207);
        if (label != null) {
          // An empty search string shows the "按名字搜索" placeholder instead.
          label.setText(Tool.isNullText(goods.findString) ?
                        "按名字搜索" : goods.findString);
        }

        label = (GLabel) uiHandler.getGWidgetByEventType(8211);
        if (label != null) {
          // Level and grade are narrowed to byte. Values above 127 wrap, so 200 becomes -56.
          label.setText(Goods.getGoodsLevelText( (byte) goods.findItemLevel));
        }

        label = (GLabel) uiHandler.getGWidgetByEventType(8213);
        if (label != null) {
          label.setText(Define.getGradeString( (byte) goods.findItemGrade, false));
        }

        GWindow window = uiHandler.getGWindowByEventType(8215);
        if (window != null) {
          Vector allList = goods.buyList;
          for (int i = 0; i < window.getChildNum(); i++) {
            GContainer panel = (GContainer) window.getJavaChild(i);
            if (panel == null) {
              continue;
            }
            ShopItem shopItem = null;
            if (Tool.isArrayIndexOutOfBounds(i, allList) == false) {
              shopItem = (ShopItem) allList.elementAt(i);
            }

            panel.setObj(shopItem);

            GIcon icon = (GIcon) panel.getJavaChildByEvent(8217);
            if (icon != null) {
              icon.setShow(shopItem != null);
              icon.setIconIndex( (shopItem != null) ? shopItem.bagIcon : -1,
                                ( (shopItem != null) ? shopItem.grade : -1));
              // A count is drawn only for stacks larger than one; single items and empty rows pass
              // -1.
              icon.setNumber( (shopItem != null && shopItem.quantity > 1) ?
                             shopItem.quantity : -1);
            }

            GLabel mlabel = (GLabel) panel.getJavaChildByEvent(8218);
            if (mlabel != null) {
              mlabel.setText(shopItem != null ? shopItem.name : "");
            }

            GIcon goodsIcon = (GIcon) panel.getJavaChildByEvent(8219);
            if (goodsIcon != null) {
              // Each currency's icon and amount appear only when its price is above zero, so a
              // zero money1 or money3 hides both.
              goodsIcon.setShow(shopItem != null && shopItem.money1 > 0);
            }
            mlabel = (GLabel) panel.getJavaChildByEvent(8220);
            if (mlabel != null) {
              mlabel.setText(shopItem != null && shopItem.money1 > 0 ? "" +
                             shopItem.money1 : "");
            }

            goodsIcon = (GIcon) panel.getJavaChildByEvent(8221);
            if (goodsIcon != null) {
              goodsIcon.setShow(shopItem != null && shopItem.money3 > 0);
            }
            mlabel = (GLabel) panel.getJavaChildByEvent(8222);
            if (mlabel != null) {
              mlabel.setText(shopItem != null && shopItem.money3 > 0 ? "" +
                             shopItem.money3 : "");
            }
          }
          if (window.focusWidget == null) {
            window.setFirstFocus();
          }

          //金钱更新
          UITool.updateDataToPlayerMoney(uiHandler);
        }
      }
      catch (Exception e) {

      }
    }
  }

  /**
   * Nothing is drawn unless the frame, the UI object, the goods, the player and both bag windows
   * (2642, 2643) are present.
   */
  private static void updateDataToGoodsSell(UIHandler uiHandler, boolean isInit) {
    if (uiHandler != null) {
      try {
        GContainer frame = uiHandler.getFrameContainer();
        if (frame == null) {
          return;
        }

        UIObject uiObj = uiHandler.getUIObject();
        if (uiObj == null) {
          return;
        }

        Goods goods = uiObj.getGoods();
        if (goods == null) {
          return;
        }

        Player myPlayer = uiObj.getPlayer();
        if (myPlayer == null) {
          return;
        }

        GWindow windowSwitchBag = uiHandler.getGWindowByEventType(2642);
        GWindow myBagGWindow = uiHandler.getGWindowByEventType(2643);
        if (windowSwitchBag == null || myBagGWindow == null) {
          return;
        }

        GPixelLabel pixLab1 = (GPixelLabel) windowSwitchBag.getJavaChild(2);
        GPixelLabel pixLab2 = (GPixelLabel) windowSwitchBag.getJavaChild(3);

        GLabel label = (GLabel) uiHandler.getGWidgetByEventType(8304);
        if (label != null) {
           label.setText(goods.shopName);
        }

        GWindow window = (GWindow) uiHandler.getGWindowByEventType(8302);
        if (window != null) {
          Vector allList = goods.sellList;

          for (int i = 0; i < window.getChildNum(); i++) {
            // Each slot of window 8302 is itself a GIcon, not a panel like the other lists.
            GIcon widget = (GIcon) window.getJavaChild(i);
            if (widget == null) {
              return;
            }
            ShopItem si = null;
            if (Tool.isArrayIndexOutOfBounds(i, allList) == false) {
              si = (ShopItem) allList.elementAt(i);
            }
            UITool.updateItemToGIcon(si,widget);
          } // end for
        } // end if

        // 背包信息
        UITool.updateDataToMyPlayerBag(uiHandler, myPlayer, 1);
      }
      catch (Exception e) {}
    }
  }

  /**
   * Shows the supply filters, then fills the rows of window 8406 from supplyList.
   */
  private static void updateDataToGoodsSupply(UIHandler uiHandler, boolean isInit) {
    if (uiHandler != null) {
      try {
        UIObject uiObj = uiHandler.getUIObject();
        if (uiObj == null) {
          return;
        }

        Goods goods = uiObj.getGoods();
        if (goods == null) {
          return;
        }

        GLabel label = (GLabel) uiHandler.getGWidgetByEventType(8403);
        if (label != null) {
          // findSupplyType is used directly as an index into purchaseTypeText, so it must lie
          // within that array.
          label.setText(Goods.purchaseTypeText[goods.findSupplyType]);
        }

        label = (GLabel) uiHandler.getGWidgetByEventType(8405);
        if (label != null) {
          // With no bag item chosen for supply, the label shows the "可供应列表" placeholder.
          label.setText(goods.supplyBagItem == null ? "可供应列表" :
                        goods.supplyBagItem.name);
        }

        GWindow window = uiHandler.getGWindowByEventType(8406);
        if (window != null) {
          // Unlike the shop and buy pages, focus here is set before the rows receive their
          // objects.
          if (window.focusWidget == null) {
            window.setFirstFocus();
          }

          Vector allList = goods.supplyList;
          for (int i = 0; i < window.getChildNum(); i++) {
            GContainer panel = (GContainer) window.getJavaChild(i);
            if (panel == null) {
              continue;
            }

            ShopItem shopItem = null;
            if (Tool.isArrayIndexOutOfBounds(i, allList) == false) {
              shopItem = (ShopItem) allList.elementAt(i);
            }

            panel.setObj(shopItem);

            GIcon icon = (GIcon) panel.getJavaChildByEvent(8408);
            if (icon != null) {
              icon.setShow(shopItem != null);
              icon.setIconIndex( (shopItem != null) ? shopItem.bagIcon : -1,
                                ( (shopItem != null) ? shopItem.grade : -1));
              icon.setNumber( (shopItem != null && shopItem.quantity > 1) ?
                             shopItem.quantity : -1);
            }

            GLabel mlabel = (GLabel) panel.getJavaChildByEvent(8409);
            if (mlabel != null) {
              mlabel.setText(shopItem != null ? shopItem.name : "");
            }

            GIcon goodsIcon = (GIcon) panel.getJavaChildByEvent(8410);
            if (goodsIcon != null) {
              goodsIcon.setShow(shopItem != null && shopItem.money1 > 0);
            }
            mlabel = (GLabel) panel.getJavaChildByEvent(8411);
            if (mlabel != null) {
              mlabel.setText(shopItem != null && shopItem.money1 > 0 ? "" +
                             shopItem.money1 : "");
            }

            goodsIcon = (GIcon) panel.getJavaChildByEvent(8412);
            if (goodsIcon != null) {
              goodsIcon.setShow(shopItem != null && shopItem.money3 > 0);
            }
            mlabel = (GLabel) panel.getJavaChildByEvent(8413);
            if (mlabel != null) {
              mlabel.setText(shopItem != null && shopItem.money3 > 0 ? "" +
                             shopItem.money3 : "");
            }
          }

          //金钱更新
          UITool.updateDataToPlayerMoney(uiHandler);
        }
      }
      catch (Exception e) {

      }
    }
  }

}
