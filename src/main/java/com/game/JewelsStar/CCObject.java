package com.game.JewelsStar;

import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * What runs in a frame: a scene or a node. Each frame calls update; touches and keys come in
 * between frames.
 */
public interface CCObject {
	/**
	 * Called once for each frame.
	 */
	void update(float deltaTime);

	/**
	 * The result goes back to the engine unchanged.
	 */
	boolean onTouch(MotionEvent event);

	boolean onKey(int keyCode, KeyEvent event);

	boolean onKeyUp(int keyCode, KeyEvent event);
}
