/*
 * Drives the end-of-level result screen for each game mode; Init is called once and Main once per
 * frame. Stage mode steps through state 1 (panel slides in), 2 (scores count into bonusScore), 3
 * (stars awarded at intervals) and 4 (menu slides up, and an ad may show). Classic goes from 1
 * straight to 4, and mine mode just slides its panel every frame. SetState zeroes frameTimer, so
 * each state times itself from zero.
 */
package com.game.JewelsStar.Function;

import com.adControler.FyAdControler;
import com.game.JewelsStar.CCGameRenderer;
import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;
import com.game.JewelsStar.Data.CCTBL;
import com.game.JewelsStar.Maze.CCMineMAP;
import com.rabbit.gbd.Gbd;

public class CCResult
{

	private static int state = 0;
	private static int slideX = 0;
	private static int menuY = 0;
	private static boolean menuDone = false;

	private static int frameTimer = 0;
	private static int tickTimer = 0;

	private static int baseScore = 0;
	private static int timeScore = 0;
	private static int score = 0;
	private static int bonusScore = 0;
	private static int totalScore = 0;

	private static int starCount = 0;
	private static int starIndex = 0;
	private static final int[] starXs = new int[]
		{ 80, 160, 240 };

	private static int mineRecord = 0;
	private static int mineDepth = 0;

	private static boolean adShown = false;
	private static int adTimer = 0;

	/**
	 * Shows the ad Stage_Init left for later, once the menu is in place and 32 ticks have passed,
	 * and only once per result screen.
	 */
	private static void AdShowCtrl() {
		if (CCGlobal.adShowCount + 1 != CCGlobal.adShowInterval)
			return;
		if (!menuDone)
			return;
		if (adShown)
			return;

		adTimer += CCPUB.getDeltaTime_H(1);
		if (adTimer < 32)
			return;

		FyAdControler.showInterstitialAd();

		CCGlobal.adShowCount += 1;
		adShown = true;
	}
	
	private static void Classic_Init()
	{
		SetState(1);

		slideX = -80;
		menuY = 100;
		menuDone = false;

		baseScore = CCGlobal.bestScore;
		// Kept so ShowScore_Classic can find and blink the table rows equal to it.
		score = CCGlobal.score;

		CCSave.UpDataClassicInfo(score);
	}

	private static void Classic_Main()
	{
		CCPUB.setPauseSCR();

		Gbd.f.c(660, 160, 80, 6);

		switch (state)
		{
		case 1:
			MoveCtrl_Classic();
			break;
		case 4:
			MenuCtrl_Classic();
			ShowMenu_Classic();
		}

		ShowScore_Classic();
	}
	
	/**
	 * Waits 64 ticks, then moves per-frame steps from timeScore and score into bonusScore, each
	 * capped at what is left; a touch moves the rest at once. frameTimer is already 64 or more
	 * here, so the state moves to 3 on the same call that empties both.
	 */
	private static void CountCtrl_Stage()
	{
		if (frameTimer < 64)
		{
			frameTimer += CCPUB.getDeltaTime_H(1);

			return;
		}

		int run = CCPUB.getCountSpeed(0, timeScore);

		if (run > timeScore) {
			run = timeScore;
		}

		bonusScore += run;

		timeScore -= run;
		
		run = CCPUB.getCountSpeed(0, score);

		if (run > score) {
			run = score;
		}

		bonusScore += run;

		score -= run;

		if (CCTouch.getTouchDownCount() != 0)
		{
			bonusScore += timeScore;
			timeScore = 0;

			bonusScore += score;
			score = 0;
		}

		if ((timeScore != 0) || (score != 0))
		{
			tickTimer += CCPUB.getDeltaTime_H(1);

			if (tickTimer > 3) {
				tickTimer = 0;

				CCMedia.PlaySound(7);
			}
		}

		if ((timeScore == 0) && (score == 0))
		{
			if (frameTimer < 48) {
				frameTimer += CCPUB.getDeltaTime_H(1);
			} else
				SetState(3);
		}

	}

	/**
	 * Runs the mode's own init, then CCSave.UpdataData; a mode outside 1–3 does neither.
	 */
	public static void Init()
	{
		switch (CCGlobal.gameMode)
		{
			case 1:
				Stage_Init();
				CCSave.UpdataData();
				break;
			case 2:
				Mine_Init();
				CCSave.UpdataData();
				break;
			case 3:
				Classic_Init();
				CCSave.UpdataData();
		}

	}

	public static void Main()
	{
		switch (CCGlobal.gameMode)
		{
			case 1:
				Stage_Main();
				break;
			case 2:
				Mine_Main();
				break;
			case 3:
				Classic_Main();
		}

	}

