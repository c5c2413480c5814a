/*
 * Starts the game when the activity is created: the engine view with its frame callback, then the
 * save, sound, node pool and rating state, and last the main screen (scene 3). Pause and resume
 * set request flags in CCGlobal and pass the call on to the view.
 */
package com.game.JewelsStar;

import android.app.Activity;
import android.os.Bundle;

import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;
import com.game.JewelsStar.Event.CCNodeObj;
import com.game.JewelsStar.Function.CCMedia;
import com.game.JewelsStar.Function.CCProgressBar;
import com.game.JewelsStar.Function.CCRate;
import com.game.JewelsStar.Scene.CCMain;
import com.rabbit.gbd.CCView;

/**
 * The launcher: boots the engine, loads the save and the sound, and enters the main screen.
 */
public class CCActivity extends Activity {
	private CCView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new CCView(this, new CCGameRenderer());
		setContentView(view);
		CCSave.LoadData();
		CCMedia.InitSound();
		CCMedia.setMediaState();
		CCNodeObj.MakeNodeObj();
		CCRate.Init();
		// The renderer sends every frame, touch and key to this manager's current scene.
		CCGameRenderer.sceneManager = new CCMain();
		CCGameRenderer.sceneManager.enterScene(3);
	}

	@Override
	protected void onResume() {
		super.onResume();
		CCGlobal.resumeRequested = true;
		CCProgressBar.onSysResume();
		view.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		CCGlobal.pauseRequested = true;
		view.onPause();
	}
}
