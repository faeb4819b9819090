// Stand-in for the UC Android game SDK (cn.uc.gamesdk): init, account login/logout, pay, exit and
// role data, answering through events to the registered receivers.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The SDK as one object. Every call answers later through an event posted to the main thread,
 * where each registered receiver's @Subscribe methods for that event number are called (so a
 * receiver registered right after initSdk still gets the init event). Login succeeds with a
 * session id made up here; pay takes the order and leaves it unpaid; exit asks the user first.
 */
public class UCGameSdk {
	private static final String TAG = "UCGameSdk";
	private static final UCGameSdk SDK = new UCGameSdk();

	private final CopyOnWriteArrayList<SDKEventReceiver> receivers = new CopyOnWriteArrayList<SDKEventReceiver>();
	private final AtomicInteger orderCount = new AtomicInteger();
	private volatile boolean initialised;
	private volatile String sid;

	public static UCGameSdk defaultSdk() {
		return SDK;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		if (receiver != null) {
			receivers.addIfAbsent(receiver);
		}
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.remove(receiver);
	}

	/** Needs "gameParams" with a game id; answers 1, or 2 with the reason. */
	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		Object gameParams = params == null ? null : params.get("gameParams");
		if (!(gameParams instanceof GameParamInfo) || ((GameParamInfo) gameParams).getGameId() <= 0) {
			initialised = false;
			fire(2, "gameParams without a game id");
			return;
		}
		initialised = true;
		fire(1);
	}

	/** Logs the account in (again) and answers 4 with the session id. */
	public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		if (sid == null) {
			sid = "sst1" + UUID.randomUUID().toString().replace("-", "");
		}
		fire(4, sid);
	}

	/** Answers 13 after ending the session, or 14 when no account is logged in. */
	public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		if (sid == null) {
			fire(14);
		} else {
			sid = null;
			fire(13);
		}
	}

	/** Takes the order ("amount", "cpOrderId" ...) and answers 8: the user left it unpaid. */
	public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		float amount = 0;
		try {
			amount = Float.parseFloat(String.valueOf(params.get("amount")));
		} catch (NumberFormatException e) {
		}
		String orderId = System.currentTimeMillis() + "" + orderCount.incrementAndGet();
		Log.d(TAG, "order " + orderId + " for " + params.get("cpOrderId") + " left unpaid");
		fire(8, new OrderInfo(orderId, amount, 0));
	}

	/** Asks the user; answers 15 to leave the game, 16 to stay. */
	public void exit(final Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setMessage("确定要退出游戏吗？")
						.setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								fire(15, "exit");
							}
						}).setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								fire(16, "continue");
							}
						}).setOnCancelListener(new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
								fire(16, "continue");
							}
						}).show();
			}
		});
	}

	/** Records the player's role ("roleId", "roleName", "roleLevel", "zoneId" ...). */
	public void submitRoleData(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
		check(activity);
		Log.d(TAG, "role data " + params);
	}

	private void check(Activity activity) throws AliLackActivityException, AliNotInitException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		if (!initialised) {
			throw new AliNotInitException();
		}
	}

	/** Posts the event to the main thread and calls the receivers registered by then. */
	private void fire(final int event, final Object... args) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (SDKEventReceiver receiver : receivers) {
					deliver(receiver, event, args);
				}
			}
		});
	}

	private static void deliver(SDKEventReceiver receiver, int event, Object[] args) {
		for (Class<?> c = receiver.getClass(); c != SDKEventReceiver.class; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				Subscribe s = m.getAnnotation(Subscribe.class);
				if (s == null || s.event() != event) {
					continue;
				}
				m.setAccessible(true);
				try {
					m.invoke(receiver, Arrays.copyOf(args, m.getParameterTypes().length));
				} catch (InvocationTargetException e) {
					throw new RuntimeException("event " + event, e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException("event " + event, e);
				}
			}
		}
	}
}