	private static void MenuCtrl_Classic()
	{
		// menuY starts at 100 and moves toward 0. menuDone, which the buttons receive, turns true
		// only when menuY reaches exactly 0.
		menuY = (int) (menuY + CCPUB.getOffset(menuY, 0.0D, CCPUB.getDeltaTime_H(8)));

		if (menuY == 0)
			menuDone = true;
	}
	
	private static void MenuCtrl_Stage()
	{
		menuY = (int) (menuY + CCPUB.getOffset(menuY, 0.0D, CCPUB.getDeltaTime_H(8)));

		if (menuY == 0)
			menuDone = true;
	}
	
	private static void Mine_Init()
	{
		slideX = -80;

		baseScore = CCSave.mineBestScore;
		score = CCGlobal.mineScore;
		mineRecord = CCSave.mineBestDepth;
		mineDepth = CCMineMAP.getMineDepth();

		CCSave.UpDataMineInfo(score, mineDepth);
	}

	private static void Mine_Main()
	{
		CCPUB.setPauseSCR();
		
		Gbd.f.c(388, 160, 80, 6); 

		// Labels sit at slideX − 70 and numbers at 320 − slideX + 40, so they enter from opposite
		// sides; at slideX 160 the numbers start at x 200. menuDone is set every frame because
		// mode 2 has no state machine.
		slideX = (int) (slideX + CCPUB.getOffset(slideX, 160.0D, CCPUB.getDeltaTime_H(16)));

		menuDone = true;
		
		Gbd.f.c(384, slideX - 70, 144, 6);
		Gbd.f.c(385, slideX - 70, 176, 6);
		Gbd.f.c(386, slideX - 70, 208, 6);
		Gbd.f.c(380, slideX - 70, 290, 6);

		CCPUB.ShowNum(baseScore, 320 - slideX + 40, 144, 12, 1, 5, CCTBL.scoreNumTBL, 6);

		// The returned positions place the marks drawn 14 px after the record and depth numbers.
		int int_recordRight = CCPUB.ShowNum(mineRecord,
				320 - slideX + 40, 176, 12, 1, 5, CCTBL.scoreNumTBL, 6);

		int int_depthRight = CCPUB.ShowNum(mineDepth, 320 - slideX + 40, 208, 12, 1, 5, CCTBL.depthNumTBL, 6);

		CCPUB.ShowNum(score, 320 - slideX + 50, 290, 16, 1, 5, CCTBL.totalNumTBL, 6);

		Gbd.f.c(648, int_recordRight + 14, 176, 6);
		Gbd.f.c(647, int_depthRight + 14, 208, 6);

		Gbd.f.c(387, slideX - 70, 240, 6);

		CCProgressBar.TimeShow_Num(CCProgressBar.getRunTime(), 320 - slideX + 30,
				240, 6);

		CCBTN.BTNFun(6, 377, 23, 80, 380, 6, menuDone);

		CCBTN.BTNFun(102, 376, 23, 240, 380, 6, menuDone);
	}
	
	private static void MoveCtrl_Classic() {
		slideX = (int) (slideX + CCPUB.getOffset(slideX, 160.0D, CCPUB.getDeltaTime_H(16)));

		if (slideX == 160)
			SetState(4);
	}
	
	private static void MoveCtrl_Stage()
	{
		slideX = (int) (slideX + CCPUB.getOffset(slideX, 160.0D, CCPUB.getDeltaTime_H(16)));

		if (slideX == 160)
			SetState(2);
	}
	
	/**
	 * Every 32 ticks starIndex advances. Steps 0–2 fire a star effect at x 80, 160 or 240 while
	 * the index is below starCount, step 3 only waits and step 4 opens the menu. With 2 stars:
	 * effects at 80 and 160, two quiet steps, then state 4.
	 */
	private static void Rate_Stage() {
		frameTimer += CCPUB.getDeltaTime_H(1);
		if (frameTimer < 32)
		{
			return;
		}
		frameTimer = 0;

		switch (starIndex) {
		case 0:
		case 1:
		case 2:
			if (starIndex < starCount) {
				CCGameRenderer.effectCtrl.addEffectAt(40, 56, 0, 0,
								starXs[starIndex], 310);
			}

			break;
		case 4:
			SetState(4);
		case 3:
		}

		starIndex += 1;
	}

	private static void SetState(int state_new) {
		frameTimer = 0;

		state = state_new;
	}

	private static void ShowMenu_Classic()
	{
		CCBTN.BTNFun(102, 376, 23, 240, menuY + 420, 6,
				menuDone);

		CCBTN.BTNFun(6, 377, 23, 80, menuY + 420, 6,
				menuDone);
	}
		
