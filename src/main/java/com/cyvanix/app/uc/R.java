package com.cyvanix.app.uc;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class attr {
	}

    public static final class color {
		public static final int red = 0x7f040000;
		public static final int black = 0x7f040001;
		public static final int light_gray = 0x7f040002;
		public static final int white = 0x7f040003;
		public static final int blue = 0x7f040004;
	}
	public static final class drawable {
		public static final int icon = 0x7f020000;
		public static final int icon360 = 0x7f020001;
		public static final int icon91 = 0x7f020002;
		public static final int icon_cmcc = 0x7f020003;
		public static final int icon_cmccmm = 0x7f020004;
		public static final int icon_egame = 0x7f020005;
		public static final int icon_esurfing = 0x7f020006;
		public static final int icon_lenovo = 0x7f020007;
		public static final int iconld = 0x7f020008;
		public static final int iconqq = 0x7f020009;
		public static final int iconuc = 0x7f02000a;
		public static final int iconunicom = 0x7f02000b;
	}

    public static final class id {
		public static final int midpform = 0x7f060000;
		public static final int midpgauge = 0x7f060001;
		public static final int midpgauge_label = 0x7f060002;
		public static final int midpgauge_progressbar = 0x7f060003;
		public static final int midplist = 0x7f060004;
		public static final int midplistitem = 0x7f060005;
		public static final int midplistitem_image = 0x7f060006;
		public static final int midplistitem_text = 0x7f060007;
		public static final int midpstringitem = 0x7f060008;
		public static final int midpstringitem_label = 0x7f060009;
		public static final int midpstringitem_value = 0x7f06000a;
		public static final int splash_text = 0x7f06000b;
	}

    public static final class layout {
		public static final int absolutelayout = 0x7f030000;
		public static final int commandarea = 0x7f030001;
		public static final int linearlayout = 0x7f030002;
		public static final int main = 0x7f030003;
		public static final int midpform = 0x7f030004;
		public static final int midpgauge = 0x7f030005;
		public static final int midplist = 0x7f030006;
		public static final int midplistitem = 0x7f030007;
		public static final int midpstringitem = 0x7f030008;
		public static final int scrollview = 0x7f030009;
		public static final int splash = 0x7f03000a;
		public static final int textviewcontent = 0x7f03000b;
	}
    
    public static final class string {
    	public static final int app_name = 0x7f050000;
    	
    	public static final int wait_info = 0x7f050001;
    	public static final int activity_remote_service_binding = 0x7f050002;
    	public static final int remote_call_failed = 0x7f050003;
    	public static final int partnerHint = 0x7f050004;
    	public static final int sellerHint = 0x7f050005;
    	public static final int out_trade_noHint = 0x7f050006;
    	public static final int subjectHint = 0x7f050007;
    	public static final int bodyHint = 0x7f050008;
    	public static final int total_feeHint = 0x7f050009;
    	public static final int notify_urlHint = 0x7f05000a;
    	public static final int charsetHint = 0x7f05000b;
    	public static final int signTypeHint = 0x7f05000c;
    	public static final int confirm_install_hint = 0x7f05000d;
    	public static final int confirm_install = 0x7f05000e;
    	public static final int Ensure = 0x7f05000f;
    	public static final int Cancel = 0x7f050010;
    	public static final int check_sign_failed = 0x7f050011;
    }
}
