/*
 * Drives the SDK's account and payment jobs end to end against an SdkServer whose host is passed
 * to the SDK through a system property. setUp does the one-time work only while server is still
 * null: it starts the server, installs a toolkit that runs UI work inline, builds an empty MIDlet,
 * configures UCGameSdk and blocks until init succeeds. Each test calls a controller with an Events
 * listener and blocks on next() for the reply. Page changes are checked by waitFor, which pumps
 * the Robolectric main looper. The server, the MIDlet, the default SDK and the logged-in user
 * persist across tests, so a test that needs an account makes a fresh one with newUser.
 */
package belrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belteria.android.MidpTestRunner;
import com.belteria.android.lcdui.Toolkit;
import com.uc.gsdk.javame.api.UCGameSdk;
import com.uc.gsdk.javame.api.UCPayParam;
import com.uc.gsdk.javame.api.UCSdkEvent;
import com.uc.gsdk.javame.api.UCSdkListener;

import java.time.Duration;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import sdkserver.SdkServer;

/**
 * The SDK's jobs against its server stand-in, with a MIDlet whose toolkit shows no views.
 */
@RunWith(MidpTestRunner.class)
public class SdkTest {
	/**
	 * Set once by setUp. Its host is given to the SDK, and setBalance on it seeds the U-point
	 * balance for the amount test.
	 */
	static SdkServer server;
	/**
	 * Owns the Display that display() returns and that every page test inspects.
	 */
	static MIDlet midlet;

	/** Collects the events a request's listener gets on the network thread. */
	static final class Events implements SdkListener, UCSdkListener {
		/**
		 * Unbounded and thread-safe, because replies are added on the network thread and taken on
		 * the test thread.
		 */
		final LinkedBlockingQueue<UCSdkEvent> queue = new LinkedBlockingQueue<UCSdkEvent>();

		/**
		 * Both listener interfaces feed the same queue, so one Events object serves the internal
		 * controllers and the public UCGameSdk calls alike.
		 */
		public void onEvent(UCSdkEvent evt) {
			queue.add(evt);
		}

		public void onApiFinished(UCSdkEvent evt) {
			queue.add(evt);
		}

		/**
		 * Waits up to ten seconds. A null from poll means the wait timed out, and it is turned
		 * into a "no reply" failure here rather than a NullPointerException later.
		 */
		UCSdkEvent next() throws InterruptedException {
			UCSdkEvent evt = queue.poll(10, TimeUnit.SECONDS);
			assertNotNull("no reply", evt);
			return evt;
		}
	}

	/**
	 * Lets pages build their Displayables without Android views: it has no resources (id 0),
	 * inflates nothing (null), reports a fixed 240x320 screen and ignores back keys and display
	 * switches.
	 */
	static final class NoViewToolkit implements Toolkit {
		public void invokeAndWait(Runnable runnable) {
			// Runs on the calling thread with no hand-off, so the caller sees the work done as
			// soon as this returns.
			runnable.run();
		}

		public Handler getHandler() {
			// Tasks posted here wait on the main looper and run only when the test idles it, as
			// waitFor does.
			return new Handler(Looper.getMainLooper());
		}

		public int getResourceId(String name) {
			return 0;
		}

		public View inflate(int layoutId) {
			return null;
		}

		public void setDefualTypeface(TextView textview) {
		}

		public int getScreenWidth() {
			return 240;
		}

		public int getScreenHeight() {
			return 320;
		}

		public void sendBackKeyDown() {
		}

		public void setCurrentDisplay(Displayable display) {
		}
	}

