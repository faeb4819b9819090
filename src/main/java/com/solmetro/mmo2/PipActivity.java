/*
 * Runs a J2ME MIDlet inside an Android activity and serves as its Toolkit. onCreate sets up the
 * full-screen window and splash view, sends System.out and System.err to log streams, registers a
 * screen on/off receiver that pauses music, and runs each SDK manager's check. The first onResume
 * creates the MIDlet on a worker thread from the MIDlet-Class entry of jad.properties and starts
 * it, later resumes restart it, and onPause and onDestroy pause and destroy it. The screenChanged
 * flag is set on a configuration change and cleared on pause, which keeps a rotation from building
 * or destroying the MIDlet. invokeAndWait runs work on the thread that ran onCreate by posting to
 * its handler and blocking on a shared lock.
 */
package com.solmetro.mmo2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvanix.app.uc.R;
import com.belteria.android.io.LogOutputStream;
import com.belteria.android.lcdui.Toolkit;
import com.belteria.common.AppChinaManager;
import com.belteria.common.BRManager;
import com.belteria.common.CmccManager;
import com.belteria.common.ESurfingManager;
import com.belteria.common.EgameFeeManager;
import com.belteria.common.FreeSkyGameManager;
import com.belteria.common.HuaWeiGameManager;
import com.belteria.common.LeDouManager;
import com.belteria.common.LenovoManager;
import com.belteria.common.MusicManager;
import com.belteria.common.NineOneGameManager;
import com.belteria.common.QQGameManager;
import com.belteria.common.QiHooGameManager;
import com.belteria.common.Tool;
import com.belteria.common.UCGameManager;
import com.belteria.common.oldQiHooGameManager;
import com.belteria.common.zfb.ZFBManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

@SuppressLint({ "HandlerLeak" })
public class PipActivity  extends Activity implements Toolkit{
	// True from onResume until onStop.
	public static boolean isActive = false;
	// Volatile because the worker thread started in onResume writes it while the UI thread reads
	// it.
	private volatile MIDlet midlet;
	// Set just before the creation thread starts and never cleared in this class, so one instance
	// starts at most one creation thread even if onResume runs again before the MIDlet exists.
	private boolean midletCreating;
	private static final String JAD_PROPERTIES="jad.properties";
	private static final String MIDLET_PROPERTY="MIDlet-Class";
	public static PipActivity DEFAULT_ACTIVITY=null;
	private static final Font DEFAULT_FONT = Font.getDefaultFont();
	public static View defaultView;
	private Handler handler;
	private Thread eventThread;
	private static final String SYSTEM_ERR = "System.err";
	private static final String SYSTEM_OUT = "System.out";
	public AudioManager audioMgr;
	public static int maxVolume;
	// Filled by initScreen from the default display; orientation is the display rotation value,
	// not a Configuration constant.
	public static int displayWidth, displayHeight, orientation;
	// Read from the jad properties in createMIDlet; the value "23201" sends the exit confirmation
	// down the CmccManager path.
	public static String cp="";
	CmccManager cmccManager;
	public static File baseDir;
	public static TextView splash_text=null;
	// Holds an options menu created before the MIDlet exists; createMIDlet hands it over and
	// clears it.
	private Menu menu;
	// Set by setCurrentDisplay; onKeyDown checks whether it is a Form to decide how Back is
	// handled.
	public Displayable curDisplay;
	boolean screenChanged;
	private static String SCREEN_CHANGED="screenChanged";
	private static String HAS_START="HasStart";
	// Kept so onResume and onRestart can read and clear the HAS_START flag in the same bundle
	// onCreate received.
	private Bundle scicle;
	// Each construction replaces the static DEFAULT_ACTIVITY, so static callers such as the screen
	// receiver reach the newest instance.
	public PipActivity(){
		DEFAULT_ACTIVITY=this;
	}
	// HAS_START is always written as true here, so any later onCreate that gets this bundle knows
	// it is a restore.
	protected void onSaveInstanceState (Bundle outState)  {
		super.onSaveInstanceState(outState);
		Log.d("PipActivity","&&&& ============== onSaveInstanceState(), screenChanged=" +screenChanged);
		outState.putBoolean(SCREEN_CHANGED, screenChanged);
		outState.putBoolean(HAS_START, true);
	}
	
