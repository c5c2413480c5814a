/*
 * Runs the per-level countdown and the score progress bar for the three game modes, driven once
 * per frame through Main. InitTime sets totalTime (modes 1 and 2) or the mode 3 score target.
 * TimeRun then derives remainTime and timePercent from the wall clock as totalTime minus (now −
 * startTime). Queued bonus time in pendingTime and paused gaps are both absorbed by moving
 * startTime forward. All state is static, and CCResult reads timePercent and runTime after a level
 * ends.
 */
package com.game.JewelsStar.Function;

import com.game.JewelsStar.CCGameRenderer;
import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCTBL;
import com.game.JewelsStar.Maze.CCJewelsMAP;
import com.game.JewelsStar.Maze.CCMineMAP;
import com.rabbit.gbd.Gbd;

public class CCProgressBar {
	private static long startTime = 0;
	private static long currentTime = 0;
	private static long elapsedTime = 0;
	private static long remainTime = 0;
	private static long runTime = 0;
	private static long lastTickTime = 0;

	private static long pendingTime = 0;
	private static long totalTime = 0;

	private static long warningTimer = 0;

	private static boolean paused = false;
	private static int stageWarnTimer = 0;
	private static int scoreWarnTimer = 0;

	private static float timePercent = 0;
	private static int progressBase = 0;
	private static int progressTarget = 0;
	private static int progressShown = 0;
	private static int progressGoal = 0;

	/**
	 * Score-target multipliers for mode 3, indexed by gameLevel 0–9; index 10 serves every level
	 * from 10 up.
	 */
	private static float[] rateMultipliers = new float[]
		{2.0F, 1.9F, 1.8F, 1.7F, 1.6F, 1.5F, 1.4F, 1.3F, 1.3F, 1.3F, 1.3F};

	/**
	 * Maps timePercent into 1–3: e.g. 0.45 is at least 0.3 but below 0.6, so it rates 2. In mode 3
	 * timePercent holds score progress rather than time.
	 */
	public static int GetTimeRating()
	{
		int rating = 1;

		if (timePercent < 0.3)
		{
			rating = 1;
		}
		else if (timePercent < 0.6)
		{
			rating = 2;
		}
		else
		{
			rating = 3;
		}

		return rating;
	}

	/**
	 * Mode 1 time shrinks with level, e.g. module 1 at level 10 gives 300000 − 8000 = 292000 ms; a
	 * module outside 1–4 keeps the previous totalTime. setTimeMax then restarts the clock full.
	 */
	public static void InitTime() {
		stageWarnTimer = 0;
		scoreWarnTimer = 0;
		warningTimer = 0;
		runTime = 0L;

		switch (CCGlobal.gameMode) {

		case 1:
			switch (CCGlobal.currentModule) {
			case 1:
				totalTime = 300000 - CCGlobal.gameLevel * 800;
				break;
			case 2:
				totalTime = 270000 - CCGlobal.gameLevel * 700;
				break;
			case 3:
				totalTime = 240000 - CCGlobal.gameLevel * 600;
				break;
			case 4:
				totalTime = 240000 - CCGlobal.gameLevel * 600;
			}
			setTimeMax();
			break;
		case 2:
			totalTime = 120000L;
			setTimeMax();
			break;
		case 3:
			// Example: level 3 uses 1.7, so a carried score of 4000 gives a target of 6800, while
			// 2000 would give 3400 and be raised to the 5000 floor.
			float multiplier = rateMultipliers[10];
			if (CCGlobal.gameLevel < 10) {
				multiplier = rateMultipliers[CCGlobal.gameLevel];
			}
			progressBase = CCGlobal.score;
			progressTarget = (int)(multiplier * progressBase);
			if (progressTarget < 5000) {
				progressTarget = 5000;
			}
			progressShown = 0;
			progressGoal = 0;
		}
		
	}
	
	/**
	 * True only while no bonus time is queued and the whole seconds left are 26–29 or 0–9; e.g.
	 * 27500 ms gives 27, true, and 30000 ms gives 30, false.
	 */
	public static boolean IsTimeWaring() {
		if(pendingTime == 0L){
		int int_sec = (int) (remainTime/1000);
			if((int_sec<30)&&(int_sec>25)||(int_sec<10))
				return true;
		}
		return false;
	}

