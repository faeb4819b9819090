package javax.microedition.lcdui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.belteria.android.lcdui.Toolkit;

import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.midlet.MIDlet;

/**
 * A screen the application paints itself, shown as an Android View. paint(Graphics) draws into a
 * screen buffer that the view puts on the screen. repaint asks for a paint on the UI thread;
 * serviceRepaints paints a pending repaint at once on the calling thread, so it never waits for
 * the UI thread (which need not be running) and returns when the frame is painted. Keys arrive as MIDP key codes (digits, '*', '#', -1..-5 for the directions and
 * fire, -6 and -7 for the soft keys; Back is left to the activity) and touches as pointer events.
 */
public abstract class Canvas extends Displayable {
	public static final int UP = 1;
	public static final int DOWN = 6;
	public static final int LEFT = 2;
	public static final int RIGHT = 5;
	public static final int FIRE = 8;
	public static final int GAME_A = 9;
	public static final int GAME_B = 10;
	public static final int GAME_C = 11;
	public static final int GAME_D = 12;
	public static final int KEY_NUM0 = 48;
	public static final int KEY_NUM1 = 49;
	public static final int KEY_NUM2 = 50;
	public static final int KEY_NUM3 = 51;
	public static final int KEY_NUM4 = 52;
	public static final int KEY_NUM5 = 53;
	public static final int KEY_NUM6 = 54;
	public static final int KEY_NUM7 = 55;
	public static final int KEY_NUM8 = 56;
	public static final int KEY_NUM9 = 57;
	public static final int KEY_STAR = 42;
	public static final int KEY_POUND = 35;

	private CanvasView canvasView;
	/** Held while paint runs, on whichever thread. */
	private final ReentrantLock paintLock = new ReentrantLock();
	/** Painted into; keeps its pixels from one paint to the next, as a MIDP screen does. */
	private Bitmap buffer;
	/** A copy of the buffer after the last paint, drawn by the view; guarded by frameLock. */
	private Bitmap frame;
	private final Object frameLock = new Object();
	private volatile boolean repaintPending = true;
	private boolean fullScreen;

	protected Canvas() {
	}

	protected abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	/** In full-screen mode the title is hidden and the status bar too while the canvas is shown. */
	public void setFullScreenMode(boolean mode) {
		fullScreen = mode;
		if (canvasView != null) {
			Display.runOnUi(new Runnable() {
				public void run() {
					if (canvasView.getWindowToken() != null) {
						applyFullScreen();
					}
				}
			});
		}
	}

	public int getWidth() {
		CanvasView v = canvasView;
		return v != null && v.getWidth() > 0 ? v.getWidth() : Display.screenWidth();
	}

	public int getHeight() {
		CanvasView v = canvasView;
		return v != null && v.getHeight() > 0 ? v.getHeight() : Display.screenHeight();
	}

	public final void repaint() {
		repaintPending = true;
		CanvasView v = canvasView;
		if (v != null) {
			v.postInvalidate();
		}
	}

	/**
	 * Paints a pending repaint now, on the calling thread, and returns when it is painted; a
	 * paint running on the UI thread is waited for.
	 */
	public final void serviceRepaints() {
		paintLock.lock();
		try {
			if (repaintPending) {
				paintBuffer();
				CanvasView v = canvasView;
				if (v != null) {
					v.postInvalidate();
				}
			}
		} finally {
			paintLock.unlock();
		}
	}

	public int getGameAction(int keyCode) {
		switch (keyCode) {
		case -1: case KEY_NUM2: return UP;
		case -2: case KEY_NUM8: return DOWN;
		case -3: case KEY_NUM4: return LEFT;
		case -4: case KEY_NUM6: return RIGHT;
		case -5: case KEY_NUM5: return FIRE;
		case KEY_NUM1: return GAME_A;
		case KEY_NUM3: return GAME_B;
		case KEY_NUM7: return GAME_C;
		case KEY_NUM9: return GAME_D;
		default: return 0;
		}
	}

	View createContent(Toolkit tk) {
		canvasView = new CanvasView(MIDlet.DEFAULT_ACTIVITY);
		return canvasView;
	}

	boolean titleShown() {
		return !fullScreen && super.titleShown();
	}

	void shown() {
		applyFullScreen();
		super.shown();
	}

	private void applyFullScreen() {
		Activity a = MIDlet.DEFAULT_ACTIVITY;
		if (fullScreen) {
			a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		showTitle();
	}

	/**
	 * Paints into the screen buffer, made anew when the canvas size has changed, and copies it to
	 * the frame that the view shows.
	 */
	private void paintBuffer() {
		paintLock.lock();
		try {
			int w = getWidth(), h = getHeight();
			if (buffer == null || buffer.getWidth() != w || buffer.getHeight() != h) {
				buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			}
			repaintPending = false;
			paint(new Graphics(buffer));
			synchronized (frameLock) {
				if (frame == null || frame.getWidth() != w || frame.getHeight() != h) {
					frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				}
				new android.graphics.Canvas(frame).drawBitmap(buffer, 0, 0, null);
			}
		} finally {
			paintLock.unlock();
		}
	}

	/** MIDP key code of an Android key, or 0 for keys the canvas leaves alone (Back, Menu ...). */
	static int midpKeyCode(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP: return -1;
		case KeyEvent.KEYCODE_DPAD_DOWN: return -2;
		case KeyEvent.KEYCODE_DPAD_LEFT: return -3;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return -4;
		case KeyEvent.KEYCODE_DPAD_CENTER: case KeyEvent.KEYCODE_ENTER: return -5;
		case KeyEvent.KEYCODE_SOFT_LEFT: return -6;
		case KeyEvent.KEYCODE_SOFT_RIGHT: return -7;
		case KeyEvent.KEYCODE_STAR: return KEY_STAR;
		case KeyEvent.KEYCODE_POUND: return KEY_POUND;
		case KeyEvent.KEYCODE_BACK: case KeyEvent.KEYCODE_MENU: return 0;
		default:
			if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
				return KEY_NUM0 + keyCode - KeyEvent.KEYCODE_0;
			}
			return event.getUnicodeChar();
		}
	}

	/** The view of the canvas: shows the screen buffer and passes keys and touches on. */
	private class CanvasView extends View {

		CanvasView(Activity context) {
			super(context);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			repaintPending = true;
		}

		/**
		 * Paints a pending repaint unless another thread is painting right now (that thread
		 * invalidates the view when done); then shows the last frame.
		 */
		protected void onDraw(android.graphics.Canvas c) {
			if ((repaintPending || frame == null) && paintLock.tryLock()) {
				try {
					paintBuffer();
				} finally {
					paintLock.unlock();
				}
			}
			synchronized (frameLock) {
				if (frame != null) {
					c.drawBitmap(frame, 0, 0, null);
				}
			}
		}

		public boolean onKeyDown(int keyCode, KeyEvent event) {
			int k = midpKeyCode(keyCode, event);
			if (k == 0) {
				return super.onKeyDown(keyCode, event);
			}
			if (event.getRepeatCount() == 0) {
				keyPressed(k);
			}
			return true;
		}

		public boolean onKeyUp(int keyCode, KeyEvent event) {
			int k = midpKeyCode(keyCode, event);
			if (k == 0) {
				return super.onKeyUp(keyCode, event);
			}
			keyReleased(k);
			return true;
		}

		public boolean onTouchEvent(MotionEvent event) {
			int x = (int) event.getX(), y = (int) event.getY();
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				pointerPressed(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				pointerDragged(x, y);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				pointerReleased(x, y);
				break;
			}
			return true;
		}
	}
}
