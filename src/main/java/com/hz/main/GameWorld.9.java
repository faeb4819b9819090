package com.hz.main;
import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Item;
import com.hz.core.ObjectData;
import com.hz.core.PlayerBag;
import com.hz.net.Message;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;
import com.belteria.common.UCGameManager;
import java.util.Vector;

public class GameWorld {
    public static String quitUrl                    = "";

    public static String username                   = "";
    public static String password                   = "";
    public static String phoneNumber                = "";

    public static String tempUsername               = "";
    public static String tempPassword               = "";
    public static String tempPhoneNumber            = "";

    public static Player myPlayer                   = null;

    public static Vector playerEventList               = new Vector(); 	/*!< 事件列表 */

    private static byte myMoveSpeed                 = 4; /*!< 自身的移动速度 */

    /**
     * 检查是否有后台事件
     */
    public static boolean isNewPlayerEvent() {
        return playerEventList != null && !playerEventList.isEmpty();
    }
    /**
     * 是否有需要显示的新的事件
     */
    public static boolean isShowPlayerEvent() {
        boolean result = false;
        if(isNewPlayerEvent()) {
            for(int i = 0; i < playerEventList.size(); i++) {
                ObjectData playerEvent = (ObjectData)playerEventList.elementAt(i);
                // Events of type 100 are kept in the list but do not count as something to show.
                if(playerEvent != null && playerEvent.byte0 != 100) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
    /**
     * 添加后台事件列表
     */
    public static void addPlayerEvent(ObjectData playerEvent) {
        if(playerEvent != null) {
            if(playerEventList == null) {
                playerEventList = new Vector();
            }
            // Caps the list at 20 entries with the newest at index 0, so the oldest (index 19) is
            // dropped first. With 20 entries, one is removed and the new one is inserted at the
            // front, leaving 20.
            while(playerEventList.size() >= 20) {
                playerEventList.removeElementAt(20 - 1);
            }
            playerEventList.insertElementAt(playerEvent, 0);
            UIHandler.updateWorldIconPoint();
        }
    }
    /**
     * 刷新后台事件
     */
    public static void refreshPlayerEvent() {
        // 移除旧的游客提示
        GameWorld.removePlayerEvent(-1);
        // 添加修改游客提示
        if(doModifyTourist(false, true)) {
            // Expires one day after creation: 24 * 60 * 60 * 1000 = 86,400,000 ms added to the
            // current time. Type 101 marks this reminder.
            ObjectData playerEvent = ObjectData.fromPlayerEventBytes(-1, 0, (byte)101, System.currentTimeMillis() + 24 * 60 * 60 * 1000, "游客(推荐)", "修改账号信息", "", "");
            GameWorld.addPlayerEvent(playerEvent);
        }
        // Walks backwards so that removing an entry does not shift entries still to be visited.
        // Nulls, entries whose expiry time long0 has passed, and entries of types 1 to 3 whose
        // model (int1) is gone are all dropped.
        for(int i = playerEventList.size() - 1; i >= 0; i--) {
            ObjectData playerEvent = (ObjectData)playerEventList.elementAt(i);
            if(playerEvent == null) {
                playerEventList.removeElementAt(i);
            } else if(System.currentTimeMillis() > playerEvent.long0) {
                playerEventList.removeElement(playerEvent);
            } else {
                byte type = playerEvent.byte0;
                // 关联的模型已不存在
                if((type == 1 || type == 2 || type == 3) && GameWorld.getModel(playerEvent.int1) == null) {
                    playerEventList.removeElement(playerEvent);
                }
            }
        }
    }
    /**
     * 移除后台事件列表
     */
    public static void removePlayerEvent(int eventID) {
        for(int i = 0; playerEventList != null && i < playerEventList.size(); i++) {
            ObjectData playerEvent = (ObjectData)playerEventList.elementAt(i);
            // Only the first entry with a matching id is removed; any duplicates stay.
            if(playerEvent != null && playerEvent.int0 == eventID) {
                playerEventList.removeElement(playerEvent);
                break;
            }
        }
    }

    public static void doRelationFlyAction(Model model) {
        if(model != null) {
            Player myPlayer = GameWorld.myPlayer;
            if(myPlayer != null && myPlayer.bag != null) {
                // Flying to the partner takes a separate path; any other model needs a server
                // request.
                if(myPlayer.partnerId == model.getId()) {
                    doPartnerFly();
                } else {
                    // 请求关联传送
                    Message msg = MsgHandler.createRelationFly(model.getId());
                    if(MsgHandler.waitForRequest(msg, 90, 180)) {
                        msg = MsgHandler.getReceiveMsg();
                        if(msg != null) {
                            // position
                            short slotPos = msg.getShort();
                            if(slotPos < 0) {
                                UIHandler.alertMessage(msg.getString());
                            } else {
                                // 减少物品
                                myPlayer.bag.removeBagItemByPos(slotPos, 1);
                                // 关闭界面
                                UIHandler.closeAllUI();
                                // Type 1 carries two grid bytes for a direct move; type 2 carries
                                // a data block. Other types only show the success text.
                                byte type = msg.getByte();
                                if(type == (byte)1) {
                                    byte gx = msg.getByte();
                                    byte gy = msg.getByte();
                                    myPlayer.setPosition(gx, gy);
                                } else if(type == (byte)2) {
                                    MsgHandler.processDataBlockFlagMsg(msg);
                                }
                                GameCanvas.setWorldShowMsg("温馨提示", "传送成功");
                            }
                        }
                    }
                }
            }
        }
    }

    /* 退出游戏 */
    public static void doQuitGame() {
        String askInfo = "您确定要退出游戏吗?";
        // Only a result of 1 confirms the exit. The SDK exits before the quit URL is opened.
        if(UIHandler.waitForTwiceSureUI("离开游戏", askInfo, 3) == 1) {
            // 退出SDK
            UCGameManager.ucSdkExit();
            // 处理相应的退出信息
            GameCanvas.quitGameAndGoUrl(quitUrl);
        }
    }
    /* 检查当前角色是否为游客角色 */
    public static boolean isTouristActorName(Player player) {
        return player != null && player.isStatusBit(2097152);
    }
    /* 检查当前用户是否为游客角色 */
    public static boolean isTouristPlayerName(String name) {
        boolean result = false;
        try {
            if(!Tool.isNullText(name)) {
                // Case-insensitive: the name must be "gd" followed by a number string, so "GD123"
                // counts. Any exception leaves the result false.
                name = name.toLowerCase();
                if(name.startsWith("gd")) {
                    String tempStr = name.substring("gd".length());
                    if(Tool.isNumberString(tempStr)) {
                        result = true;
                    }
                }
            }
        } catch(Exception e) {}
        return result;
    }
    /** 检查是否为游客 */
    public static boolean checkTourist() {
        boolean result = false;
        // Returns true whether or not the user agrees to register, so the caller must abort its
        // own action on true. Agreeing only opens the modify prompt.
        if(GameWorld.doModifyTourist(false, false)) {
            int askResult = UIHandler.waitForTwiceSureUI("游客注册", "游客账号不能操作该功能,需要先注册才能执行,是否注册?", 3);
            if(askResult != 1) {
                result = true;
            } else {
                GameWorld.doModifyTourist(true, false);
                result = true;
            }
        }
        return result;
    }
    /** 是否需要修改游客信息 */
    public static boolean doModifyTourist(boolean isCreateUI, boolean isLimitLevel) {
        boolean result = false;
        Player myPlayer = GameWorld.myPlayer;
        // With the level limit on, a known player below level 5 is never treated as a tourist.
        // When myPlayer is null the limit is skipped and the username check below still runs.
        if(myPlayer != null && isLimitLevel && myPlayer.getLevel() < 5) {
            return false;
        }
        // A tourist character, found by status bit, is reported first; the account-name check only
        // runs when that bit is clear.
        if(GameWorld.isTouristActorName(myPlayer)) {
            if(isCreateUI) {
                UIHandler.closeAllUI();
                String info = Utilities.manageString("你好,%U,请修改角色信息,将获取丰厚的奖品!", myPlayer.getName());
                Vector menuList = new Vector();
                Vector eventList = new Vector();
                // 修改
                Tool.addChoiceMenu(menuList, "修改角色信息",      eventList, 21040);
                Tool.addChoiceMenu(menuList, "返回",                 eventList, -1);
                // 显示列表框
                UIHandler.createAreaMessageWin(info, Tool.getStringArrayByVector(menuList), eventList, UIAction.getUIActionInstance(), (byte)59, null);
            }
            result = true;
        } else {
            String oldUserName = GameWorld.username;
            if(GameWorld.isTouristPlayerName(oldUserName)) {
                // 当前已经打开的游客UI
                if(UIHandler.getUIByType(-1, 60) != null) {
                    result = true;
                } else {
                    if(isCreateUI) {
                        // A stage of 60 closes all UI first, so the prompt is not stacked over the
                        // current screen.
                        if(GameCanvas.gStage == 60) {
                            UIHandler.closeAllUI();
                        }
                        String info = Utilities.manageString("你好,账号%U,请修改你的账户信息!", oldUserName);
                        Vector menuList = new Vector();
                        Vector eventList = new Vector();
                        // 修改
                        Tool.addChoiceMenu(menuList, "修改账号信息",       eventList, 21041);
                        Tool.addChoiceMenu(menuList, "返回",                 eventList, -1);
                        // 显示列表框
                        UIHandler.createAreaMessageWin(info, Tool.getStringArrayByVector(menuList), eventList, UIAction.getUIActionInstance(), (byte)60, null);
                    }
                    result = true;
                }
            }
        }
        return result;
    }
    /* 修改当前角色名称 */
    public static void doModifyActorName() {
        Player myPlayer = GameWorld.myPlayer;
        if(myPlayer == null) {
            UIHandler.alertMessage("请先登录到游戏中!");
        } else {
            String oldName = myPlayer.getName();
            if(GameWorld.isTouristActorName(myPlayer)) {
                GameForm gameForm = GameForm.createModifyActorName(oldName);
                Message formMsg = GameForm.waitForGameForm(gameForm);
                if(formMsg != null) {
                    String newName = formMsg.getString();
                    if(!Tool.isNullText(newName)) {
                        Message msg = MsgHandler.createModifyActorName(newName);
                        // 等待处理
                        if(MsgHandler.waitForRequest(msg)) {
                            msg = MsgHandler.getReceiveMsg();
                            if(msg != null) {
                                byte result = msg.getByte();
                                if(result < 0) {
                                    UIHandler.errorMessage(msg.getString()).setSubType((byte)101);
                                } else {
                                    StringBuffer sb = new StringBuffer();
                                    // Result 1 means the reply also carries level-up data, which
                                    // is appended to the success text.
                                    if(result == 1) MsgHandler.processUpLevelMsg(msg, myPlayer, sb);
                                    myPlayer.setName(newName);
                                    // Clearing the same status bit that isTouristActorName tests
                                    // means the character no longer counts as a tourist.
                                    myPlayer.clearStatusBit(2097152);
                                    String info = "修改角色信息成功!\n" + sb.toString();
                                    // Runs after the bit is cleared, so it only prompts if the
                                    // account name is still a tourist name.
                                    GameWorld.doModifyTourist(true, false);
                                    UIHandler.alertMessage(info);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /* 修改用户名和密码 */
    public static void doModifyPlayerName() {
        String oldUserName = GameWorld.username;
        String oldPasswork = GameWorld.password;
        if(GameWorld.isTouristPlayerName(oldUserName)) {
            GameForm gameForm = GameForm.createModifyPlayerName(oldUserName, oldPasswork);
            Message formMsg = GameForm.waitForGameForm(gameForm);
            if(formMsg != null) {
                String newUserName = formMsg.getString();
                String newPasswork = formMsg.getString();

                if(!Tool.isNullText(newUserName) && !Tool.isNullText(newPasswork)) {
                    Message msg = MsgHandler.createModifyPlayerName(oldUserName, oldPasswork, newUserName, newPasswork);
                    // 等待处理
                    if(MsgHandler.waitForRequest(msg)) {
                        msg = MsgHandler.getReceiveMsg();
                        if(msg != null) {
                            byte result = msg.getByte();
                            if(result < 0) {
                                UIHandler.errorMessage(msg.getString()).setSubType((byte)102);
                            } else {
                                // 修改成功
                                GameWorld.username = newUserName;
                                GameWorld.password = newPasswork;

                                // 修改临时用户名和密码
                                GameWorld.tempUsername = GameWorld.username;
                                GameWorld.tempPassword = GameWorld.password;

                                GameStore.saveSystem();
                                UIHandler.alertMessage("修改账号信息成功!");
                            }
                        }
                    }
                }
            }
        }
    }
    /* 绑定手机 */
    public static boolean doBindTelephone() {
        boolean result = false;
        // The byte picks the request mode: 4 here, 1 reset password, 2 find account and 3 cancel
        // bind. The reply's text is shown to the user.
        Message msg = MsgHandler.createBindPhone((byte)4);
        if(MsgHandler.waitForRequest(msg)) {
            msg = MsgHandler.getReceiveMsg();
            if(msg != null) {
                String message = msg.getString();
                UIHandler.alertMessage(message);
                result = true;
            }
        }
        return result;
    }
    /* 绑定邮箱 */
    public static boolean doBindMail() {
        boolean result = false;
        String oldUsername = GameWorld.username;
        String oldPassword = GameWorld.password;
        String oldTelephone = GameWorld.phoneNumber;
        GameForm gameForm = GameForm.createBindEmail(oldTelephone);
        Message formMsg = GameForm.waitForGameForm(gameForm);
        if(formMsg != null) {
            String newTelephone = formMsg.getString();
            Message msg = MsgHandler.createBindMail(oldUsername, oldPassword, newTelephone);
            // 等待处理
            if(MsgHandler.waitForRequest(msg)) {
                // The entered email is stored in the phoneNumber fields and saved. Success is
                // taken from the request alone; the reply is not read.
                GameWorld.phoneNumber = newTelephone;
                GameWorld.tempPhoneNumber = GameWorld.phoneNumber;
                GameStore.saveSystem();

                String info = Utilities.manageString("您的申请已提交，请在30分钟内登录邮箱进行下一步操作。"
                        + "\n您绑定的邮箱是/cff00d2%U/p!\n请谨记!", GameWorld.phoneNumber);
                UIHandler.alertMessage(info);
                result = true;
            }
        }
        return result;
    }
    /** 玩家角色管理 */
    public static void doPlayerManage() {
        Vector menuList = new Vector();
        Vector eventList = new Vector();
        Tool.addChoiceMenu(menuList, "返回",        eventList, -1);
        Tool.addChoiceMenu(menuList, "重置密码",    eventList, 21056);
        Tool.addChoiceMenu(menuList, "寻回账号",    eventList, 21057);
        Tool.addChoiceMenu(menuList, "修改密码",    eventList, 21059);
        Tool.addChoiceMenu(menuList, "解除绑定",    eventList, 21058);
        String[] menuStr = Tool.getStringArrayByVector(menuList);
        int menuWidth = Utilities.getMenuWidth(menuStr);
        // The menu width gets 40 extra units of padding around the widest entry. Each event id is
        // handled through the shared UIAction instance.
        UIHandler.createChoiceMenu(menuStr, eventList, menuWidth + 40, UIAction.getUIActionInstance(), (byte)75, null);
    }
    /** 重置密码 */
    public static boolean doResetPassword() {
        boolean result = false;
        // Opens the login connection only if it is not already open; if that fails, nothing is
        // sent.
        if(!MsgHandler.isOpenLoginConn() && !MsgHandler.openLoginServer()) {
            UIHandler.alertMessage("连接失败，请稍候重试！");
        } else {
            Message msg = MsgHandler.createBindPhone((byte)1);
            // 等待处理
            if(MsgHandler.waitForRequest(msg)) {
                msg = MsgHandler.getReceiveMsg();
                if(msg != null) {
                    String info = msg.getString();
                    // 创建UI
                    GameForm gameForm = GameForm.createResetPassword(info);
                    Message formMsg = GameForm.waitForGameForm(gameForm);
                    if(formMsg != null) {
                        // 用户名和邮箱
                        String username = formMsg.getString();
                        String bindEmail = formMsg.getString();

                        if(MsgHandler.waitForRequest(MsgHandler.createResetPassword(username, bindEmail))) {
                            UIHandler.alertMessage("您的申请已提交，请登录邮箱查看信息。");
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }
    /** 寻回账号 */
    public static boolean doFindAccount() {
        boolean result = false;
        if(!MsgHandler.isOpenLoginConn() && !MsgHandler.openLoginServer()) {
            UIHandler.alertMessage("连接失败，请稍候重试！");
        } else {
            Message msg = MsgHandler.createBindPhone((byte)2);
            // 等待处理
            if(MsgHandler.waitForRequest(msg)) {
                msg = MsgHandler.getReceiveMsg();
                if(msg != null) {
                    String info = msg.getString();
                    // 创建UI
                    GameForm gameForm = GameForm.createFindAccount(info);
                    Message formMsg = GameForm.waitForGameForm(gameForm);
                    if(formMsg != null) {
                        // 邮箱
                        String bindEmail = formMsg.getString();
                        if(MsgHandler.waitForRequest(MsgHandler.createFindAccount(bindEmail))) {
                            UIHandler.alertMessage("您的申请已提交，请登录邮箱查看信息。");
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }
    /** 修改密码 */
    public static boolean doChangePassword() {
        boolean result = false;
        GameForm gameForm = GameForm.createChangePassword();
        Message formMsg = GameForm.waitForGameForm(gameForm);
        if(formMsg != null) {
            String username = formMsg.getString();
            String password = formMsg.getString();
            String newPassword = formMsg.getString();

            // The form is filled in before the connection check, so a failed connection discards
            // what was entered.
            if(!MsgHandler.isOpenLoginConn() && !MsgHandler.openLoginServer()) {
                UIHandler.alertMessage("连接失败，请稍候重试！");
            } else {
                // Reuses the modify-name request with an empty new username and only a new
                // password.
                Message msg = MsgHandler.createModifyPlayerName(username, password, "", newPassword);
                // 等待处理
                if(MsgHandler.waitForRequest(msg)) {
                    msg = MsgHandler.getReceiveMsg();
                    if(msg != null) {
                        byte resultCode = msg.getByte();
                        if(resultCode < 0) {
                            UIHandler.errorMessage(msg.getString());
                        } else {
                            // 修改成功
                            if(GameWorld.username != null && GameWorld.username.equals(username)) {
                                GameWorld.password = newPassword;
                                GameWorld.tempPassword = newPassword;
                                GameStore.saveSystem();
                            }
                            UIHandler.alertMessage("密码修改成功！");
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }
    /** 解除绑定 */
    public static boolean doCancelBind() {
        boolean result = false;
        if(!MsgHandler.isOpenLoginConn() && !MsgHandler.openLoginServer()) {
            UIHandler.alertMessage("连接失败，请稍候重试！");
        } else {
            Message msg = MsgHandler.createBindPhone((byte)3);
            // 等待处理
            if(MsgHandler.waitForRequest(msg)) {
                msg = MsgHandler.getReceiveMsg();
                if(msg != null) {
                    String info = msg.getString();
                    // 创建UI
                    GameForm gameForm = GameForm.createCancelBind(info);
                    Message formMsg = GameForm.waitForGameForm(gameForm);
                    if(formMsg != null) {
                        // 用户名和密码
                        String username = formMsg.getString();
                        String password = formMsg.getString();

                        if(MsgHandler.waitForRequest(MsgHandler.createCancelBind(username, password))) {
                            UIHandler.alertMessage("您的申请已提交，请在30分钟内登录邮箱进行下一步操作。");
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }
    /* 锁定和解锁玩家 */
    public static boolean doLockUser(boolean isLock) {
        boolean result = false;
        GameForm gameForm = GameForm.createLockUser();
        Message formMsg = GameForm.waitForGameForm(gameForm);
        if(formMsg != null) {
            String username = formMsg.getString();
            String bindPhone = formMsg.getString();
            // As with password change, the connection is checked after the form, and a failure
            // discards the entries.
            if(!MsgHandler.isOpenLoginConn() && !MsgHandler.openLoginServer()) {
                UIHandler.alertMessage("连接失败，请稍候重试！");
            } else {
                Message msg = MsgHandler.createLockPlayer(isLock, username, bindPhone);
                if(MsgHandler.waitForRequest(msg)) {
                    UIHandler.alertMessage("您的申请已提交，请在30分钟内登录邮箱进行下一步操作。");
                    result = true;
                }
            }
        }
        return result;
    }
    /** 快速加血 */
    public static void doQuickAddHP(Player player) {
        if(player != null) {
            try {
                int hp = player.get(2);
                int hpMax = player.get(18);
                if(hp >= hpMax) {
                    WorldMessage.addSystemChat("生命值满,不需要使用恢复物品");
                } else {
                    Vector itemList = PlayerBag.getQuickHPItemVector(GameWorld.myPlayer);
                    if(itemList != null && itemList.size() > 0) {
                        boolean isQuit = false;
                        StringBuffer sb = new StringBuffer();
                        for(int i = 0; i < itemList.size(); i++) {
                            Item item = (Item)itemList.elementAt(i);
                            if(item != null) {
                                int num = 0;
                                // The quantity is read once, so the loop limit stays fixed while
                                // items are used.
                                int maxNum = item.quantity;
                                for(int j = 0; j < maxNum; j++) {
                                    // Items come from myPlayer's bag while HP is read from the
                                    // given player.
                                    boolean isSuccess = GameWorld.doWorldUseItemAction(GameWorld.myPlayer, item, false);
                                    // A failed use or reaching full HP stops both this item and
                                    // all later items.
                                    if(!isSuccess) {
                                        isQuit = true;
                                        break;
                                    }
                                    int hp1 = player.get(2);
                                    num++;
                                    if(hp1 >= hpMax) {
                                        isQuit = true;
                                        break;
                                    }
                                }
                                // Records how many of each item were actually used, including zero
                                // when the first use failed.
                                sb.append(Utilities.manageString("使用%U x %U", new String[] {item.getNameInfo(), num + ""})).append("\n");
                                if(isQuit) {
                                    break;
                                }
                            }
                        }
                        WorldMessage.addPointMsg(sb.toString());
                    } else {
                        WorldMessage.addSystemChat("没有回血的物品");
                    }
                }
            } catch(Exception e) {}
        }
    }
    /**
     * 快速装备宠物, 背包中只有一只宠物时自动装备
     */
    public static boolean doQuickEquipPet(Player player) {
        boolean result = false;
        if(player != null) {
            PlayerBag bag = player.bag;
            // Only acts when slot 1 is empty, and scans slots 30 to bagEnd inclusive for type-20
            // items.
            if(bag != null && bag.getItem(1) == null) {
                Item petItem = null;
                int count = 0;
                for(int pos = 30; pos <= bag.bagEnd; pos++) {
                    Item item = bag.getItem(pos);
                    if(item != null && item.type == 20) {
                        petItem = item;
                        count++;
                    }
                }
                // Equips only when exactly one such item exists; with zero or several, nothing
                // changes and the method returns false.
                if(count == 1) {
                    GameWorld.doEquipAction(player, petItem);
                    result = true;
                }
            }
        }
        return result;
    }

    /** 返回模型的移动速度 */
    public static byte getSpeed(Model model) {
        // Only the own player uses myMoveSpeed; every other model moves at a fixed 4.
        return model == myPlayer ? myMoveSpeed : (byte)4;
    }
    
}
