/*
 * Holds the charge options the server offers and runs the payment flow for one that is chosen.
 * getOnlyInstance sends a pay-list request and builds a container PayInfo whose billList has one
 * entry per option, each parsed by fromBytes from the same reply. doMenuAction on an entry picks a
 * flow by opeType: the card form, or the signed Alipay order. Each flow blocks in
 * MsgHandler.waitForRequest and then reads MsgHandler.getReceiveMsg, so reply fields must be read
 * in the exact order the server writes them.
 */
package com.hz.core;

import com.hz.common.Tool;
import com.hz.main.GameForm;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.string.PowerString;
import com.hz.ui.UIHandler;
import com.belteria.common.UCGameManager;
import com.belteria.common.zfb.ZFBManager;

import java.util.Vector;

public class PayInfo {
    
	public static final byte CHARGE_TYPE_CARD = 1;

	public static final byte CHARGE_TYPE_ZHIFUBAO = 2; //支付宝

	public static final byte CHARGE_TYPE_BANK = 3;

	public static final byte CHARGE_TYPE_TENCENT = 4;

	public static final byte CHARGE_TYPE_91 = 5;

	public static final byte CHARGE_TYPE_UC_JAVA = 7;

	public static final byte CHARGE_TYPE_UC_ANDRIOD = 8;

	public static final byte CHARGE_TYPE_BAORUAN_JAVA = 17;

	public static final byte CHARGE_TYPE_QIHOO = 18;

	public static final byte CHARGE_TYPE_HUAWEI = 20;
	
	public static final byte CHARGE_TYPE_YINGYONGHUI = 15;
	
	public static final byte CHARGE_TYPE_CMCC = 29; //移动

	public static final byte CHARGE_TYPE_UNICOM = 30; //联通

	public static final byte CHARGE_TYPE_TELECOM = 31; //电信
	
	public static final byte CHARGE_TYPE_CMCC_MM = 32; //基地移动

	public static final byte CHARGE_TYPE_TELECOM_ZFB = 33; //电信支付宝
	
	public static final byte CHARGE_TYPE_TELECOM_SZF = 34; //电信手赠付

	public static final byte CHARGE_TYPE_NEW_ZHIFUBAO = 35; // 新版支付宝
    
    public static final byte CHARGE_TYPE_ESURFING = 38;//翼支付
    
    public static final byte CHARGE_TYPE_LENOVO = 39;//联想
    
	// QQ币 CHARGE_DEFINE_TYPE_TENCENT_QB
	public static final byte CHARGE_DEFINE_TYPE_TENCENT_QB = 6;

	public static final byte CHARGE_DEFINE_TYPE_TENCENT_QB_SELF = 7;

	public static final byte CHARGE_DEFINE_TYPE_TENCENT_QK = 8;

	public static final byte CHARGE_DEFINE_TYPE_TENCENT_SZ = 9;

	public static final byte CHARGE_DEFINE_TYPE_TENCENT_SMS = 10;
	
    /**
     * The container built by getOnlyInstance never reads a type, so it keeps this card default.
     */
    byte opeType = CHARGE_TYPE_CARD;

	int id;

	String title;

	String info;

	String remark;

	String aliURL;
	
	String linkId = "";

	String aliInfo;
	
	int money;
	
	/**
	 * Set only on the container from getOnlyInstance; entries made by fromBytes leave it null.
	 */
	Vector billList;
	
	private PayInfo() {
	}

	/**
	 * Reads in wire order: type byte, id int, money int, then title, info and remark strings.
	 * aliInfo is read only for the two Alipay types. A wrong field order here would shift the
	 * reads of every later entry in the list.
	 */
	public static PayInfo fromBytes(Message msg) {

		PayInfo payInfo = new PayInfo();
		payInfo.opeType = msg.getByte();
		payInfo.id = msg.getInt();
		payInfo.money = msg.getInt();
		payInfo.title = msg.getString();
		payInfo.info = msg.getString();
		payInfo.remark = msg.getString();
		if(payInfo.opeType == CHARGE_TYPE_ZHIFUBAO ||
				payInfo.opeType == CHARGE_TYPE_NEW_ZHIFUBAO){
			payInfo.aliInfo = msg.getString();
		}
		return payInfo;

	}

	public static PayInfo getOnlyInstance(){
		PayInfo payInfo = null;
		
		// Returns null both when the request fails and when no reply message is available.
		if(MsgHandler.waitForRequest(MsgHandler.createUCPayInfoList())){
			Message msg = MsgHandler.getReceiveMsg();
			if(msg == null){
				return null;
			}
			payInfo = new PayInfo();
			payInfo.billList = new Vector();
			// The count is a signed byte, so a value above 127 reads as negative and the loop adds
			// nothing.
			byte num = msg.getByte();
			for(int i=0;i<num;i++){
				payInfo.billList.addElement(fromBytes(msg));
			}
		}
		
		return payInfo;
	}
	
