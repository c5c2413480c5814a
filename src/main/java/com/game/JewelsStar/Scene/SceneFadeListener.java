package com.game.JewelsStar.Scene;

import com.game.JewelsStar.Data.CCGlobal;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

// Listener that updates the scene transition flags when a fade action reports.
class SceneFadeListener implements OnActionCompleted {
	final CCMain owner;

	SceneFadeListener(CCMain owner) {
		this.owner = owner;
	}

	/**
	 * Sets fading and clears fadeDone, so a pending checkSceneChange keeps waiting.
	 */
	@Override
	public void a() {
		// Clear the transition-ready flag.
		CCGlobal.fading = true;
		CCGlobal.fadeDone = false;
	}

	/**
	 * Setting fadeDone to true is what allows checkSceneChange in both scenes to switch to the new scene.
	 */
	@Override
	public void b() {
		// Set the transition-ready flag.
		CCGlobal.fadeDone = true;
		CCGlobal.fading = false;
		Gbd.f.j(0);
		Gbd.f.j(1);
	}
}
