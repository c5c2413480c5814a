/*
 * Level-complete panel for game mode 1; other modes do nothing here. Init resets the slide and ad
 * state, and Main, run each frame, slides the buttons in from offset -200 toward 0 and enables
 * them only once the offset is exactly 0. The button set depends on whether CCSave reports the
 * next stage will open.
 */
package com.game.JewelsStar.Function;

import com.adControler.FyAdControler;
import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;
import com.rabbit.gbd.Gbd;

public class CCOver
{
	private static boolean ready;
	private static int slideOffset;
	private static boolean hasNextStage;
	private static boolean adShown;
	private static float adTimer;

	private static void AdsInterface()
	{
		if(CCGlobal.adShowCount + 1 == CCGlobal.adShowInterval && ready && !adShown)
			if((adTimer += CCPUB.getDeltaTime_H(1)) >= 60F)
			{
				FyAdControler.showInterstitialAd();
				CCGlobal.adShowCount++;
				adShown = true;
			}
	}
	
	public static void Init()
	{
		if(CCGlobal.gameMode == 1)
		{
			slideOffset = -200;
		    ready = false;
		    hasNextStage = CCSave.chkStageWillOpen(CCGlobal.currentModule, CCGlobal.gameLevel + 1);
		    adTimer = 0.0F;
		    adShown = false;
		    CCGlobal.adShowInterval = 2;
		    if(CCGlobal.adShowCount >= CCGlobal.adShowInterval)
		        CCGlobal.adShowCount = 0;
			// With interval 2, count 0 shows an ad at once and becomes 1; count 1 leaves it to
			// AdsInterface once ready and 60 timer units pass, becoming 2, which the next Init
			// resets to 0.
			if(CCGlobal.adShowCount + 1 != CCGlobal.adShowInterval)
		    {
	        	FyAdControler.showInterstitialAd();
		        CCGlobal.adShowCount++;
		        adShown = true;
		    }
		}
	}

	public static void Main()
	{
		if(CCGlobal.gameMode == 1)
		{
			AdsInterface();
			CCPUB.setPauseSCR();
			Gbd.f.c(388, 160, 146, 6);
		    slideOffset = (int)(slideOffset + CCPUB.getOffset(slideOffset, 0.0D, CCPUB.getDeltaTime_H(16)));
		    if(slideOffset == 0)
		        ready = true;
		    if(hasNextStage)
		    {
		        CCBTN.BTNFun(102, 376, 23, 160 - slideOffset, 230, 6, ready);
		        CCBTN.BTNFun(17, 389, 23, 160 + slideOffset, 290, 6, ready);
		        CCBTN.BTNFun(6, 377, 23, 160 - slideOffset, 350, 6, ready);
		    } else
		    {
		        CCBTN.BTNFun(102, 376, 23, slideOffset + 160, 235, 6, ready);
		        CCBTN.BTNFun(6, 377, 23, 160 - slideOffset, 310, 6, ready);
		    }
		}
	}
}
