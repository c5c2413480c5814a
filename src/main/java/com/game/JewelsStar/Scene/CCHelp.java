package com.game.JewelsStar.Scene;

import com.game.JewelsStar.Function.CCBTN;
import com.game.JewelsStar.Function.CCPUB;
import com.rabbit.gbd.Gbd;

/**
 * The help (scene 11): its pages one at a time. Closing it, or leaving its last page, goes back
 * to the stage (scene 6), which CCMain resumes.
 */
public class CCHelp extends CCScene {

	private static final int idHelpClose = 1;
	private static final int idHelpNext = 2;

	/**
	 * page restarts at 0 on every setEnterMode.
	 */
	private static int pageCount = 1;
	private static int page;

	/**
	 * Sets the pages to show. The second value says where help is entered from (1 before the
	 * first level, 0 from the pause menu); both go back to the stage.
	 */
	public static void setEnterMode(int pages, int from) {
		pageCount = pages;
		page = 0;
	}

	@Override
	void draw() {
		Gbd.f.c(740 + page, 160, 220, 1);
		CCBTN.BTNFun(idHelpClose, 745, 747, 80, 440, 2, true);
		CCBTN.BTNFun(idHelpNext, 746, 747, 240, 440, 2, true);
	}

	@Override
	void onButton(int buttonId) {
		// Next moves to the following page. Past the last page it closes: with 3 pages, Next on
		// page 2 makes page 3 and leaves.
		if (buttonId == idHelpNext && ++page < pageCount) {
			return;
		}
		if (buttonId == idHelpClose || buttonId == idHelpNext) {
			// CCMain restarts the stage here instead of entering it anew, because scene is still
			// 11.
			CCPUB.setGameMode(6);
		}
	}

	@Override
	int backButton() {
		return idHelpClose;
	}
}