	@Before
	public void setUp() throws Exception {
		// A fresh activity is set for every test, and it is set before the MIDlet below is built.
		MIDlet.DEFAULT_ACTIVITY = Robolectric.buildActivity(Activity.class).setup().get();
		if (server == null) {
			server = SdkServer.start(0);
			// Set before initSDK so that init resolves its URLs against this host.
			// initFindsTheServerAndIsNotRepeated checks that ucidUrl starts with it.
			System.setProperty(SdkConfig.HOST_SETTING, server.getHost());
			MIDlet.DEFAULT_TOOLKIT = new NoViewToolkit();
			// The lifecycle methods do nothing. The MIDlet is needed only as the owner of a
			// Display and as the SDK's gameMidlet.
			midlet = new MIDlet() {
				protected void startApp() {
				}

				protected void pauseApp() {
				}

				protected void destroyApp(boolean unconditional) {
				}
			};
			UCGameSdk sdk = UCGameSdk.defaultSdk();
			sdk.cpId = 513;
			sdk.gameId = 69805;
			sdk.serverId = 1217;
			sdk.channelId = "2";
			sdk.logLevel = -1;
			sdk.gameMidlet = midlet;
			sdk.gameCanvas = new Form("game");
			Events init = new Events();
			// If init does not reply successfully within ten seconds, setup fails and every test
			// fails with it.
			sdk.initSDK(init);
			UCSdkEvent evt = init.next();
			assertTrue(evt.toString(), evt.success);
		}
	}

	static Display display() {
		return Display.getDisplay(midlet);
	}

