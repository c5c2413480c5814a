/*
 * Main screen with three buttons that set CCGlobal.gameMode and ask for the next scene. Stage
 * worlds go to the world select (13), and classic and mine go straight to the stage (6).
 */
package com.game.JewelsStar.Scene;

import android.app.Activity;

import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Function.CCBTN;
import com.game.JewelsStar.Function.CCPUB;
import com.rabbit.gbd.Gbd;

/**
 * The main screen (scene 3): the stage worlds, classic and mine. Back leaves the app.
 */
class CCMenu extends CCScene {

	// Button ids
	private static final int idMenuWorlds = 1;
	private static final int idMenuClassic = 2;
	private static final int idMenuMine = 3;
	private static final int idMenuQuit = 4;

	@Override
	void draw() {
		Gbd.f.c(750, 160, 100, 1);
		CCBTN.BTNFun(idMenuWorlds, 751, 754, 160, 220, 2, true);
		CCBTN.BTNFun(idMenuClassic, 752, 754, 160, 290, 2, true);
		CCBTN.BTNFun(idMenuMine, 753, 754, 160, 360, 2, true);
	}

	@Override
	void onButton(int buttonId) {
		switch (buttonId) {
			case idMenuWorlds :
				CCGlobal.gameMode = 1;
				CCPUB.setGameMode(13);
				break;
			case idMenuClassic :
				CCGlobal.gameMode = 3;
				CCPUB.setGameMode(6);
				break;
			case idMenuMine :
				CCGlobal.gameMode = 2;
				CCPUB.setGameMode(6);
				break;
			// No button with this id is drawn, so only the back key reaches it through backButton,
			// and it ends the activity.
			case idMenuQuit :
				((Activity) Gbd.a).finish();
				break;
			default :
				break;
		}
	}

	@Override
	int backButton() {
		return idMenuQuit;
	}
}
