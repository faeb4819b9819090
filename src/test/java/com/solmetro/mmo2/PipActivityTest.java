package com.solmetro.mmo2;

import com.belteria.android.MidpTestRunner;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.belteria.common.CameraListener;
import com.belteria.common.GameListener;
import com.belteria.common.Tool;
import com.belteria.common.UCGameManager;
import com.cyvanix.app.uc.R;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/** The Android host: start, Back, camera, and the UC account and pay flow. */
@RunWith(MidpTestRunner.class)
public class PipActivityTest {

	@Test
	public void startShowsSplash() throws Exception {
		// setup runs the whole lifecycle to resumed, after which isActive must be set and the
		// default view must show the wait text.
		PipActivity a = Robolectric.buildActivity(PipActivity.class).setup().get();
		assertTrue(PipActivity.isActive);
		TextView text = (TextView) a.getDefaultView().findViewById(R.id.splash_text);
		assertEquals(a.getString(R.string.wait_info), text.getText().toString());
		// the start also began the game's thread: it quits, so later tests have the game to themselves
		com.hz.GameStartTest.stopGame();
		// a start from the state the system kept (the process gone since) sets up again, splash and all
		Bundle kept = new Bundle();
		kept.putBoolean("HasStart", true);
		// The bundle reaches onCreate as the activity's saved state.
		a = Robolectric.buildActivity(PipActivity.class).setup(kept).get();
		text = (TextView) a.getDefaultView().findViewById(R.id.splash_text);
		assertEquals(a.getString(R.string.wait_info), text.getText().toString());
		com.hz.GameStartTest.stopGame();
	}

	@Test
	public void backWithoutMidletFinishes() {
		// Only create is run and no MIDlet is shown, so Back must be handled (true) by finishing
		// the activity.
		PipActivity a = Robolectric.buildActivity(PipActivity.class).create().get();
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(a.isFinishing());
	}

	@Test
	public void cameraPhotoReachesListener() {
		PipActivity a = Robolectric.buildActivity(PipActivity.class).create().get();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		final List<byte[]> photos = new ArrayList<byte[]>();
		assertTrue(Tool.enterCamera(new CameraListener() {
			public void onPhotoBack(byte[] photo) {
				photos.add(photo);
			}
		}));
		Intent data = new Intent().putExtra("data", Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888));
		// Answers the intent that enterCamera started with an 8x6 bitmap in the "data" extra; the
		// listener must get it exactly once, as bytes beginning with the JPEG start marker FF D8.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, data);
		assertEquals(1, photos.size());
		assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0xD8 }, new byte[] { photos.get(0)[0], photos.get(0)[1] });
	}

	/** Records the pay events that the SDK answers with. */
	static class PayEvents extends SDKEventReceiver {
		final List<Integer> events = new ArrayList<Integer>();

		@Subscribe(event = 7)
		private void onCreateOrderSucc() {
			events.add(7);
		}

		@Subscribe(event = 8)
		private void onPayUserExit() {
			events.add(8);
		}
	}

	@Test
	public void ucLoginThenPayStaysUnpaidThenLogoutSwitchesAccount() {
		// Only create is run; the login answer is posted to the main looper, and idling delivers
		// it, after which a non-blank session code must be held.
		Robolectric.buildActivity(PipActivity.class).create();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(UCGameManager.isLoginSuccess);
		assertFalse(UCGameManager.getUcCode().trim().isEmpty());

		PayEvents pay = new PayEvents();
		UCGameSdk.defaultSdk().registerSDKEventReceiver(pay);
		UCGameManager.pay("order-1", "account-1", "sign");
		shadowOf(Looper.getMainLooper()).idle();
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(pay);
		assertEquals("[8]", pay.events.toString());

		final boolean[] switched = new boolean[1];
		Tool.setGameListener(new GameListener() {
			public void setAndroidBackListener() {
			}

			public boolean isHasUI() {
				return false;
			}

			public void switchAccountBack() {
				switched[0] = true;
			}

			public void doPay(int defineId, String orderId) {
			}

			public void doLogin(String userName, String password) {
			}
		});
		// Logging out must call switchAccountBack once idling delivers the posted answer; the
		// listener is cleared before the check, so later tests start without it.
		UCGameManager.ucSdkLogout();
		shadowOf(Looper.getMainLooper()).idle();
		Tool.setGameListener(null);
		assertTrue(switched[0]);
	}
}