	/**
	 * In mode 1 a gameState of 10 returns before WaringPrompt and before paused is cleared. Mode 2
	 * still draws its timer then but skips TimePrice and TimeRun. Clearing paused at the end
	 * limits setTimePause to a single frame.
	 */
	public static void Main() {
		switch (CCGlobal.gameMode) {
		case 1:
			if (CCGlobal.gameState != 10) {
				TimePrice();
				TimeRun();
				Progress_Stage();
				TimeWaring_Stage();
				paused = false;
				break;
			}
			return;
		
		case 2:
			if(CCGlobal.gameState != 10) {
				TimePrice();
				TimeRun();
			}
			Progress_Mine();
			TimeWaring_Mine();
			paused = false;
			break;

		case 3:
			Progress_Classic();
			break;
		}
		
		WaringPrompt();
		paused = false;
	}

	public static void MakeScoreStar(int x, int y, int score) {
		if (CCGlobal.gameMode == 3) {
			CCGameRenderer.effectCtrl.addEffectAt(40, 59, score,
							0, x, y);
		}
	}
	
	/**
	 * Raises the goal that progressShown counts toward, and shows the score prompt for one frame.
	 */
	public static void PriceScoreSubmit(int score)
	{
		progressGoal += score;

		scoreWarnTimer = 1;
	}
	
	/**
	 * Queues bonus seconds. In mode 2 the clock is rebuilt: elapsedTime first holds the remaining
	 * time, totalTime absorbs the queue minus time already run with a 120000 floor, and startTime
	 * is reset so the remaining time carries over. Example: 10 s run, 20 s queued and totalTime
	 * 120000 give totalTime 130000 and 120000 ms remaining.
	 */
	public static void PriceSubmit_SS(int time)
	{
		pendingTime += time * 1000;
		if (CCGlobal.gameMode == 2) {
			currentTime = System.currentTimeMillis();
			lastTickTime = currentTime;

			elapsedTime = totalTime - (currentTime - startTime);

			totalTime += (startTime + pendingTime - currentTime);

			if (totalTime < 120000L) {
				totalTime = 120000L;
			}

			startTime = (currentTime - 120000L + elapsedTime);
		}
	}
	
	public static void PriceTimeSubmit()
	{
		// Queues one thirty-sixth of totalTime, e.g. 292000 / 12 / 3 = 8111 ms by integer
		// division.
		pendingTime += totalTime / 12L / 3L;
	}
	
	private static void ProgressBar_Show(float percent) {

		// 进度条右端
		int int_right = 8;
		// 进度条中部 - 宽度
		int int_center = 0;
		// 进度条左端 - 宽度
		int int_left = 8;

		// 进度条 - 实际长度
		int int_bar = (int) (235.0F * percent);

		// Below 16 px the two 8 px end pieces can't both fit, so the length is split between them:
		// 11 px gives left 5, right 6 and no middle. At 0.5, 117 px gives 8, 101 and 8, drawn from
		// x 70, 78 and 179.
		if (int_bar >= 16) {
			int_center = int_bar - 16;
		} else {
			int_left = int_bar / 2;
			int_right = int_bar - int_left;
		}

		CCPUB.ShowBar_H(int_left, 70, 458, CCTBL.progressBarLeftTBL, 5);
		CCPUB.ShowBar_H(int_center, 70 + int_left, 458,
				CCTBL.progressBarCenterTBL, 5);
		CCPUB.ShowBar_H(int_right, 70 + int_left + int_center, 458,
				CCTBL.progressBarRightTBL, 5);
	}
	
