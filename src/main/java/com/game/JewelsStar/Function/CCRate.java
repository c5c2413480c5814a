/*
 * Decides, at most once per Init, whether to raise the rating prompt; RateFun shows the prompt's
 * three buttons and sets CCGlobal.isRateShowing.
 */
package com.game.JewelsStar.Function;

import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;
import com.rabbit.gbd.Gbd;

public class CCRate {

	private static long startTime = 0;
	private static boolean rateTriggered = false;

	public static void Init() {
		startTime = System.currentTimeMillis();
		rateTriggered = false;
	}

	public static void RateFun() {
		
		CCGlobal.isRateShowing = true;

		Gbd.f.c(485, 160, 232, 6);

		CCBTN.BTNFun(201, -1, 486, 64, 298, 6,
				true);

		CCBTN.BTNFun(202, -1, 486, 160, 298, 6,
				true);

		CCBTN.BTNFun(203, -1, 486, 256, 298, 6,
				true);
	}

	public static boolean chkRateCondition() {
		boolean showPrompt = false;

		if (rateTriggered) {
			showPrompt = false;
		} else if ((CCSave.rateFlag == 1) || (CCSave.rateFlag == 3)) {
			showPrompt = false;
		} else if ((System.currentTimeMillis() - startTime) / 60000L >= 30L) {
			rateTriggered = true;

			CCPUB.setGameState(13);
			
			showPrompt = true;
		}

		return showPrompt;
	}	
}