	protected void onCreate(Bundle icicle) {
		Log.d("","&&&&&&&&&&&&&&&&&&==== onCreate() =====&&&&&&&&&&&&&&&&&&&&&&");
		scicle=icicle;
		// A restored bundle with HAS_START set is cleared, because a new instance has no MIDlet
		// yet, so it runs the full setup below.
		if(scicle!=null){
			boolean has_start=scicle.getBoolean(HAS_START);
			Log.d("onCreate()", "onCreate(), icicle="+has_start);
			if(scicle.getBoolean(HAS_START)){
				Log.d("onCreate()", " back form View Pause!!!!!!!!");
				scicle.putBoolean(HAS_START, false);
				scicle.putBoolean(SCREEN_CHANGED, false);
			}
			screenChanged=scicle.getBoolean(SCREEN_CHANGED);
			Log.d("onCreate()", "icicle: screenChanged="+screenChanged);
			if(screenChanged){//横竖屏幕切换
				Log.d("onCreate()", "screenChanged have change!!!!!!!!!!!!");
				initScreen();
				screenChanged=false;
				return;
			}
		}
		// Keeps the display on while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// On screen off, music is paused. On unlock, it resumes only when the top task's activity
		// belongs to this package, so it stays silent if another app is in front.
		BroadcastReceiver mBatInfoReceiver =new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action=intent.getAction();
				if(Intent.ACTION_SCREEN_ON.equals(action)){
					Log.d("ScreenReceiver","--------ACTION_SCREEN_ON");
				}else if(Intent.ACTION_SCREEN_OFF.equals(action)){
					MusicManager.pauseMusic(true);
					Log.d("ScreenReceiver","--------ACTION_SCREEN_OFF");
				}else if(Intent.ACTION_USER_PRESENT.equals(action)){
					ActivityManager am = (ActivityManager) DEFAULT_ACTIVITY.getSystemService(Context.ACTIVITY_SERVICE);
					List<RunningTaskInfo> runningTasks = am.getRunningTasks(1);
					if (runningTasks.size()>0) {
						if(runningTasks.get(0).topActivity.getPackageName().equals(DEFAULT_ACTIVITY.getPackageName())){
							MusicManager.pauseMusic(false);
						}
					}
					Log.d("ScreenReceiver","--------ACTION_USER_PRESENT");
				}
			}
		};
		 IntentFilter screenOnFilter = new IntentFilter();
	        screenOnFilter.addAction(Intent.ACTION_SCREEN_ON);
	        screenOnFilter.addAction(Intent.ACTION_SCREEN_OFF);
	        screenOnFilter.addAction(Intent.ACTION_USER_PRESENT);
	        registerReceiver(mBatInfoReceiver, screenOnFilter);
		super.onCreate(scicle);
		handler=new Handler();
		// Records the thread running onCreate, the main thread; invokeAndWait compares the caller
		// against it.
		eventThread = Thread.currentThread();
		baseDir = getBaseContext().getFilesDir();
		
		LogOutputStream los;

		// Redirects both standard streams into LogOutputStream so output printed by MIDlet code
		// reaches the log.
		los = new LogOutputStream(SYSTEM_ERR);
		System.setErr(new PrintStream(los));

		los = new LogOutputStream(SYSTEM_OUT);
		System.setOut(new PrintStream(los));
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);   
		requestWindowFeature(Window.FEATURE_NO_TITLE);   //去除标题栏  
		// The splash layout becomes the default view; getScreenWidth and getScreenHeight measure
		// this view.
		defaultView = getLayoutInflater().inflate(R.layout.splash, null, false);
		setContentView(defaultView);
		splash_text =(TextView) findViewById(R.id.splash_text);

		// Each SDK manager is given this activity to check or set itself up; the call order is
		// kept as written.
		QQGameManager.checkQQLogin(this);
		NineOneGameManager.check91Login(this);
		UCGameManager.checkUCLogin(this);

		AppChinaManager.checkAppChina(this);
		LeDouManager.checkLeDou(this);
		QiHooGameManager.check360(this);
		HuaWeiGameManager.chckHuaWei(this);
		FreeSkyGameManager.checkFreeSky(this);
		EgameFeeManager.doInit(this);
		CmccManager.checkCmcc(this);
		ZFBManager.ZFBInit(this);
		BRManager.checkBR(this);//博瑞

		LenovoManager.checkLenovo(this);//联想
	}
	
	// Called from the restore path of onCreate, from createMIDlet and from onConfigurationChanged,
	// so the static size reflects the latest rotation.
	private void initScreen() {
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);  
		Display display = wm.getDefaultDisplay();  
		displayWidth  = display.getWidth();
		displayHeight = display.getHeight();  //获取屏幕参数
		orientation   = display.getOrientation();//获取横竖屏
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		 Log.d("onStart()", "&&&&&&&&&============ onStart(), screenChanged="+screenChanged);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		LeDouManager.onResume();
		// isAppForeground is cleared only in onStop when no foreground process matches the
		// package, so NineOneGameManager.onResume runs only on a return from the background, not
		// on every resume.
		if(!isAppForeground){
			NineOneGameManager.onResume(this);
			isAppForeground=true;
		}
		isActive=true;
		Log.d("onResume()", "---------------- onResume(), pauseMusic()");
		// Music resumes only when the keyguard is not showing; otherwise the receiver's unlock
		// branch resumes it later.
		KeyguardManager km = (KeyguardManager) DEFAULT_ACTIVITY.getSystemService(Context.KEYGUARD_SERVICE);
		boolean inKeyguardRestrictedInputMode = km.inKeyguardRestrictedInputMode();
		if(!inKeyguardRestrictedInputMode)
			MusicManager.pauseMusic(false);
		
		Log.d("onResume()", "---------------- onResume(), -------------------------------" );
		// The bundle still holds HAS_START=true unless onCreate or onRestart cleared it. In that case the
		// MIDlet is neither created nor started.
		if(scicle!=null && scicle.getBoolean(HAS_START)){//返回恢复
			Log.d("onResume()", "---------------- Back form View Pause!!!!!!!!!-----------------" );
			super.onCreate(scicle);
		}else if(midlet==null && !screenChanged){
			if(midletCreating)
				return;
			midletCreating=true;
			Thread createThread=new Thread() {
				public void run() {
					midlet=createMIDlet();
					if (midlet != null) {
						try {
							midlet.doStartApp();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			};
			createThread.start();
			return;
		}
		try {
			midlet.doStartApp();
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("couldn't start MIDlet");
		}
	}
	
	@Override
	protected void onRestart() {
		// Clearing HAS_START keeps a restart after onStop from taking the restore branch in
		// onResume.
		super.onRestart();
		Log.d("onRestart()", "&&&&&&&&&======= onRestart(), screenChanged="+screenChanged);
		if(scicle!=null){
			scicle.putBoolean(HAS_START, false);
		}
		Log.d("onRestart()", "===== onRestart() set has_start = false!!!!!!!");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Log.d("onStop()", "&&&&&&&&&&=========== onStop(), screenChanged="+screenChanged+",set isActive=false");
		// Music is paused and isActive cleared on every stop; isAppForeground drops only when the
		// process is truly no longer foreground, checked through isAppOnForeground.
		MusicManager.pauseMusic(true);
		isActive=false;
		if (!isAppOnForeground()) {
			// app 进入后台
			isAppForeground = false;
		}
	}
	
	@Override
	protected void onPause() {
		Log.d("","&&&&&&&&&&&=== onPause(), screenChanged = "+screenChanged);
		// Resetting here limits the rotation flag to the span between a configuration change and
		// the next pause.
		screenChanged=false;
		try{
			if (midlet != null) {
				midlet.doPauseApp();
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("unable to freeze app", e);
		}
		super.onPause();
	}
	// Routes the result by request code to the SDK manager that started the request. Exceptions
	// are printed and swallowed, so a failing handler never crashes the activity.
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("CallBack", "onActivityResult: requestCode = "+requestCode + " resultCode="+resultCode);
		try{
			if(requestCode == 199){
				AppChinaManager.onActivityResult(requestCode, resultCode, data); 
			}else if(requestCode == Tool.QIHOO_REQUEST_CODE){
				super.onActivityResult(requestCode, resultCode, data);
				oldQiHooGameManager.onActivityResult(requestCode, resultCode, data);
			}else if(requestCode == Tool.QIHOO_PAY_REQUEST_CODE){
				super.onActivityResult(requestCode, resultCode, data);
				oldQiHooGameManager.onActivityResult(requestCode, resultCode, data);
			}else if(requestCode == 100){
				super.onActivityResult(requestCode, resultCode, data);
				HuaWeiGameManager.onActivityResult(requestCode, resultCode, data);
			}else if(requestCode == 201){
				super.onActivityResult(requestCode, resultCode, data);
				ESurfingManager.onActivityResult(requestCode, resultCode, data);
			}else if(resultCode == RESULT_OK && requestCode == 600){
				byte[] bytes =  null;
				if(Tool.cameraPhotoFileName!=null){
					File file = new File(Tool.cameraPhotoFileName); 
					Uri uri=Uri.fromFile(file);
					bytes = Tool.compressImage(DEFAULT_ACTIVITY.getApplicationContext(), uri);
				}else{
					Bundle bundle = data.getExtras(); 
					Bitmap bm = (Bitmap)bundle.get("data"); 
					if( bm != null){
						System.out.println("onActivityResult: "+bm.getWidth()+","+bm.getHeight());
						ByteArrayOutputStream bs = new ByteArrayOutputStream(); 
						bm.compress(Bitmap.CompressFormat.JPEG, 100, bs); 
						bytes = bs.toByteArray(); 
					} 
				}
				if(Tool.cameraLister!=null)
					Tool.cameraLister.onPhotoBack(bytes);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	protected void onDestroy() {
		Log.d("","&&&&&&&&&&&&&&&&&&==== onDestroy() =====&&&&&&&&&&&&&&&&&&&&&&");
		try {
			QQGameManager.onDestroy();
			if (midlet != null && !screenChanged) {
				midlet.doDestroyApp(true);
				midlet = null;
			}
		} catch (Exception e) {
			throw new RuntimeException("unable to destroy", e);
		}
		super.onDestroy();
		Log.d("onDestroy()", "onDestroy(), screenChanged="+screenChanged);
		UCGameManager.onDestroy();
		System.exit(0);
	}

	// 使Activity了解Back键的用户动作
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag=false;
		if(keyCode!=KeyEvent.KEYCODE_BACK){
			flag=super.onKeyDown(keyCode, event);
		}else if(midlet==null){
				finish();
			flag=true;
		}else if(curDisplay instanceof Form){
			Form form=(Form) curDisplay;
			Vector allCommands=form.getCommands();
			for(int i=0;i<allCommands.size();i++){
				String label=((Command)allCommands.elementAt(i)).getLabel();
				if(label.equals("返回")||label.equals("取消")){//箭头返回
					((CommandListener)form.getCommandListener()).commandAction(((Command)allCommands.elementAt(i)),form);
					return true;
				}
			}
			flag=super.onKeyDown(keyCode, event);
		  }else{ 
			if(Tool.gameListener!=null && Tool.gameListener.isHasUI()){
				Tool.gameListener.setAndroidBackListener();
				flag = true;
			}else{
				UCGameManager.UCexitSDK();
				flag=true;
			}
		}
		return flag;
	}
	
	// Records the displayable for Back handling and replaces the activity's content with its view.
	public void setCurrentDisplay(Displayable display){
		this.curDisplay=display;
		View view=display.getView();
		setContentView(view);
	}
	
	// Builds a confirm/cancel alert on the MIDlet's display. Only the confirm label acts: with cp
	// "23201" and a non-empty quitUrl, CmccManager shows its own alert. Otherwise quitUrl is
	// requested when non-empty and the activity finishes. The cancel command has no branch, so it
	// only dismisses.
	private void doConfirmExit(){
		Alert alert=new Alert("提示","确定要退出游戏吗？", null, AlertType.INFO);
		CommandListener commandListener=new CommandListener() {
			public void commandAction(Command c, Displayable d) {
				String label = c.getLabel();
				if ("确认".equals(label)) {
					if(cp.equals("23201")){
						if(!"".equals(quitUrl)){
							cmccManager.showTwiceAler(midlet);
						}						
					}else{
						if (!"".equals(quitUrl)) {
							Tool.doUrlRequest(quitUrl);
							finish();
						} else {
							finish();
						}
					}
				}
			}
		};
		alert.setCommandListener(commandListener);
		Command ok = new Command("确认", Command.STOP, 0);
		alert.addCommand(ok);
		Command	cancel = new Command("取消", Command.BACK, 0);
		alert.addCommand(cancel);
		javax.microedition.lcdui.Display.getDisplay(midlet).setCurrent(alert);
	}
	// Empty until createMIDlet reads the "quitUrl" property.
	String quitUrl="";
	//在返回键中使用
	private boolean isAppForeground = true;
	// Loads jad.properties from the classpath root, copies every entry into the system properties,
	// and sets microedition.platform to "Android." plus the device model, a hyphen and the
	// release. It then instantiates the class named by MIDlet-Class through this activity's class
	// loader. A missing file or class becomes a RuntimeException on the worker thread.
	private MIDlet createMIDlet() {
		Log.d("createMIDlet()","-----------------------------------");
		String platformKey="microedition.platform";
		initScreen();
		Properties props = new Properties();
		try {
			props.load(this.getClass().getResourceAsStream("/"+JAD_PROPERTIES));
		} catch (Exception e) {
			throw new RuntimeException("error loading "+JAD_PROPERTIES,e);
		}
		Properties sysP = System.getProperties();
		Enumeration en = props.keys();
		while (en.hasMoreElements()) {
			Object key = en.nextElement();
			Object value = props.get(key);
			sysP.put(key, value);
		}
		String aPlatform="Android."+Build.MODEL+"-"+Build.VERSION.RELEASE;
		quitUrl = sysP.getProperty("quitUrl");
		cp = sysP.getProperty("cp");
		cmccManager = new CmccManager(this,quitUrl);
		sysP.put(platformKey, aPlatform);
		System.out.println(platformKey+"="+sysP.getProperty(platformKey));
		final String midletClassName = props.getProperty(MIDLET_PROPERTY);
		final ClassLoader classLoader = getClassLoader();
		// These statics are assigned before newInstance, so they are already set while the MIDlet
		// class initializes and constructs.
		MIDlet.DEFAULT_ACTIVITY=this;
		MIDlet.DEFAULT_TOOLKIT=this;
		MIDlet.DEFAULT_APPLICATION_PROPERTIES=props;
		MIDlet midlet;
		try{
			midlet=(MIDlet) Class.forName(midletClassName,true,classLoader).newInstance();
		}catch(Exception e){
			throw new RuntimeException("unable to load class "+midletClassName, e);
		}
		// Passes on a menu that onCreateOptionsMenu stored while no MIDlet existed.
		if (menu != null) {
			midlet.setMenu(menu);
			menu=null;
		}
		Log.v("createMIDlet()", "midletClassName="+midletClassName);
		return midlet;
	}

	@Override
	public void sendBackKeyDown() {
		Runnable runnable=new Runnable(){
			@Override
			public void run() {
				KeyEvent event=new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
				dispatchKeyEvent(event);
			}
		};
		invokeAndWait(runnable);
	}
	@Override
	public void invokeAndWait(final Runnable runnable)
	{
		if (Thread.currentThread() == eventThread)
		{
			runnable.run();
		}
		else
		{
			final Object lock = this.lock;
			Runnable r = new Runnable()
			{
				public void run()
				{
					synchronized (lock)
					{
						runnable.run();
						lock.notify();
					}
				}
			};
			synchronized (lock)
			{
				handler.post(r);
				try {
					lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	//其他线程直接调用handler
	@Override
	public Handler getHandler(){
		return this.handler;
	}
	
	
	public MIDlet getMIDlet(){
		return midlet;
	}
	// Shared monitor for invokeAndWait; it is created with the instance, so it exists before any
	// caller can use it.
	private Object lock = new Object();
	
	@Override
	public int getResourceId(String name) {
		Log.d("PipActivity", "getResourceId(): "+name);
		String [] segs  = name.split("\\.");
		Class current = R.class;
		for(int i=0;i<segs.length;i++) {
			String seg = segs[i];
			if(i<segs.length-1) {
				Class [] cList = current.getDeclaredClasses();
				Class newClass = null;
				for(int j=0;j<cList.length;j++) {
					Class c  = cList[j];
					if (c.getName().endsWith("$"+seg)) {
						newClass = c;
						break;
					}
				}
				if (newClass != null) {
					current = newClass;
				} else { 
					throw new RuntimeException("no class "+name+"("+seg+")"
							+" in "+current.getName());
				}
			}else{
				try {
					Field f = current.getField(seg);
					int id = f.getInt(null);
					return id;
				} catch (Exception e) {
					throw new RuntimeException("no field "+seg+" in "+current.getName());
				}
			}
		}
		throw new RuntimeException("no resource "+name);
	}
	public View getDefaultView() {
		return defaultView;
	}
	@Override
	public int getScreenWidth() {
		return defaultView.getWidth();
	}
	@Override
	public int getScreenHeight() {
		return defaultView.getHeight();
	}
	private void list(String path, AssetManager assetManager) throws IOException {
		// Logs the asset names under path and recurses into each name appended to path.
		String[] assets=assetManager.list(path);
		Log.v(this.getClass().getName(), "found "+assets.length+" assets for "+path);
		for (int i=0;i<assets.length;i++) {
			String asset = assets[i];
			Log.v(this.getClass().getName(), "asset "+i+"="+asset);
			list(path+asset,assetManager);
		}
	}
	@Override
	public View inflate(int layoutId) {
		LayoutInflater inflater = getLayoutInflater();
		return inflater.inflate(layoutId, null, false);
	}
	// Applies the Font default typeface and a text size of 15 in scaled pixels, the unit
	// setTextSize(float) uses.
	public void setDefualTypeface(TextView textview) {
		Typeface tf = DEFAULT_FONT.getTypefacePaint().getTypeface();
		textview.setTypeface(tf);
		textview.setTextSize(15);
	}

	 @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if(midlet!=null){
			midlet.setMenu(menu);
		}else{
			this.menu=menu;
		}
		return super.onCreateOptionsMenu(menu);
	}
	@Override 
	public void onConfigurationChanged(Configuration config){ 
		super.onConfigurationChanged(config); 
		Log.d("PipActivity", "============ onConfigurationChanged() ==================");
		// With rotation declared as handled, the activity is not recreated. Setting screenChanged
		// until the next pause keeps onResume from building a second MIDlet.
		if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			Log.d("PipActivity", "********this is a portrait");
		}else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			Log.d("PipActivity", "this is a landscape *************");
		}
		screenChanged=true;
		initScreen();
		return;
	} 
	// True only when a running process named like the package has IMPORTANCE_FOREGROUND; a null
	// process list counts as background.
	public boolean isAppOnForeground() {// 程序是否在前台运行
			// Returns a list of application processes that are running on the
			// device
			ActivityManager activityManager = (ActivityManager) getApplicationContext()
					.getSystemService(Context.ACTIVITY_SERVICE);

			String packageName = getApplicationContext()
					.getPackageName();
			List<RunningAppProcessInfo> appProcesses = activityManager
					.getRunningAppProcesses();
			if (appProcesses == null)
				return false;

			for (RunningAppProcessInfo appProcess : appProcesses) {
				// The name of the process that this object is associated with.
				if (appProcess.processName.equals(packageName)
						&& appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
			return false;
	}
}
