/*
 * Shows the levels of the current world four to a row, 80 px apart, scrolled by vertical drags. A
 * tapped open level starts in stage mode, and back returns to the world select (scene 13).
 */
package com.game.JewelsStar.Scene;

import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;
import com.game.JewelsStar.Data.CCTBL;
import com.game.JewelsStar.Function.CCBTN;
import com.game.JewelsStar.Function.CCPUB;
import com.rabbit.gbd.Gbd;

/**
 * The level select (scene 10) of world CCGlobal.currentModule: four levels a row, scrolled like
 * CCWorld's list. Level buttons are idLevel plus the level's index.
 */
class CCLevel extends CCScene {

	private static final int idLevelBack = 14;
	private static final int idLevel = 1000;
	private static final int rowHeight = 80;

	private int scrollY;
	private int minScrollY;
	private int levelCount;

	@Override
	void enter(int id) {
		super.enter(id);
		levelCount = CCSave.getWorldLevelMax(CCGlobal.currentModule) - 1;
		// Four rows fit on screen. For example, 30 levels make (30+3)/4 = 8 rows, so minScrollY =
		// -(8-4)*80 = -320.
		minScrollY = -((levelCount + 3) / 4 - 4) * rowHeight;
		// Opens scrolled to the row of the played stage, for example stage 13 gives row 3 and
		// -240, but never past minScrollY.
		scrollY = Math.max(minScrollY, -(CCSave.getPlayedStage(CCGlobal.currentModule) / 4) * rowHeight);
	}

	@Override
	void draw() {
		Gbd.f.c(755, 160, 40, 3);
		// Levels take a tap, not the end of a drag
		boolean enabled = CCPUB.IsClick();
		for (int i = 0; i < levelCount; i++) {
			int x = 52 + (i % 4) * 72;
			int y = 140 + (i / 4) * rowHeight + scrollY;
			// Rows scrolled outside y 60 to 440 are neither drawn nor offered as buttons.
			if (y < 60 || y > 440) {
				continue;
			}
			boolean open = CCSave.chkStageWillOpen(CCGlobal.currentModule, i);
			CCBTN.IconFun(idLevel + i, open ? 756 : 494, 757, x, y, 1, enabled && open);
			CCPUB.ShowNum(i + 1, x, y + 28, 12, 1, 5, CCTBL.levelNumTBL, 2);
			for (int star = 0; star < CCSave.getRating(i); star++) {
				Gbd.f.a(378, x - 12 + star * 12, y - 22, 2, 1, 1, 1, 1, 0.3f, 0.3f, 0, false, false);
			}
		}
		CCBTN.BTNFun(idLevelBack, 24, 23, 250, 450, 3, true);
		CCPUB.CHKTouchMove_Y();
		// The drag distance is subtracted, and the result is held between minScrollY and 0.
		scrollY = Math.min(0, Math.max(minScrollY, scrollY - CCPUB.getMoveArea()));
	}

	@Override
	void onButton(int buttonId) {
		if (buttonId == idLevelBack) {
			CCPUB.setGameMode(13);
		} else if (buttonId >= idLevel) {
			CCGlobal.gameMode = 1;
			// The level index comes from the button id, so 1003 gives level 3.
			CCGlobal.gameLevel = buttonId - idLevel;
			CCPUB.setGameMode(6);
		}
	}

	@Override
	int backButton() {
		return idLevelBack;
	}
}
