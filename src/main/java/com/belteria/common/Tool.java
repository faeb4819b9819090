/*
 * Static helpers built around PipActivity.DEFAULT_ACTIVITY: starting camera and gallery pickers
 * whose results come back under the request codes defined here, shrinking a picked photo to fit
 * 320x240 (240x320 when upright) and JPEG-encoding it, scaling and recycling lcdui Images,
 * checking connectivity, keeping one payment record in SharedPreferences, and reading carrier,
 * model and CPU frequency. Many methods dereference DEFAULT_ACTIVITY without a null check, so it
 * must be set before they run. compressImage takes its options from getSizeOpt, which seeds its
 * sample size from getOptRatio. The camera listener and output path sit in static fields so they
 * outlive the call that set them.
 */
package com.belteria.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import com.solmetro.mmo2.PipActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public class Tool {
  
  public static final int QIHOO_REQUEST_CODE = oldQiHooGameManager.QIHOO_REQUEST_CODE;
  public static final int QIHOO_PAY_REQUEST_CODE = oldQiHooGameManager.QIHOO_PAY_REQUEST_CODE;
  public static final int HUAWEI_REQUEST_CODE = 100;
  /**
   * Request codes passed to startActivityForResult; the activity result arrives with the same
   * code, which tells camera captures from gallery picks.
   */
  public static final int SELECT_PICTURE_FROM_CAMERA = 600;
  public static final int SELECT_PICTURE_FROM_FILE = 605;
  public static final int ESURFING_REQUEST_CODE = 201;
  public static GameListener gameListener = null;
  public static final String TAB = "WORLD";
  /**
   * Static, so each enterCamera call replaces the previously stored listener.
   */
  public static CameraListener cameraLister = null;
  /**
   * Both null when external storage was not mounted at the last enterCamera call; otherwise the
   * east folder and its camera.jpg.
   */
  public static String cameraPhotoPath = null;
  public static String cameraPhotoFileName = null;
  /**
   * Landscape bounding box for compressed photos; getSizeOpt and getOptRatio swap the two sides
   * for images taller than wide.
   */
  public static final int PHOTO_MAX_WIDTH = 320;
  public static final int PHOTO_MAX_HEIGHT = 240;
  public static final int APPCHINA_REQUEST_CODE = 199;
  
	public static final int CHINA_MOBILE = 1;
	public static final int CHINA_TELECOM = 2;
	public static final int CHINA_UNICOM = 3;
	
  public static void setGameListener(GameListener listener){
    gameListener = listener;
  }
  
  
  public static boolean enterCamera(CameraListener listener){
    boolean camerOn = false;
    try {
      cameraLister = listener;
      // Only with mounted external storage is the camera told where to write; otherwise the intent
      // carries no EXTRA_OUTPUT and the path fields are cleared.
      boolean sdCardExist = Environment.getExternalStorageState().equals(
          android.os.Environment.MEDIA_MOUNTED);
      if (sdCardExist) {
      	cameraPhotoPath = Environment.getExternalStorageDirectory().getPath()+"/east/";
      	cameraPhotoFileName = cameraPhotoPath + "camera.jpg";
      	File dirfile = new File(cameraPhotoPath);
		    if(!dirfile.exists()){
		    	dirfile.mkdirs();
		    }
		    File pFile = new File(cameraPhotoFileName);
		    // Deletes the previous capture so the same path is reused for each shot.
		    if(pFile.exists()){
		    	pFile.delete();
		    }
		    Intent i = new Intent(
		        "android.media.action.IMAGE_CAPTURE");
		    Uri tempUri = Uri.fromFile(pFile);
        i.putExtra(MediaStore.EXTRA_OUTPUT,tempUri); 
		    PipActivity.DEFAULT_ACTIVITY.startActivityForResult(i, SELECT_PICTURE_FROM_CAMERA);
      }
      else{
        cameraPhotoPath = null;
        cameraPhotoFileName = null;
      	Intent i = new Intent(
        		    "android.media.action.IMAGE_CAPTURE");
        PipActivity.DEFAULT_ACTIVITY.startActivityForResult(i, SELECT_PICTURE_FROM_CAMERA);
      }
      // True only means the intent started without throwing; the photo itself arrives later
      // through the activity result.
      camerOn = true;
    } catch (Exception e) {
      e.printStackTrace();
      camerOn = false;
    }
    return camerOn;
  }
  
  public static boolean enterPictureDir(){
  	boolean opened = false;
  	try {
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.setType("image/*");
		PipActivity.DEFAULT_ACTIVITY.startActivityForResult(i, SELECT_PICTURE_FROM_FILE);
		opened = true;
	} catch (Exception e) {
		opened = false;
		e.printStackTrace();
	}
	return opened;
  }
  
  public static byte[] compressImage(Context context,Uri currentPhotoUri){
      byte[] data = null;
      try {
        // The options come back with inJustDecodeBounds off and the sample size chosen, so this
        // decode yields a reduced bitmap.
        BitmapFactory.Options options = getSizeOpt(currentPhotoUri);
        
        System.out.println("compressImage() (80)options.inSampleSize = "+options.inSampleSize);
        System.out.println("compressImage() (80)options.outWidth = "+options.outWidth);
        System.out.println("compressImage() (80)options.outHeight = "+options.outHeight);
        InputStream is = context.getContentResolver().openInputStream(currentPhotoUri);
        Bitmap bm = BitmapFactory.decodeStream(is,null,options);
        is.close();
        // decodeStream gives null when the data cannot be decoded as an image, and the method then
        // returns null.
        if(bm == null){
          return data;
        }
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // JPEG at quality 80; these bytes are the result, and any exception along the way yields
        // null instead.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, o);
        data = o.toByteArray();
        if(data == null){
          return null;
        }else{
          System.out.println("compressImage() "+data.length);
        }
      } catch (Exception e) {
        e.printStackTrace();
        data = null;
      }
      return data;
  }
  
  public static BitmapFactory.Options getSizeOpt(Uri uri) throws IOException {
    Context context = PipActivity.DEFAULT_ACTIVITY.getApplicationContext();
    InputStream is = context.getContentResolver().openInputStream(uri);
    BitmapFactory.Options opt = new BitmapFactory.Options();
    // getOptRatio reads and closes this stream, so a fresh one is opened for the bounds decode
    // below.
    opt.inSampleSize = (int)getOptRatio(is);

    // Bounds-only decode: fills outWidth and outHeight for the current inSampleSize without
    // allocating pixels.
    opt.inJustDecodeBounds = true;
    is = context.getContentResolver().openInputStream(uri);
    BitmapFactory.decodeStream(is, null,opt);
    is.close();
    int displayWidth = PHOTO_MAX_WIDTH;
    int displayHeight = PHOTO_MAX_HEIGHT;
    // Images taller than wide are measured against 240x320 instead of 320x240.
    if(opt.outHeight > opt.outWidth){
      displayWidth = PHOTO_MAX_HEIGHT;
      displayHeight = PHOTO_MAX_WIDTH;
    }
    // Raises the sample size one step at a time and re-reads bounds from a new stream, since each
    // decode consumes its stream, until both sides fit the box.
    while (opt.outWidth > displayWidth || opt.outHeight > displayHeight){
      opt.inSampleSize++;
      is = context.getContentResolver().openInputStream(uri);
      BitmapFactory.decodeStream(is, null,opt);
      is.close();
    }
    // Switched back off so the caller's decode with these options produces pixels.
    opt.inJustDecodeBounds = false;
    return opt;
  }
  
  /**
   * Reads the bounds from is, closes it, and returns a starting sample size: a whole-number
   * quotient of an image side by a box side, or 0 when the image already fits.
   */
  public static double getOptRatio(InputStream is){
    BitmapFactory.Options opt = new BitmapFactory.Options();
    opt.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(is, null,opt);
    try {
      is.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    int optionWidth = opt.outWidth;
    int optionHeight = opt.outHeight;
    int displayWidth = PHOTO_MAX_WIDTH;
    int displayHeight = PHOTO_MAX_HEIGHT;
    if(optionHeight > optionWidth){
      displayWidth = PHOTO_MAX_HEIGHT;
      displayHeight = PHOTO_MAX_WIDTH;
    }
    System.out.println("compressImage() displayWidth = "+displayWidth+", displayHeight="+displayHeight);
    System.out.println("compressImage() optionWidth = "+optionWidth+", optionHeight="+optionHeight);
    // Each quotient divides ints, so the fraction is dropped before widening to double. Landscape
    // 1280x960: 1280/320=4 and 960/240=4, returns 4. Portrait 960x1280 uses the 240x320 box and
    // the else branch: 1280/240=5 and 960/320=3, returns 5.
    if(optionWidth > displayWidth || optionHeight > displayHeight){
      double widthRatio,heightRatio;
      if(optionWidth > optionHeight){
        widthRatio = optionWidth / displayWidth;
        heightRatio = optionHeight / displayHeight;
      }else{
        widthRatio = optionHeight / displayWidth;
        heightRatio = optionWidth / displayHeight;
      }
      if(widthRatio == heightRatio){
        return heightRatio;
      }else{
        return widthRatio;
      }
    }
    // BitmapFactory treats a sample size below 1 as 1, so 0 means no reduction.
    return 0;
  }
  
  public static void drawZoomImage(javax.microedition.lcdui.Graphics g,
                                   javax.microedition.lcdui.Image img,int w,int h,boolean rate){
    g.drawZoomImage(img, w, h, rate);
  }
  
  /**
   * @param img 需要拉伸的Image
   * @param newWidth 拉伸的目标宽度
   * @param newHeight 拉伸的目标高度
   * @param rate 是否保持宽高比
   * @return
   */
  public static javax.microedition.lcdui.Image zoomImage(javax.microedition.lcdui.Image img,int newWidth, int newHeight,boolean rate) {
    // A null Image, or one with no backing bitmap, gives null.
    if(img == null){
      return null;
    }else if(img.getBitmap() == null){
      return null;
    }
    Bitmap bgimage = img.getBitmap();
    // 获取这个图片的宽和高
    int width = bgimage.getWidth();
    int height = bgimage.getHeight();
    // 创建操作图片用的matrix对象
    Matrix matrix = new Matrix();
    // 计算缩放比例
    float sx = (float) newWidth / width;
    float sy = (float) newHeight / height;
    // With rate set, both factors become the smaller one, keeping the aspect ratio and fitting
    // inside newWidth x newHeight. For 200x100 into 100x100, sx=0.5 and sy=1.0 both become 0.5,
    // giving 100x50.
    if(rate){
      if(sx > sy){
        sx = sy;
      }
      if(sy > sx){
        sy = sx;
      }
    }
    // 设置缩放比例
    matrix.postScale(sx, sy);
    // 建立新的bitmap，其內容是对原bitmap的縮放后的图
    Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, width, height, matrix,true);
    // Wraps the scaled bitmap in a new Image; the source bitmap is not recycled here,
    // distoryBitmap does that.
    img = new javax.microedition.lcdui.Image(bitmap);
    return img;
  }
  
  /**
   * Recycles the backing bitmap once; later calls with the same Image do nothing, and a recycled
   * bitmap can no longer be drawn.
   */
  public static void distoryBitmap(javax.microedition.lcdui.Image img){
    if(img != null){
      if(img.getBitmap() != null){
        if(!img.getBitmap().isRecycled()){
          img.getBitmap().recycle();
        }
      }
    }
  }
  
  /**
   * Looked up on first use and reused; stays null, and is looked up again next call, if the
   * service lookup returns null.
   */
  static ConnectivityManager manager = null;
  public static boolean isConnectAble(){
		if(manager == null){
			manager = (ConnectivityManager)PipActivity.DEFAULT_ACTIVITY.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		if(manager == null){
			return false;
		}else{
			NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// Counts a network as up while it is still connecting, unlike isConnect, which needs
			// the active network fully connected.
			boolean isMobile = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
			boolean isWifi = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
			
			Log.d(TAB, "Tool.isConnectAble() isMobile="+isMobile+" isWifi="+isWifi);
			return (isMobile||isWifi);
		}
  }
	
  public static void setTextField(TextField field,String var){
    if(field != null){
      field.setThreadString(var);
    }
  }
  
  public static void doSaveMMPayInfo(int defineid,String orderid) {
  	if(PipActivity.DEFAULT_ACTIVITY != null){
  		// Mode 0 is private to the app; there is a single record, so each save overwrites the
  		// previous defineid and orderid, and commit writes synchronously.
  		SharedPreferences userInfo = PipActivity.DEFAULT_ACTIVITY.getSharedPreferences("shared_cmccmmpay", 0);
  		if(userInfo != null){
  			System.out.println("111111111111111====Tool.doSaveMMPayInfo()defineid "+defineid+" ,orderid= "+orderid);
  			SharedPreferences.Editor edit = userInfo.edit();
  			edit.putInt("defineid", defineid);
  			edit.putString("orderid", orderid);
  			edit.commit();
  		}
  	}
  }
  
  public static void doDelMMPayInfo() {
  	if(PipActivity.DEFAULT_ACTIVITY != null){
  		SharedPreferences userInfo = PipActivity.DEFAULT_ACTIVITY.getSharedPreferences("shared_cmccmmpay", 0);
  		if(userInfo != null){
  			System.out.println("111111111111111====Tool.doDelMMPayInfo()");
  			SharedPreferences.Editor edit = userInfo.edit();
  			// Writes the same -1 and empty string that doGetMMPayInfo uses as defaults, so a
  			// cleared record reads the same as one never saved.
  			edit.putInt("defineid", -1);
  			edit.putString("orderid", "");
  			edit.commit();
  		}
  	}
  }
  
  /**
   * Returns null when DEFAULT_ACTIVITY is null; otherwise an MMBill in which defineid -1 and an
   * empty orderid mean no record is saved.
   */
  public static MMBill doGetMMPayInfo() {
  	MMBill mb = null;
   	if(PipActivity.DEFAULT_ACTIVITY != null){
   		SharedPreferences userInfo = PipActivity.DEFAULT_ACTIVITY.getSharedPreferences("shared_cmccmmpay", 0);
   		if(userInfo != null){
   			mb = new MMBill();
   			
   			int defineid = userInfo.getInt("defineid", -1);
   			String orderid = userInfo.getString("orderid", "");
   			
   			mb.defineid = defineid;
   			mb.orderid = orderid;
   			System.out.println("111111111111111====Tool.doGetMMPayInfo() "+defineid+" ,orderid= "+orderid);
   		}
   	}
		return mb;
	}
  
  public static void doSendMsg(String msg){
  	SmsManager smsManager = SmsManager.getDefault();
  	// Sends msg as a text SMS to a fixed number with no sent or delivery intents, so the caller
  	// learns nothing of the outcome.
  	smsManager.sendTextMessage("106588992", null, msg, null, null);
  }
  
  public static void doUrlRequest(String url){
    try {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      Uri content_url = Uri.parse(url);
      intent.setData(content_url);
      // Any failure, such as no app able to open the URL, is swallowed silently.
      PipActivity.DEFAULT_ACTIVITY.startActivity(intent);
    } catch (Exception e) {
    }
  }
  
  public static String getPhoneModel() {
  	// Brand and model joined by @, as BRAND@MODEL.
  	return Build.BRAND + "@" + Build.MODEL;
  }
  
  
  /**
   * 功能：获取网络运营商 返回：网络运营商id，-1：未知，1：移动，2：电信，3：联通
   */
  public static int getNetSp() {
  	TelephonyManager manager = (TelephonyManager) PipActivity.DEFAULT_ACTIVITY.getSystemService(Context.TELEPHONY_SERVICE);
  	// An absent or unknown SIM returns -1 before the subscriber id is read.
  	int st = manager.getSimState();
  	if ((st == TelephonyManager.SIM_STATE_ABSENT)
  			|| (st == TelephonyManager.SIM_STATE_UNKNOWN)) {
  		return -1;
  	}
  	// 获得sim卡网络运营商
  	String IMSI = manager.getSubscriberId();
  	int netSpId = -1;
  	// 判断运营商
  	if (IMSI != null && !"".equals(IMSI)) {
  		// The IMSI prefix decides the result: 46000 or 46002 give CHINA_MOBILE (1), 46001 gives
  		// CHINA_UNICOM (3), 46003 gives CHINA_TELECOM (2); a null, empty or other id stays -1.
  		if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
  			// 中国移动
  			netSpId = CHINA_MOBILE;
  		} else if (IMSI.startsWith("46001")) {
  			// 中国联通
  			netSpId = CHINA_UNICOM;
  		} else if (IMSI.startsWith("46003")) {
  			// 中国电信
  			netSpId = CHINA_TELECOM;
  		} else {
  			netSpId = -1;
  		}
  	}
  	return netSpId;
  }
  
  public static String getCurCpuFreq() {
		String result = null;
		FileReader fr = null;
		try {
			fr = new FileReader(
					"/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
			BufferedReader br = new BufferedReader(fr);
			// Only the first line is read and trimmed; an empty file makes readLine return null,
			// trim then throws, and the catch leaves the result null. The text is returned
			// unparsed.
			String text = br.readLine();
			result = text.trim();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	
		return result;
	}
  
  public static boolean doCheckNetWorking(){
  	boolean isCon = false;
  	// A null DEFAULT_ACTIVITY returns false without showing any dialog.
  	if(PipActivity.DEFAULT_ACTIVITY != null){
  		if(isConnect(PipActivity.DEFAULT_ACTIVITY)){
  			isCon = true;
  		}else{
    		// Back cannot dismiss this dialog; show does not block, so the method returns false at
    		// once while the dialog stays up.
    		new AlertDialog.Builder(PipActivity.DEFAULT_ACTIVITY)
    		.setCancelable(false)
    		.setTitle("网络错误")
    		.setMessage("网络连接失败，请检查网络连接")  
    		.setPositiveButton("退出", new DialogInterface.OnClickListener() { 
    			@Override 
    			public void onClick(DialogInterface dialog, int which) {
    				// Whatever the value of which, the button kills the process and exits.
    				if(which == KeyEvent.KEYCODE_SEARCH){
    					android.os.Process.killProcess(android.os.Process.myPid());
    		        System.exit(0);
    		      }else{
        			android.os.Process.killProcess(android.os.Process.myPid());
   		        System.exit(0);
   		      } 
    			}
    		})
    		.show();
  		}
  	}
  	return isCon;
  }
  
  /* 
   *   * 检查是否有网络连接 
   *   */
   public static boolean isConnect(Context context) {  
  // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理)
     try {
  	  // Only the active network counts, and it must be both connected and in state CONNECTED; any
  	  // exception is logged and yields false.
  	  ConnectivityManager connectivity = (ConnectivityManager) context
  	      .getSystemService(Context.CONNECTIVITY_SERVICE);
  	  if (connectivity != null) {
  	    // 获取网络连接管理的对象 
  	    NetworkInfo info = connectivity.getActiveNetworkInfo();
  	    if (info != null && info.isConnected()) {
  	      // 判断当前网络是否已经连接
  	      if (info.getState() == NetworkInfo.State.CONNECTED) {  
  	        return true;
  	}
  	}
  	} } catch (Exception e) {
  	Log.v("error", e.toString());
  	System.out.println(e.toString());
  	}
  	return false;
   }
}
