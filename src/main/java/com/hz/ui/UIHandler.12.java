package com.hz.ui;
import com.hz.actor.NPC;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Item;
import com.hz.gui.GContainer;
import com.hz.gui.GGameIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GScrollBar;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameView;
import com.hz.main.GameWorld;
import com.hz.sprite.GameSprite;
import com.hz.string.PixelFont;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Each instance is one open UI built from a UI file. The static part keeps the stack of open UIs,
 * and only the top one is updated and receives input in logic().
 */
public class UIHandler {    
    /** Dynamic array for storing UI stack*/
    private static Vector uiList; //UI堆栈
    /** Cache of loaded UI files, key = UI fileIndex, value = UI file bytes*/
    private static final Hashtable uiHash;//当前加载的UI的Buffer
    /** Minimum leftward swipe distance that closes the top UI*/
    public static final int SIGN_MIN_DISTANCE;
    /** Widget found by a long press; it is activated repeatedly while the press lasts*/
    private static GWidget repeatedGWidget;
    
    //mouse entry
    /** Total pointer movement since the press; at 30 or more the long press is cancelled*/
    private static short mouseDragDistance;
    /** UI nested inside this one*/
    private UIHandler innerUIHandler;
    private Object obj;
    private UIHandler parent;
    /** Root container of this UI*/
    private GContainer uiFrame;
    protected int type = 0;
    /** Widget templates parsed from the UI file*/
    public Vector gwidetLib = new Vector<>();
    public static void updateDataToKeyMissionUI(UIHandler uiHandler, String title, String textInfo, Vector choiceMenuList, Vector choiceObjList, Item[] itemList) {
        try {
            GContainer framePanel = (GContainer) uiHandler.getGWidgetByEventType(3211);
            if (framePanel == null) {
                return;
            }
            GWindow menuWindow = (GWindow) uiHandler.getGWidgetByEventType(3209);
            if (menuWindow != null) {
                menuWindow.clear();
            }
            GLabel menuLib = (GLabel) uiHandler.getGWidgetByEventType(3210);
            GLabel titleLabel = (GLabel) uiHandler.getGWidgetByEventType(3201);
            if (titleLabel != null) {
                titleLabel.setText(title);
            }
            //npc sprite headImg
            GGameIcon npcSpriteIcon = (GGameIcon) uiHandler.getGWidgetByEventType(3212);
            if (npcSpriteIcon != null) {
                npcSpriteIcon.setShow(false);
            }
            GGameIcon npcHeadIcon = (GGameIcon) uiHandler.getGWidgetByEventType(3202);
            if (npcHeadIcon != null) {
                npcHeadIcon.setShow(false);
                NPC npc = null;
                int headIcon = 0;
                UIObject uiObj = uiHandler.getUIObject();
                if (uiObj != null) {
                    npc = uiObj.getNpc();
                    if (npc != null) {
                        headIcon = npc.headIcon;
                    }
                }
                if (headIcon > 0) {
                    Image image = Utilities.readPNGFile("/common/" + headIcon + ".png");
                    npcHeadIcon.setSprite(GameSprite.createSimplePngSprite(image));
                    npcHeadIcon.setShow(true);
                } 
                else {
                    if (npc != null) {
                        GameSprite npcSprite = npc.getPlayerSprite();
                        npcSpriteIcon.setSprite(GameSprite.cloneSprite(npcSprite));
                    }
                    npcSpriteIcon.setShow(true);
                }
            }
            //content
            GTextArea area = (GTextArea) uiHandler.getGWidgetByEventType(3203);
            if (area != null) {
                // With no items and at most two choices, the menu window's spare height goes to
                // the text area. Example: a menu max height of 120 with two choices of min height
                // 30 adds 60 to the area.
                if ((itemList == null || itemList.length <= 0) && choiceMenuList.size() <= 2 && menuLib != null && menuWindow != null) { //无道具放置的情况
                    int addHeight = menuWindow.getMaxH() - choiceMenuList.size() * menuLib.getMinH();
                    if (addHeight > 0) {
                        area.setMaxHeight(area.getMaxH() + addHeight);
                        area.setH(area.getMaxH());
                    }
                }
                area.setText(textInfo);
                area.updatePageGWidgetY();
            }
            // Empty content takes the text area out of the frame, with zero height, so it adds
            // nothing to the height sum below.
            if (Tool.isNullText(textInfo)) { //如果内容框没字的情况,就取消掉
                area.setMaxHeight(0);
                area.setH(0);
                framePanel.remove(area, false);
            }
            //choice item
            GWindow choiceItemWindow = (GWindow) uiHandler.getGWidgetByEventType(3207);
            // Item i goes to the i-th child of the item window. Non-3208 children are skipped but
            // still use up an index.
            if (itemList != null && itemList.length > 0) {
                for (int i = 0; i < choiceItemWindow.getChildNum(); i++) {
                    GLabel label = (GLabel) choiceItemWindow.getJavaChild(i);
                    if (label == null || label.getEventType() != 3208) {
                        continue;
                    }
                    // Slots past the end of the item list are blanked and cannot take focus.
                    if (i >= itemList.length) {
                        label.setEnableFocus(0);//失能获得焦点
                        label.setText("");
                        continue;
                    }
                    Item item = itemList[i];
                    if (item != null) {
                        label.setPowerText(item.getRewardDesc());
                        label.setObj(item);
                    }
                }
                choiceItemWindow.setFirstFocus();
            } 
            else { //没有的话就不显示了
                // No items: the item window collapses to zero height and leaves the frame.
                choiceItemWindow.setMaxHeight(0); //为0就隐藏它了
                choiceItemWindow.setH(0);
                framePanel.remove(choiceItemWindow, false);
            }

            //set the menu window height
            int delheight = 0;
            if (titleLabel != null) {
                delheight += titleLabel.getMaxH();
            }
            if (area != null) {
                delheight += area.getH();
            }
            if (choiceItemWindow != null) {
                delheight += choiceItemWindow.getMaxH();
            }
            // The menu height is only capped when there are more than two choices; with two or
            // fewer it keeps its own height.
            if (choiceMenuList.size() > 2 && menuLib != null && menuWindow != null) {
                menuWindow.setMaxHeight(GameCanvas.SCREEN_HEIGHT - delheight - 30);
            }
            //choice menu
            for (int i = 0; i < choiceMenuList.size(); i++) {
                Object[] menuObj = (Object[]) choiceMenuList.elementAt(i);
                if (menuObj != null) {
                    // Every choice is a clone of the 3210 template label, so the template itself
                    // is never added.
                    GLabel choiceLabel = (GLabel) menuLib.getClone(); //克隆
                    String chocieText = (String) menuObj[0];
                    choiceLabel.setText(chocieText);

                    if (menuObj.length > 1) {
                        // The status arrives as an Integer and is narrowed to a byte.
                        byte missionStatus = ((Integer) menuObj[1]).byteValue();
                        choiceLabel.setIconValue(missionStatus, 1024);
                    }
                    Object obj = null;
                    // Object i is paired with choice i, so a non-empty object list needs at least
                    // as many entries as there are choices.
                    if (choiceObjList != null && choiceObjList.size() > 0) {
                        obj = choiceObjList.elementAt(i);
                    }
                    choiceLabel.setObj(obj);
                    menuWindow.add(choiceLabel);
                }
            }
            //logic
            menuWindow.setFirstFocus(); //必须置于组件添加之后
            // The first choice becomes the action widget, so a confirm key right away acts on it.
            uiHandler.setActionGWidget(menuWindow.focusWidget);
            // With items shown, the text area stops taking keys, loses its vertical scroll bar
            // (event 92) and scrolls by itself. Key values go to the item window instead.
            if (itemList != null && itemList.length > 0) {
                if (area != null) {
                    area.setCatchKey(false);
                    //drop the vertical scroll bar
                    area.remove(area.getJavaChildByEvent(92), true);
                    area.setAutoScroll(true);
                }
                if (menuWindow != null) {
                    menuWindow.setCatchKey(false);
                }
                if (choiceItemWindow != null) {
                    choiceItemWindow.setKeyValue(true);
                }
            }
        } 
        catch (Exception e) {}
    }
    public static UIHandler createUIFromXML(int fileIndex) {
        UIHandler uiHandler = new UIHandler(true);
        // The type is set before parsing, so it is already in place when the parser receives the
        // handler.
        uiHandler.setType(fileIndex);
        GContainer container = loadUIFromXML(uiHandler, fileIndex);
        // uiFrame stays null if loading failed. cycle() then closes the UI.
        uiHandler.uiFrame = container;
        return uiHandler;
    }
    /**
     * Reads the UI file (cached) and wraps it in an InputStream
     * @param fileIndex UI number
     * @return DataInputStream
     */
    private static final DataInputStream getUIInputStream(int fileIndex) {
        // The cache holds at most 10 files. Reaching 10 empties it completely instead of evicting
        // one entry.
        if (uiHash.size() >= 10) {
            uiHash.clear();
        }
        Integer key = new Integer(fileIndex);
        byte[] data = (byte[]) uiHash.get(key);
        if (data == null) {
            data = Utilities.getFileByte("/ui/" + fileIndex + ".ui");
            // If the resource stream opens, its bytes replace those read by path.
            InputStream in = Utilities.getResourceAsStream("/ui/" + fileIndex + ".ui");
            if (in != null) {
                data = Utilities.getFileByte(in);
            }
            uiHash.put(key, data);
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        return new DataInputStream(bais);
    }
    
    /**
     * Loads a UI from its file
     * @param uiHandler UI Processor
     * @param fileIndex UI number
     * @return GContainer GUI Finished loading UI
     */
    private static final GContainer loadUIFromXML(UIHandler uiHandler, int fileIndex) {
        GContainer container = null;
        try {
            DataInputStream dis = getUIInputStream(fileIndex);
            // Both parses read the same stream in turn: first the widget library, then the layout.
            // Swapping them would misread the file.
            uiHandler.gwidetLib = XmlParse.parseGWidgetLib(uiHandler, dis);//分析XML文件（GUI库bin文件流,这里所有的组件都没有高宽XY等）
            GWidget gwidget = XmlParse.parseUI(uiHandler, dis);//actually returns a GContainer
            container = (GContainer) gwidget;
        } 
        catch (Exception e) {}
        return container;
    }
    /**
     * UI display
     */
    public void show() {
        if (uiFrame != null) {
            // Absolute positions and layout must be computed before the size is read for
            // centering.
            uiFrame.setAbs();
            uiFrame.layout();
            GWidget frameContainer = uiFrame; //note here is the first layerWidget Container
            int uiWidth = frameContainer.getW();
            int uiHeight = frameContainer.getH();
            int uiX = 0;
            int uiY = 0;
            // Centred on each axis only when smaller than the screen. Example: width 200 on a 240
            // screen gives x = 20, and a UI wider than the screen stays at 0.
            if (GameCanvas.SCREEN_WIDTH > uiWidth) {
                uiX = (GameCanvas.SCREEN_WIDTH - uiWidth) / 2;
            }
            if (GameCanvas.SCREEN_HEIGHT > uiHeight) {
                uiY = (GameCanvas.SCREEN_HEIGHT - uiHeight) / 2;
            }
            frameContainer.setPos(uiX, uiY);
        }
    }
    /**
     * Paints the world only while no open UI has frame system type 1
     */
    private static void updateWorldPaint() {
        // Reset first, so the world is painted again once the last type-1 UI is gone.
        GameView.forcePaintWorld = true;
        for (int i = 0; i < uiList.size(); i++) {
            UIHandler UI = (UIHandler) uiList.elementAt(i);
            if (UI != null && UI.getFrameSystemType() == 1) {
                GameView.forcePaintWorld = false;
                break;
            }
        }
    }
    /**
     * Pushes a UI onto the stack
     * @param _ui obj
     */
    public static void addUI(UIHandler _ui) {
        if (_ui != null) {
            uiList.addElement(_ui);
            updateWorldPaint();
        }
    }
    /**
     * Delete an object
     * @param _ui Obj
     */
    public static void deleteUI(UIHandler _ui) {
        if (_ui != null) {
            uiList.removeElement(_ui);
            // The last UI closing drops cached images, UI data and font data.
            if (uiList.isEmpty()) { //last UI closed: free UI resources
                clear();
            }
            updateWorldPaint();
        }
    }
    /**
     * Get the top UI
     * @return top UI, or null if none is open
     */
    public static UIHandler getTopUI() {
        return uiList.isEmpty() ? null : (UIHandler) uiList.lastElement();
    }
    public static UIHandler getUIByType(int type) {
        return getUIByType(type, -1);
    }
    public static UIHandler getUIByType(int type, int subType) {
        if (!uiList.isEmpty()) {
            for (int i = 0; i < uiList.size(); i++) {
                UIHandler uiHandler = (UIHandler) uiList.elementAt(i);
                if (uiHandler == null) {
                    continue;
                }
                // A subType of -1 matches any subtype.
                if (uiHandler.getType() == type && (subType == -1 || subType == uiHandler.getSubType())) {
                    return uiHandler;
                }
            }
            return null;
        }
        return null;
    }
    /**
     * Passes an action to the first open UI of the given type
     * @param uiType uiType
     * @param action action type
     */
    public static void notifyUIAction(int uiType, int action) {
        UIHandler updateUI = UIHandler.getUIByType(uiType);
        if (updateUI != null) {
            updateUI.notifyLayerAction(action);
        }
    }
    /**
     * Whether any UI is open
     */
    public static boolean hasUI() {
        return UIHandler.getTopUI() != null;
    }
    /***********************************************************UI Close method***************************************************************/
    /**
     * Close a UIType
     * @param type UI Store Type
     */
    public static void closeUIByType(int type) {
        closeUIByType(type, -1);
    }
    /**
     * Close a UIType
     * @param type UI Store Type
     * @param subType UI SecondaryType
     */
    public static void closeUIByType(int type, int subType) {
        if (uiList.isEmpty()) {
            return;
        }
        // Walks backwards because deleteUI removes entries, which would make a forward index skip
        // the next UI. Newest matches close first.
        for (int i = uiList.size() - 1; i >= 0; i--) {
            UIHandler uiHandler = (UIHandler) uiList.elementAt(i);
            if (uiHandler == null) {
                continue;
            }
            if (uiHandler.getType() == type && (subType == -1 || subType == uiHandler.getSubType())) {
                deleteUI(uiHandler);
            }
        }
    }
    /**
     * Closes the top UI
     */
    public static void closeTopUI() {
        if (!uiList.isEmpty()) {
            UIHandler topUI = (UIHandler) uiList.lastElement();
            deleteUI(topUI);
        }
    }
    public static void closeAllUI() {
        // Each pass removes the top UI, so the loop ends. The last removal also triggers clear().
        while (!uiList.isEmpty()) {
            UIHandler topUI = (UIHandler) uiList.lastElement();
            cleanDataUI(topUI);
            deleteUI(topUI);
        }
    }
    /**
     * Runs the cleanup some UI types need before they are removed
     * @param _ui ClassUI
     */
    public static void cleanDataUI(UIHandler _ui) {
        if (_ui == null) {
            return;
        }
        // Only these types need extra work before removal. Types 4 and 8 close, and the listed
        // ones get action 14.
        switch (_ui.getType()) {
            case 4 :
            case 8 :
                _ui.close();
                break;
            case 21 :
            case 32 :
            case 46 :
            case 90 :
            case 111 :
            case 119 :
            case 125 :
                _ui.notifyLayerAction(14);
                break;
        }
    }
    private static void clear() {
        GameView.clearAllImage();
        GameWorld.clearUIData();
        PixelFont.clear(); //clear the cache
        GameView.forcePaintWorld = true;
    }
    private static void closeHandUI() {
        UIHandler topUI = getTopUI();
        if (topUI == null) {
            return;
        }
        int type = topUI.getType();
        // These types are never closed by the leftward swipe.
        switch (type) {
            case 10 :
            case 11 :
            case 12 :
            case 13 :
            case 18 :
            case 99 :
            case 100 :
                break;
            default :
                topUI.close();
        }
    }
    /************************************************GUI component simulation synthesis event***********************************************************************/
    /**
     * Per-frame update
     */
    public void cycle() {
        //no frame: close
        if (uiFrame == null) {
            // A UI without a frame closes itself, and logic() removes it in the same frame.
            close();
        }
        else if (uiFrame.isShow()) { //whether the display
        	uiFrame.cycleContainer();//run the first layer of display
        }
    }
    /**
     * Plot
     * @param g Brush
     */
    public void draw(Graphics g) {
        if (uiFrame != null && uiFrame.isShow()) {
            uiFrame.paintContainer();
            // The inner UI is drawn after the frame, so it lies on top, and only while status flag
            // 64 is set.
            if (isStatusFlag(64) && innerUIHandler != null) {
                innerUIHandler.draw(g);
            }
        }
    }
    //swipe left
    int signStartX, signStartY;
    public void setSignOperate(int x, int y) {
        signStartX = x;
        signStartY = y;
        // Clears world setting 4 at each press, so a new swipe may close a UI again.
        GameWorld.setWorldSetting(false, 4);
    }
    
    /********************************************************************Drag operation**********************************************************************/
    GContainer dragGContainer;//当前拖动的GWidget(其实是GWindow)
    int pressX, pressY;
    int dragDistance;//distance movement distance
    /**
     * Release the drag operation
     */
    void logicReleaseDragContainer() {
        // Both branches end the drag state. dragGContainer is dropped when set.
        if (isStatusFlag(8)) { //dragging the operation (released)
            if (dragGContainer == null) {
                setStatusFlag(false, 8);
            } else {
                setStatusFlag(false, 8);
                dragGContainer = null;
            }
        }
    }

    /****************************************************************************mouse operation**************************************************************/
    //to determine where the next press is a long press
    private void handlerMouseRepeated() {
        if (GameCanvas.isPointerRepeatePress()) {
            int releaseX = GameCanvas.getXFromPointer(GameCanvas.pointRepeatedFlag);
            int releaseY = GameCanvas.getYFromPointer(GameCanvas.pointRepeatedFlag);
            if (releaseX == -1 || releaseY == -1) {
                return;
            }
            // Status flag 32 is cleared on each press, so the widget under a long press is
            // searched only once. It is then activated every frame while the press repeats.
            if ( !isStatusFlag(32) ) { //search the pressed widget once per long press
                repeatedGWidget = uiFrame.searchRepeatedGWidget(releaseX, releaseY);
                setStatusFlag(true, 32);
            }
            if (repeatedGWidget != null) {
                setActionGWidget(repeatedGWidget);
                setWindowFoucsGWidget(repeatedGWidget);
                notifyLayerAction(0);
            }
        }
    }
    //to determine where the next press is a drag action
    private void handlerMousePressed() {
        if (uiFrame == null) {
            return;
        }
        int pointerX = GameCanvas.getXFromPointer(GameCanvas.pointPressedFlag);
        int pointerY = GameCanvas.getYFromPointer(GameCanvas.pointPressedFlag);
        if (pointerX == -1 || pointerY == -1) {
            return;
        }
        // Each press drops the previous drag target and the scroll-bar flag 4.
        dragGContainer = null;
        setStatusFlag(false, 4);
        GWidget gwidget = uiFrame.searchDragGWidget(pointerX, pointerY);
        if (gwidget != null) {
            if(gwidget instanceof GContainer){
               dragGContainer = (GContainer)gwidget;
            }
            else if(gwidget instanceof GScrollBar){
                // Pressing a scroll bar drags its parent container, with flag 4 set so the
                // direction is reversed.
                dragGContainer = ((GScrollBar) gwidget).getParent(); 
                setStatusFlag(true, 4);
            }
        }
        pressX = pointerX;
        pressY = pointerY;
        dragDistance = 0;
        //左滑手势操作
        setSignOperate(pointerX, pointerY);
        
        //long press treatment
        mouseDragDistance = 0;
        setStatusFlag(false, 32);
        repeatedGWidget = null;
        // The press is marked as handled, so it is processed only once.
        GameCanvas.pointPressedFlag = Integer.MIN_VALUE;
    }

    //To determine where the next drag is
    private void handlerMouseDragged() {
        if (uiFrame == null) {
            return;
        }
        int pointerX = GameCanvas.getXFromPointer(GameCanvas.pointDraggedFlag);
        int pointerY = GameCanvas.getYFromPointer(GameCanvas.pointDraggedFlag);
        if (pointerX == -1 || pointerY == -1) {
            return;
        }
        int moveX = 0;
        // Movement is measured from the previous drag event, not from the press, because pressX
        // and pressY are moved to the pointer below. The distance is |dx| + |dy|.
        int moveY = pointerY - pressY;
        int distance = Math.abs(moveY) + Math.abs(pointerX - pressX);
        if (dragGContainer != null) {
            dragDistance += distance;
        }
        mouseDragDistance += distance;
        // Total movement since the press, counted even without a drag target. Once it reaches 30
        // the long press is dropped.
        if (mouseDragDistance >= 30) { //Forbidding long press
            GameCanvas.clearRepeatedPress();
        }
        //single-handed gesture operation
        if (signStartX - pointerX >= SIGN_MIN_DISTANCE) { //swiped to the left
            //Close the top UI once per swipe
            if (!GameWorld.isWorldSetting(4)) {
                closeHandUI();
            }
            GameWorld.setWorldSetting(true, 4);
        }
        //to change the current coordinates to the last moment
        pressX = pointerX;
        pressY = pointerY;
        if (dragGContainer != null) {
            GScrollBar gsb = dragGContainer.getScrollBar();
            if (gsb != null) {
                // Pointer movement is scaled from the bar's length (minus 30) to the content
                // distance. Example: bar height 130, total distance 500 and a move of 10 give 10 *
                // 500 / 100 = 50. Integer division truncates, and a bar of 30 or less leaves the
                // move unscaled.
                int gsbHeight = gsb.getH() - 30;
                if (gsbHeight > 0) {
                    moveY = gsb.getTotalDis() * moveY / gsbHeight;
                }
            }
            if (isStatusFlag(4)) { //dragging the scroll bar moves the content the other way
                moveY = -moveY;
            }
            dragGContainer.pointerDrag(moveX, moveY);
        }
        // The drag event is marked as handled.
        GameCanvas.pointDraggedFlag = Integer.MIN_VALUE;
    }
    //passes a pointer release to the inner UI
    private GWidget handlerInnerUIMouseReleased(int releaseX, int releaseY) {
        GWidget gwidget;
        if (innerUIHandler == null) {
            gwidget = null;
        } else {
            GContainer frame = innerUIHandler.getFrameContainer();
            if (frame == null) {
                gwidget = null;
            } else {
                gwidget = frame.searchPressGWidget(releaseX, releaseY);
                if (gwidget == null) {
                    gwidget = null;
                } else {
                    innerUIHandler.setActionGWidget(gwidget);
                    innerUIHandler.notifyLayerAction(0);
                }
            }
        }
        return gwidget;
    }
    //to determine which GWidget a release acts on
    private void handlerMouseReleased() {
        if (uiFrame == null) {
            return;
        }
        int releaseX = GameCanvas.getXFromPointer(GameCanvas.pointReleasedFlag);
        int releaseY = GameCanvas.getYFromPointer(GameCanvas.pointReleasedFlag);
        
        if (releaseX == -1 || releaseY == -1) {
            return;
        }
        // The release that ends a swipe is swallowed and never acts as a click.
        if (GameWorld.isWorldSetting(4)) { //release ends the swipe gesture
            GameWorld.setWorldSetting(false, 4);
        } else {
        	GameView.setPointer(releaseX, releaseY, 1);
            // Status flag 8 marks a release; logicReleaseDragContainer clears it.
            setStatusFlag(true, 8);
            GWidget gwidget = uiFrame.searchPressGWidget(releaseX, releaseY);
            setActionGWidget(gwidget);
            if (gwidget == null) { //internal nesting detectionUIHandler
                GWidget gwidgetInner = handlerInnerUIMouseReleased(releaseX, releaseY); //internaluiClick
                // A tap that hits nothing in either UI acts as the back key (-7) when all of these
                // hold: little drag, status flag 16 set, the tap falls outside the frame, and
                // frame system type is not 1.
                if (gwidgetInner == null &&
                    dragDistance < 30 && 
                    isStatusFlag(16) &&
                    !Tool.rectIn(uiFrame.getXX(), uiFrame.getYY(), uiFrame.getW(), uiFrame.getH(), releaseX, releaseY) &&
                    getFrameSystemType() != 1){
                    handleKey(-7);
                }
            } 
            else if (gwidget instanceof GScrollBar) { //click on the bar
                if (dragDistance <= 10) { //only a slight drag counts as a click
                    GScrollBar gsb = (GScrollBar) gwidget;
                    GContainer parentContainer = gsb.getParent();
                    if (parentContainer != null) {
                        // Only a slight drag counts as a click on the bar. The top part scrolls
                        // with moveDown, the rest with moveUp.
                        if (gsb.isRectInTop(releaseX, releaseY)) {
                            parentContainer.moveDown();
                        } else {
                            parentContainer.moveUp();
                        }
                    }
                }
            } 
            else {
                // Less than 30 of drag counts as a tap. Event type 99 acts as back (-7); anything
                // else acts as confirm (53).
                if (dragDistance < 30) {
                    setWindowFoucsGWidget(gwidget);
                    boolean isSpecificHandle = handleSpecificPressed(gwidget);
                    if (!isSpecificHandle) {
                        //Mouse click according toGWidgetType operation
                        int eventType = gwidget.getEventType();
                        if (eventType == 99) {
                            handleKey(-7);
                        } 
                        else {
                            handleKey(53);
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters. A press resets the counters before the drag adds to them, and the release
     * reads the drag distance gathered so far.
     */
    private void handlerMouse() {
        handlerMousePressed();
        handlerMouseDragged();
        handlerMouseReleased();
        handlerMouseRepeated();
    }
    /**
     * Focuses the widget in every enclosing GWindow
     */
    public static final void setWindowFoucsGWidget(GWidget gwidget) {
        // Walks up through the parents and focuses each level inside its GWindow. It stops at the
        // first one that cannot take focus.
        if (gwidget != null && gwidget.isEnableFocus()) {
            GContainer parent = gwidget.getParent();
            if (parent != null) {
                if (parent instanceof GWindow) {
                    ((GWindow) parent).setFocus(gwidget);
                }
                setWindowFoucsGWidget(parent);
            }
        }
    }
    private boolean handleSpecificPressed(GWidget gwidget) {
        getType();
        return false;
    }
    /**************************************************************************Keyboard operation**********************************************************/
    private boolean handleSpecificUIKey(int key, boolean keyListener) {
        // For these types, only the direct call (keyListener false) turns back key -7 into action
        // 1 instead of closing. The second call, with keyListener true, always returns false.
        if (!keyListener && key == -7) {
            switch (type) {
                case 2:
                case 4:
                case 6:
                case 8:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 18:
                case 21:
                case 28:
                case 31:
                case 32:
                case 41:
                case 45:
                case 46:
                case 58:
                case 59:
                case 61:
                case 63:
                case 65:
                case 69:
                case 71:
                case 73:
                case 89:
                case 99:
                case 104:
                case 108:
                case 128: {
                    notifyLayerAction(1);
                    return true;
                }
            }
        }
        return false;
    }
    public int handleKeyRepeat() {
        int keyRepeat = 0;
        if (GameCanvas.isKeyRepeatePress()) {
            // Only type 21 repeats a held key.
            switch (type) {
                case 21 : {
                    keyRepeat = GameCanvas.repeatKey;
                }
                break;
            }
        }
        return keyRepeat;
    }
    public void handleKey(int keyCode) {
        if (uiFrame == null) {
            return;
        }
        // 0 means no new key this frame. For a held key the repeat code is used instead, and 0
        // from it ends handling.
        if (keyCode == 0) { //special treatment of long press
            keyCode = handleKeyRepeat();
            if (keyCode == 0) {
                return;
            }
        }
        boolean isSpecificHandle = handleSpecificUIKey(keyCode, false);
        if (!isSpecificHandle) {
            GContainer focusContainer = null;
            switch (keyCode) {
                case -7: {
                    notifyLayerClose();
                }
                break;
                case 53 :
                case -6: {
                    notifyLayerAction(0);
                }
                break;
                case 35:
                case 42:
                case 48:
                case 49:
                case 51:
                case 55:
                case 57: //hotkey
                { 
                    focusContainer = uiFrame.getCatchKeyContainer(true, 0);
                    if (focusContainer != null) {
                        focusContainer.hotKeyPress(keyCode);
                        notifyLayerAction(0);
                    }
                }
                break;
                case 50: { //up
                    // The flag passed selects the direction the container must accept: 256 up, 512
                    // down, 1024 left, 2048 right.
                    focusContainer = uiFrame.getCatchKeyContainer(false, 256);
                    if (focusContainer != null) {
                        focusContainer.keyPressUp();
                    }
                }
                break;
                case 56: { // bottom
                    focusContainer = uiFrame.getCatchKeyContainer(false, 512);
                    if (focusContainer != null) {
                        focusContainer.keyPressDown();
                    }
                }
                break;
                case 52: { //left
                    focusContainer = uiFrame.getCatchKeyContainer(false, 1024);
                    if (focusContainer != null) {
                        focusContainer.keyPressLeft();
                    }
                }
                break;
                case 54: { //to the right
                    focusContainer = uiFrame.getCatchKeyContainer(false, 2048);
                    if (focusContainer != null) {
                        focusContainer.keyPressRight();
                    }
                }
                break;
            }
            // After navigation the action widget follows the window's new focus.
            if (focusContainer != null && focusContainer instanceof GWindow) {
                setActionGWidget(((GWindow) focusContainer).focusWidget);
            }
            handleSpecificUIKey(keyCode, true);
        }
    }
    /**
     * Runs the top UI: update, pointer and key input, removal once closed
     */
    public static void logic() {
        UIHandler ui = UIHandler.getTopUI();
        if (ui != null) {
            ui.cycle();
            // A UI that closed in cycle() gets no input. Keys are always cleared, and pointer
            // state only when a release was recorded.
            if (!ui.isClosed() && ui.isCatchInput()) {
                ui.handlerMouse();//mouse
                ui.handleKey(GameCanvas.gkey);//keyboard
                GameCanvas.cleanKey();
                if (GameCanvas.pointReleasedFlag != Integer.MIN_VALUE) {
                    GameCanvas.cleanPointerKey();
                }
            }
            // Removal comes after update and input, so a UI closed during this frame leaves the
            // stack in the same frame.
            if (ui.isClosed()) { //delete
                UIHandler.deleteUI(ui);
            }
        }
    }
}
