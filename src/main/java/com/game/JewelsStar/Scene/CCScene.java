package com.game.JewelsStar.Scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.JewelsStar.CCGameRenderer;
import com.game.JewelsStar.CCObject;
import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Event.CCNodeObj;
import com.game.JewelsStar.Function.CCAd;
import com.game.JewelsStar.Function.CCBTN;
import com.game.JewelsStar.Function.CCMedia;
import com.game.JewelsStar.Function.CCPUB;
import com.game.JewelsStar.Function.CCTouch;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.action.CCActionType;

/**
 * The frame of the menu scenes (main screen, level select, help), built as CCWorld is: input is
 * read first, then the scene draws and offers its buttons, a finished press is acted on, and the
 * scene check runs last.
 */
abstract class CCScene implements CCObject {

	/** Draws the scene and offers its buttons. */
	abstract void draw();

	/** Acts on a button once its press has finished blinking. */
	abstract void onButton(int buttonId);

	/** The button that the back key presses. */
	abstract int backButton();

	/**
	 * scene and g_iGameMode are set equal, so the change check in update stays idle until
	 * setGameMode is called.
	 */
	void enter(int id) {
		CCGlobal.g_iGameMode = id;
		CCGlobal.scene = id;
		CCTouch.InitTouch();
		CCPUB.InitTouchMove();
		CCBTN.InitBTN();
		CCNodeObj.InitNode();
		Gbd.f.a(CCActionType.FadeInFromBlack, 0, 0.3f);
		CCGlobal.fadeDirection = 1;
	}

	@Override
	public void update(float deltaTime) {
		// onTouch and onKey write under the same lock.
		synchronized (this) {
			CCTouch.ReadTouch();
		}
		CCPUB.RunTime();
		draw();
		CCBTN.BTNRun();
		// The id is cleared before onButton runs, so a press acts once. With no press, onButton
		// gets -1.
		int pressed = CCBTN.lastPressedId;
		CCBTN.lastPressedId = -1;
		onButton(pressed);
		// The back key goes through ExecBTN, like a tap on that button.
		if (CCTouch.getKeyBack()) {
			CCBTN.ExecBTN(backButton());
		}
		CCAd.Ad();
		CCMedia.MediaContrl();
		CCNodeObj.ExecNode();
		// The old scene keeps running during the fade out. The fade starts only once, guarded by
		// fadeDirection.
		if (CCGlobal.scene != CCGlobal.g_iGameMode) {
			if (CCGlobal.fadeDirection != 2) {
				Gbd.f.a(CCActionType.FadeOutToBlack, 0, 0.3f);
				CCGlobal.fadeDirection = 2;
			}
			if (CCGlobal.fadeDone) {
				CCGameRenderer.sceneManager.enterScene(CCGlobal.g_iGameMode);
			}
		}
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		synchronized (this) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				CCTouch.TouchDown_W(x, y);
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				CCTouch.TouchMove_W(x, y);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				CCTouch.TouchUp_W(x, y);
			}
		}
		// Touches are never reported as consumed.
		return false;
	}

	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		synchronized (this) {
			CCTouch.KeyBack(true);
		}
		// Only the back key is consumed.
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
}
