package com.rabbit.gbd;

import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Stand-in for the com.rabbit.gbd engine: what the game hands the engine to get its frames,
 * touches (in the 320x480 screen) and keys.
 */
public interface CCGameListener {
	void update(float deltaTime);

	boolean onTouch(MotionEvent event);

	boolean onKey(int keyCode, KeyEvent event);

	boolean onKeyUp(int keyCode, KeyEvent event);
}