	/** Lets the main looper run until the display shows a screen of the page of this class. */
	static Displayable waitFor(Class<?> page) throws InterruptedException {
		// Uses wall-clock time, ten seconds, because the network thread runs in real time.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// Runs the tasks posted within 10 ms of looper time, such as a page switch. The real
			// sleep below then gives the network thread time to progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Displayable d = display().getCurrent();
			// A page is recognised by the class of the command listener of the current
			// Displayable. That listener is also what the tests call commandAction on.
			if (d != null && page.isInstance(d.getCommandListener())) {
				return d;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("not shown: " + page + ", current: " + display().getCurrent().getCommandListener());
	}

	/**
	 * Returns the first command of that type in the order getCommands lists them, and fails the
	 * test if there is none.
	 */
	static Command command(Displayable d, int type) {
		Vector commands = d.getCommands();
		for (int i = 0; i < commands.size(); i++) {
			if (((Command) commands.elementAt(i)).getCommandType() == type) {
				return (Command) commands.elementAt(i);
			}
		}
		throw new AssertionError("no command of type " + type);
	}

	/** Registers a new account and logs it in; returns {ucid, password}. */
	static String[] newUser(String nick) throws InterruptedException {
		// One Events object is reused for both calls. Each call's reply is awaited before the next
		// call, so the queue holds one reply at a time.
		Events events = new Events();
		RegisterCtrl.register(nick, "secret1", events);
		UCSdkEvent evt = events.next();
		assertTrue(evt.toString(), evt.success);
		// The register reply carries a PayOrder whose payChannel holds the new ucid. Its orderId
		// holds the sid, as registerGivesAnAccountThatConfirmRecords checks.
		String ucid = ((PayOrder) evt.data).payChannel;
		LoginCtrl.login(ucid, "secret1", events, false);
		assertTrue(events.next().success);
		return new String[] {ucid, "secret1"};
	}

	@Test
	public void initFindsTheServerAndIsNotRepeated() throws Exception {
		assertTrue(SdkController.getInstance().ucidUrl.startsWith("http://" + server.getHost()));
		assertNotNull(CoreDao.getSessionId());
		// A second initSDK on the same SDK still replies with success and errCode 0.
		Events again = new Events();
		UCGameSdk.defaultSdk().initSDK(again);
		UCSdkEvent evt = again.next();
		assertTrue(evt.success);
		assertEquals(0, evt.errCode);
	}

	@Test
	public void registerGivesAnAccountThatConfirmRecords() throws Exception {
		Events events = new Events();
		RegisterCtrl.register("reg", "secret1", events);
		UCSdkEvent evt = events.next();
		assertTrue(evt.success);
		PayOrder order = (PayOrder) evt.data;
		// Registering alone is not asserted to change the current user. saveLoginInfo is what
		// copies the order into LoginHisDao.currentUser and the sid.
		LoginCtrl.saveLoginInfo(order);
		assertEquals(order.payChannel, LoginHisDao.currentUser.payChannel);
		assertEquals(order.orderId, GameSdkManager.getSid());
		assertEquals(1, LoginHisDao.currentUser.status);
	}

	@Test
	public void loginChecksThePassword() throws Exception {
		String[] user = newUser("login");
		assertEquals(user[0], LoginHisDao.currentUser.payChannel);
		assertEquals(1, LoginHisDao.currentUser.status);
		Events events = new Events();
		// Logs in by the nick given at registration, not by the ucid, with a wrong password. The
		// failed reply carries the server's message.
		LoginCtrl.login("login", "wrong-password", events, false);
		UCSdkEvent evt = events.next();
		assertFalse(evt.success);
		assertEquals("密码错误", evt.msg);
	}

	@Test
	public void changedPasswordIsTheOneThatLogsIn() throws Exception {
		String[] user = newUser("change");
		Events events = new Events();
		// Uses the sid left by newUser's login.
		PasswordCtrl.changePassword(GameSdkManager.getSid(), user[1], "secret2", events);
		assertTrue(events.next().success);
		// The old password must now fail and the new one succeed. Each next() takes the reply to
		// the call just before it.
		LoginCtrl.login(user[0], user[1], events, false);
		assertFalse(events.next().success);
		LoginCtrl.login(user[0], "secret2", events, false);
		assertTrue(events.next().success);
	}

	@Test
	public void rememberedAccountsComeNewestFirstWithTheirPasswords() throws Exception {
		LoginHisDao.addLoginHistory(new LoginAccount("first", "pass11", true, 0, false), null, false);
		// The 5 ms pauses give each entry a distinct time, so that newest first is well defined.
		Thread.sleep(5);
		LoginHisDao.addLoginHistory(new LoginAccount("second", "", false, 0, false), null, false);
		Thread.sleep(5);
		// Adding "first" again replaces its earlier entry rather than adding a third one, which
		// gives two accounts whose newest entry holds pass12.
		LoginHisDao.addLoginHistory(new LoginAccount("first", "pass12", true, 0, false), null, false);
		Vector accounts = LoginHisDao.getRecordsByState(0);
		assertEquals(2, accounts.size());
		LoginAccount newest = LoginHisDao.getFirstByState(0);
		assertEquals("first", newest.name);
		assertEquals("pass12", newest.pwd);
		assertFalse(LoginHisDao.findByName("second").rememberPassword);
	}

	@Test
	public void loginPageFillsTheRememberedAccountAndLogsIn() throws Exception {
		String[] user = newUser("page");
		// The remembered entry lets LoginPage offer this account, so pressing OK alone logs in.
		LoginHisDao.addLoginHistory(new LoginAccount(user[0], user[1], true, 0, false), null, false);
		String sid = GameSdkManager.getSid();
		Events game = new Events();
		UCGameSdk.defaultSdk().login(game, false, null);
		Displayable page = waitFor(LoginPage.class);
		// OK is dispatched straight to the page's listener, as a key press would.
		page.getCommandListener().commandAction(command(page, Command.OK), page);
		UCSdkEvent evt = game.next();
		assertTrue(evt.toString(), evt.success);
		// A successful login through the page brings a new sid.
		assertNotEquals(sid, GameSdkManager.getSid());
	}

	@Test
	public void payIsRefusedAsUnpaid() throws Exception {
		newUser("payer");
		Events game = new Events();
		GameSdkManager.getInstance().pay(game, new UCPayParam());
		waitFor(PayPage.class);
		Events events = new Events();
		// A fresh account has a U-point balance of 0.
		PayService.queryUPoint(events);
		assertEquals(Integer.valueOf(0), events.next().data);
		ServiceInfo way = new ServiceInfo();
		way.id = 1;
		way.name = "移动充值卡";
		way.updateTime = "201201010000";
		PayWayCtrl.getWayDetail(way, events);
		PayWayDetail detail = (PayWayDetail) events.next().data;
		// The card page is built directly for way 1 at amount 50. It is fed a 17-digit card number
		// and an 18-digit password.
		CardInputPage page = new CardInputPage(display(), new Form("amount"), "title", way, detail, 50, "50元");
		page.cardNumberField.setString("12345678901234567");
		page.cardPasswordField.setString("123456789012345678");
		page.commandAction(command(page.createDisplayable(), Command.OK), page.createDisplayable());
		waitFor(PayErrorPage.class);
		// The failed payment leaves the game's listener without any event.
		assertTrue(game.queue.isEmpty());
	}

	@Test
	public void upointAmountsAreCheckedAgainstTheBalance() throws Exception {
		String[] user = newUser("upoint");
		server.setBalance(user[0], 100);
		GameSdkManager.getInstance().payParam = new UCPayParam();
		ServiceInfo way = new ServiceInfo();
		way.id = 1022;
		way.name = "U点支付";
		way.serviceName = "pay.upiont.up.pay";
		way.updateTime = "201201010000";
		PayAmountPage page = new PayAmountPage(display(), new Form("ways"), way, "title");
		page.show();
		long end = System.currentTimeMillis() + 10000;
		// Polls until the page has read the balance of 100 from the server, with a ten-second cap.
		while (PayAmountPage.maxAmountOf(page) != 100 && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		Thread.sleep(200);
		Command pay = command(page.form, Command.ITEM);
		// 110 is above the balance of 100 and 9999999999 is beyond int range. 5 and 15 are refused
		// as well, while 50 below goes through.
		String[] refused = {"5", "15", "110", "9999999999"};
		for (String amount : refused) {
			// A refusal leaves an Alert current, so the form is made current again before each
			// attempt.
			display().setCurrent(page.form);
			PayAmountPage.amountInputOf(page).setString(amount);
			page.commandAction(pay, page.form);
			assertTrue(amount, display().getCurrent() instanceof Alert);
		}
		PayAmountPage.amountInputOf(page).setString("50");
		page.commandAction(pay, page.form);
		waitFor(PaySuccessPage.class);
	}

	@Test
	public void payWayDetailRoundTripsThroughItsStore() throws Exception {
		Events events = new Events();
		PayService.queryPayWayUsage(2, events);
		PayWayDetail fetched = (PayWayDetail) events.next().data;
		// An updateTime is set before storing. The stored copy must then print the same as the
		// fetched one.
		fetched.updateTime = "201201010000";
		PayWayDetailDao.updateBean(fetched);
		PayWayDetail stored = PayWayDetailDao.getById(2);
		assertEquals(fetched.toString(), stored.toString());
		assertEquals(Integer.valueOf(20), stored.amountInput.amountList.elementAt(0));
		assertEquals(Integer.valueOf(15), stored.accountInput.widthList.elementAt(0));
	}

	@Test
	public void sidRefreshReschedulesAndLogsInAgainWhenRefused() throws Exception {
		newUser("refresh");
		String sid = GameSdkManager.getSid();
		// getGameParams refreshes the sid in the background, so the test polls until the sid
		// differs.
		SdkController.getInstance().getGameParams();
		long end = System.currentTimeMillis() + 10000;
		while (sid.equals(GameSdkManager.getSid()) && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		assertNotEquals(sid, GameSdkManager.getSid());
		// getSid follows currentUser.orderId, so this plants a sid that the server refuses. The
		// SDK must log in again and obtain a sid that starts with "sid".
		LoginHisDao.currentUser.orderId = "expired";
		SdkController.getInstance().getGameParams();
		end = System.currentTimeMillis() + 10000;
		while ("expired".equals(GameSdkManager.getSid()) && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		assertTrue(GameSdkManager.getSid().startsWith("sid"));
	}
}
