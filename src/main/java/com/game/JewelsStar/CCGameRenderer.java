package com.game.JewelsStar;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Scene.CCMain;
import com.rabbit.gbd.CCGameListener;

/**
 * The engine's frame callback: each frame, touch and key goes to the scene that CCMain shows.
 */
public class CCGameRenderer implements CCGameListener {
	/** The scene manager; sceneManager.enterScene(id) enters a scene. */
	public static CCMain sceneManager;
	/**
	 * Messages stay in this queue until CCMSG.MsgLoop clears it.
	 */
	public static final C_MSGList msgQueue = new C_MSGList();
	/** Effects and events are posted into the message queue. */
	public static final C_MSGList effectCtrl = msgQueue;

	@Override
	public void update(float deltaTime) {
		CCGlobal.frameCount++;
		// The call goes to whatever scene CCMain set last, so a scene change takes effect on the
		// next call.
		sceneManager.getScene().update(deltaTime);
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		return sceneManager.getScene().onTouch(event);
	}

	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		return sceneManager.getScene().onKey(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return sceneManager.getScene().onKeyUp(keyCode, event);
	}
}
