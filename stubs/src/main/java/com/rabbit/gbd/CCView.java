package com.rabbit.gbd;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.rabbit.gbd.audio.CCAudio;
import com.rabbit.gbd.graphics.g2d.CCCanvas;
import com.rabbit.gbd.utils.CCTimer;

/**
 * Stand-in for the com.rabbit.gbd engine's game view: boots the engine's handles, runs 60 frames
 * a second on the main looper while resumed, hands touches (scaled to the 320x480 screen) and keys
 * to the game, and paints the frame that the game drew.
 */
public class CCView extends View implements Runnable {
	private final CCGameListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long start;
	private long last;
	private int frame;

	public CCView(Activity activity, CCGameListener listener) {
		super(activity);
		this.listener = listener;
		Gbd.a = activity;
		Gbd.e = new CCAudio();
		Gbd.f = new CCCanvas();
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
	}

	public void onResume() {
		start = last = SystemClock.uptimeMillis();
		frame = 1;
		handler.postAtTime(this, start + 1000 / 60);
	}

	public void onPause() {
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float deltaTime = (now - last) / 1000f;
		last = now;
		CCTimer.setDeltaTime(deltaTime);
		Gbd.f.beginFrame();
		listener.update(deltaTime);
		Gbd.f.endFrame(deltaTime);
		invalidate();
		frame++;
		// after a stall the frames go on from now, without catching up
		if (start + frame * 1000L / 60 <= now) {
			start = now;
			frame = 1;
		}
		handler.postAtTime(this, start + frame * 1000L / 60);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		MotionEvent scaled = MotionEvent.obtain(event);
		scaled.setLocation(event.getX() * 320 / getWidth(), event.getY() * 480 / getHeight());
		listener.onTouch(scaled);
		scaled.recycle();
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return listener.onKey(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return listener.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Gbd.f.paint(canvas, getWidth() / 320f, getHeight() / 480f);
	}
}