	private static void ShowMenu_Stage()
	{
		CCBTN.BTNFun(105, 375, 23, 160, menuY + 375, 6,
				menuDone);

		CCBTN.BTNFun(102, 376, 23, 80, menuY + 430, 6,
				menuDone);

		CCBTN.BTNFun(6, 377, 23, 240, menuY + 430, 6,
				menuDone);
	}
	
	private static void ShowScore_Classic()
	{
		for (int i = 0; i < 10; i++)
		{
			// Rows equal to the current score are hidden while frameCount % 32 is below 8, so
			// every matching row blinks.
			if ((CCSave.classicScores[i] != score)
					|| (CCGlobal.frameCount % 32 >= 8))
			{
				Gbd.f.c(671, slideX - 100, i * 20 + 140, 6);

				CCPUB.ShowNum(i + 1, slideX - 80, i * 20 + 140, 12, 1, 1, CCTBL.rankNumTBL, 6);

				CCPUB.ShowNum(CCSave.classicScores[i],
						slideX + 40, i * 20 + 140, 12, 1, 1, CCTBL.scoreNumTBL, 6);
			}

		}

		Gbd.f.c(380, slideX - 60, 360, 6);

		CCPUB.ShowNum(score, slideX + 30, 360, 16, 1, 1, CCTBL.totalNumTBL, 6);
	}
	
	private static void ShowScore_Stage()
	{
		Gbd.f.c(381, slideX - 60, 145, 6);
		Gbd.f.c(382, slideX - 60, 180, 6);
		Gbd.f.c(383, slideX - 60, 215, 6);
		Gbd.f.c(380, slideX - 60, 250, 6);

		CCPUB.ShowNum(baseScore, slideX + 20, 145, 12, 1, 1, CCTBL.scoreNumTBL, 6);
		CCPUB.ShowNum(timeScore, slideX + 20, 180, 12, 1, 1, CCTBL.scoreNumTBL, 6);
		CCPUB.ShowNum(score, slideX + 20, 215, 12, 1, 1, CCTBL.scoreNumTBL, 6);

		CCPUB.ShowNum(bonusScore, slideX + 30, 250, 16, 1, 1, CCTBL.totalNumTBL, 6);
	}
	
	private static void ShowStar_Stage()
	{
		Gbd.f.c(378, slideX - 80, 310, 6);
		Gbd.f.c(378, slideX + 0, 310, 6);
		Gbd.f.c(378, slideX + 80, 310, 6);
	}
	
	private static void ShowTital_Stage() {
		// Moves opposite to slideX, from x 400 to 160.
		Gbd.f.c(374, 320 - slideX, 80, 6);
	}

	public static void Stage_Init()
	{
		starIndex = 0;

		SetState(1);

		slideX = -80;
		menuY = 100;
		menuDone = false;

		baseScore = CCGlobal.bestScore;

		// The remaining-time fraction is worth up to 100000 points, e.g. 0.4 gives 40000.
		timeScore = (int)(CCProgressBar.getTimeLastPercent() * 100000);

		CCInfo.CountScoreB();

		score = CCGlobal.score;

		bonusScore = 0;

		totalScore = timeScore + score;

		// Stars come from module thresholds, clamped to 1–3: module 2 with 60000 points gives
		// 60000 / 28500 = 2.
		switch (CCGlobal.currentModule)
		{
			case 2:
				starCount = totalScore / 28500;
				break;
			case 3:
				starCount = totalScore / 25500;
				break;
			case 4:
				starCount = totalScore / 24000;
				break;
			default:
				starCount = totalScore / 31500;
		}

		if (starCount > 3) {
			starCount = 3;
		}
		if (starCount < 1) {
			starCount = 1;
		}

		CCSave.UpDataStageInfo(CCGlobal.gameLevel, totalScore, starCount);

		adTimer = 0;
		adShown = false;

		// At count 0 the ad shows at once and the count becomes 1. At count 1 it is left to
		// AdShowCtrl, which raises the count to 2, so it resets to 0 on the next screen.
		CCGlobal.adShowInterval = 2;
		if (CCGlobal.adShowCount >= CCGlobal.adShowInterval) {
			CCGlobal.adShowCount = 0;
		}

		if (CCGlobal.adShowCount + 1 != CCGlobal.adShowInterval)
		{
			FyAdControler.showInterstitialAd();

			CCGlobal.adShowCount += 1;
			adShown = true;
		}

	}

	public static void Stage_Main()
	{
		CCPUB.setPauseSCR();

		switch (state)
		{
		case 1:
			MoveCtrl_Stage();
			break;
		case 2:
			CountCtrl_Stage();
			break;
		case 3:
			Rate_Stage();
			break;
		case 4:
			AdShowCtrl();
			MenuCtrl_Stage();
			ShowMenu_Stage();
		}

		ShowStar_Stage();
		ShowTital_Stage();
		ShowScore_Stage();
	}

}