    public String getPayListInfo(){
    	StringBuffer sb = new StringBuffer();
    	if(billList != null){
    		// Each non-null entry adds one "title：info" line ending in a newline; with a null list
    		// the result is an empty string.
    		for(int i=0;i<billList.size();i++){
    			PayInfo pi = (PayInfo) billList.elementAt(i);
    			if(pi != null){
    			    sb.append(pi.title);
    			    sb.append("：");
    			    sb.append(PowerString.makeColorString(pi.info, 27878));
    			    sb.append("\n");
    			}
    		}
    	}
    	return sb.toString();
    }
    
	public boolean doMenuAction(){
		boolean ret = true;
		// ret starts true, so the bank case (which falls into default after its alert) and any
		// unlisted type return true without paying.
		switch (opeType) {
		case CHARGE_TYPE_CARD: // 点卡
			ret = doBillAction();
			break;
		case CHARGE_TYPE_ZHIFUBAO: // 支付宝 
		case CHARGE_TYPE_NEW_ZHIFUBAO: // 新版支付宝
			ret = doMobileZhiFuBao();
			break;
		case CHARGE_TYPE_BANK: // 银行充值
			UIHandler.alertMessage("功能尚在开发中。");
		default:
			break;

		}
		
		return ret;
	}
	
	/**
	 * The reply carries linkId, then account and sign. If reading account or sign throws, the
	 * value not yet read stays null and UCGameManager.pay is still called.
	 */
	public static boolean doUCPay(){
		boolean ret = false;
	    if(MsgHandler.waitForRequest(MsgHandler.createUCPay_Android(0))){
	        Message msg = MsgHandler.getReceiveMsg();
	        if(msg != null){
	            String linkId = msg.getString();
	            String account = null;
	            String sign = null;
	            try {
	            	account = msg.getString();
	            	sign = msg.getString();
				} catch (Exception e) {
					e.printStackTrace();
				}
	            
	            UCGameManager.pay(linkId,account,sign);
	            ret = true;
	        }
	    }
        
        return ret;
	}
	
	

	/**
	 * 点卡充值
	 */
	public boolean doBillAction() {
		
		boolean ret = false;
		
		GameForm gameForm = GameForm.createBillForm(title,remark);
		// A null result means the form returned no entries, so no bill request is sent and false
		// is returned.
		Message msg = GameForm.waitForGameForm(gameForm);
		if(msg != null){
			String billNo = msg.getString();
			String billPwd = msg.getString();
			// The bill id comes from this entry; the server's reply string is shown as an alert.
			msg = MsgHandler.createPayInfoBill(id,billNo,billPwd);
			if(MsgHandler.waitForRequest(msg)){
				msg = MsgHandler.getReceiveMsg();
				if(msg != null){
					String str = msg.getString();
					UIHandler.alertMessage(str);
					ret = true;
				}
			}
		}
	
		return ret;

	}

	/**
	 * 支付宝充值
	 */
	public boolean doZhiFuBaoAction(){
		
		boolean ret = false;
		
		// aliInfo is filled only for Alipay types, so on other entries the alert gets null.
		UIHandler.alertMessage(aliInfo);
		
		Message msg = MsgHandler.createPayInfoZhiFuBao(id);
        
        if(MsgHandler.waitForRequest(msg)){
        	msg = MsgHandler.getReceiveMsg();
        	if(msg != null){
        		String url = msg.getString();
        		// The reply's first string is a URL opened through the platform.
        		Tool.platformRequest(url);
        		ret = true;
        	}
        }
        
		return ret;
	}
	
	/**
	 * 支付宝充值
	 */
	public boolean doMobileZhiFuBao(){
		
		boolean ret = false;
		
		Message msg = MsgHandler.createPayInfoNewAndroidFuBao(id);
        if(MsgHandler.waitForRequest(msg)){
        	msg = MsgHandler.getReceiveMsg();
        	if(msg != null){
        		// skip the seven unused order fields preceding the signed order string
        		msg.getString();
        		msg.getString();
        		msg.getString();
        		msg.getString();
        		msg.getString();
        		msg.getString();
        		msg.getString();
        		
        		// The eighth reply string is the signed order handed to ZFBManager.doPay.
        		String sign = msg.getString();
        		ZFBManager.doPay(sign);
        		ret = true;
        	}
        }
        
		return ret;
	}

	/**
	 * Returns the stored vector itself, so changes made by the caller affect this container.
	 */
	public Vector getBillList() {
		return billList;
	}

	public String getTitle() {
		return title;
	}

	public String getInfo() {
		return info;
	}
    
}