	private static void Progress_Classic() {
		Gbd.f.c(659, 35, 464, 5);
		Gbd.f.c(267, 70, 458, 5);
		// progressShown moves toward progressGoal by the step CCPUB.getCountSpeed returns for the
		// gap.
		progressShown += CCPUB.getCountSpeed(0, progressGoal - progressShown);

		// Fraction of the score span covered: base 4000 and target 6800 span 2800, so 1400 shown
		// gives 0.5.
		timePercent = progressShown / (float) (progressTarget - progressBase);

		if (timePercent < 0.0F) {
			timePercent = 0.0F;
		}
		if (timePercent > 1.0F) {
			timePercent = 1.0F;
		}

		// Pass is flagged once, only on a full bar during gameState 6 and not in a frame paused by
		// setTimePause.
		if ((!CCJewelsMAP.isPass) && (!paused)) {
			if ((timePercent == 1.0F) && (CCGlobal.gameState == 6)) {
				CCJewelsMAP.setIsPass(true);

				CCGameRenderer.effectCtrl.addEffect(40, 62, 0);
			}

		}

		ProgressBar_Show(timePercent);
	}

	private static void Progress_Mine() {

		TimeShow_Num(remainTime, 15, 470, 4);
		TimeShow_Bar();
	}

	private static void Progress_Stage() {

		Gbd.f.c(292, 30, 458, 5);
		Gbd.f.c(267, 70, 458, 5);

		ProgressBar_Show(timePercent);
	}

	/**
	 * While running, wall time since lastTickTime adds to runTime. While paused, startTime moves
	 * forward by the same gap, so the gap never counts as elapsed.
	 */
	private static void TimePause() {

		if (paused == false) {
			runTime = (runTime + (currentTime - lastTickTime));
			lastTickTime = currentTime;
		}else{
			startTime = ( startTime + (currentTime - lastTickTime));
			lastTickTime = currentTime;
		}
	}
	
	/**
	 * Each call in gameState 6 moves the same delta out of pendingTime and into startTime, so
	 * remaining time rises over several frames. Modes 1 and 2 pass different rates to
	 * CCPUB.getDeltaTime_H.
	 */
	private static void TimePrice() {
		if ((CCGlobal.gameState != 6) || (pendingTime == 0L)) {
			return;
		}

		switch (CCGlobal.gameMode) {
		case 1:
			pendingTime -= CCPUB.getDeltaTime_H(5000);
			startTime += CCPUB.getDeltaTime_H(5000);

			if (CCGlobal.frameCount % 16 > 8) {
					scoreWarnTimer = 1;
			}
			
			break;
		case 2:
			pendingTime -= CCPUB.getDeltaTime_H(333);
			startTime += CCPUB.getDeltaTime_H(333);
			break;
		}

		if (pendingTime < 0L) {
			pendingTime = 0L;
		}
	}
	
	/**
	 * getCurSysTime must come first because TimePause and the elapsed calculation both read
	 * currentTime. Example: totalTime 120000 and 30000 ms since startTime give remainTime 90000
	 * and timePercent 0.75.
	 */
	private static void TimeRun() {
		getCurSysTime();
		TimePause();
		
		elapsedTime = (currentTime - startTime);

		remainTime = (totalTime - elapsedTime);

		timePercent = (float) remainTime / (float) totalTime;

		// Clamping also resets startTime, so time past zero or above the limit does not pile up
		// across frames, and the time shown stops at zero.
		if (timePercent < 0.0F) {
			timePercent = 0.0F;
			remainTime = 0L;
			setTimeMin();
		}

		if (timePercent > 1.0F) {
			timePercent = 1.0F;
			setTimeMax();
		}

		// Game over is raised only when time is out, the frame isn't paused, gameState is 6 and,
		// in mode 2, CCMineMAP.getisMinePull() is false.
		if ((timePercent != 0.0F) || (paused) || (CCGlobal.gameState != 6)
				|| ((CCGlobal.gameMode == 2) && (CCMineMAP.getisMinePull())))
			return;
				CCJewelsMAP.setIsOver(true);
	}

	private static void TimeShow_Bar() {

		// 进度条右端
		int int_right = 10;
		// 进度条中部 - 宽度
		int int_center = 0;
		// 进度条左端 - 宽度
		int int_left = 10;

		// 进度条 - 实际长度
		int int_bar = (int) (227.0F * timePercent);

		// Same split as ProgressBar_Show, using 10 px ends over a 227 px track: 15 px gives left
		// 7, right 8.
		if (int_bar >= 20) {
			int_center = int_bar - 20;
		} else {
			int_left = int_bar / 2;
			int_right = int_bar - int_left;
		}

		CCPUB.ShowBar_H(int_left, 73, 460, CCTBL.timeBarLeftTBL, 5);
		CCPUB.ShowBar_H(int_center, 73 + int_left, 460,
				CCTBL.timeBarCenterTBL, 5);
		CCPUB.ShowBar_H(int_right, 73 + int_left + int_center, 460,
				CCTBL.timeBarRightTBL, 5);
	}

	public static void TimeShow_Num(long time, int x, int y, int z) {

		// Example: 125000 ms gives 2 minutes and 5 seconds, drawn as digits 0, 2, 0, 5. Minutes
		// wrap past 99 because only two digits are taken.
		int int_min = (int) (time / 60000);

		int int_sec = (int) ((time - 60000 * int_min) / 1000);

		Gbd.f.c(CCTBL.timeNumTBL[(int_min / 10 % 10)], x,
				y, z);
		Gbd.f.c(CCTBL.timeNumTBL[(int_min % 10)],
				x + 10, y, z);
		Gbd.f.c(652, x + 17, y, z);
		Gbd.f.c(CCTBL.timeNumTBL[(int_sec / 10 % 10)],
				x + 22, y, z);
		Gbd.f.c(CCTBL.timeNumTBL[(int_sec % 10)],
				x + 32, y, z);
	}
		
	private static void TimeWaring_Mine() {
		if ((CCGlobal.gameState != 6) || (!IsTimeWaring())) {
			return;
		}
		if (CCGlobal.frameCount % 16 > 8) {
			Gbd.f.c(518, 160, 490, 5);
		}

		TimeWaring_Sound();
	}

	/**
	 * Returns in the last 9 seconds, so the repeating sound covers only the 26–29 s window; there
	 * warningTimer accumulates and sound 13 plays each time it passes 24.
	 */
	private static void TimeWaring_Sound() {

		if ((int) (remainTime / 1000) < 10) {
			return;
		}
		warningTimer += CCPUB.getDeltaTime_H(1);
		if (warningTimer > 24L) {
			warningTimer = 0L;

			CCMedia.PlaySound(13);
		}
		
	}
	
	private static void TimeWaring_Stage() {
		if ((CCGlobal.gameState != 6) || (!IsTimeWaring())) {
			return;
		}
			
		if (CCGlobal.frameCount % 16 > 8) {
			stageWarnTimer = 1;
		}
		
		TimeWaring_Sound();
	}
	
	/**
	 * Each warn timer is only ever set to 1, so its prompt lasts one Main call unless it is set
	 * again.
	 */
	private static void WaringPrompt() {
		if (stageWarnTimer != 0) {
			stageWarnTimer -= 1;

			Gbd.f.c(293, 70, 458, 5);
		}

		if (scoreWarnTimer != 0) {
			scoreWarnTimer -= 1;

			Gbd.f.c(268, 70, 458, 5);
		}
	}
	
	
	private static void getCurSysTime() {
		currentTime = System.currentTimeMillis();
	}
	
	public static long getRunTime() {
		return runTime;
	}

	public static float getTimeLastPercent() {
		return timePercent;
	}

	/**
	 * paused is set only for this call, so TimePause moves startTime past the time since the last
	 * tick and the suspended period isn't counted.
	 */
	public static void onSysResume() {
		paused = true;
		getCurSysTime();
		TimePause();
		paused = false;
	}

	/**
	 * Drops queued time and sets startTime and lastTickTime to now, so elapsed is zero and the bar
	 * is full.
	 */
	private static void setTimeMax() {

		pendingTime = 0L;

		startTime = (System.currentTimeMillis());

		lastTickTime = (System.currentTimeMillis());
	}
	
	private static void setTimeMin()
	{
		pendingTime = 0L;

		startTime = (System.currentTimeMillis() - totalTime);

		lastTickTime = System.currentTimeMillis();
	}
	
	public static void setTimePause()
	{
		paused = true;
	}
	

}
