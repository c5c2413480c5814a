package com.game.JewelsStar.Data;

import java.util.Random;

/**
 * The game's shared state.
 */
public class CCGlobal {
	/** The scene asked for (CCPUB.setGameMode) and the scene shown. */
	public static int g_iGameMode;
	/**
	 * Trails g_iGameMode. While the two differ, CCScene fades out and then enters g_iGameMode.
	 */
	public static int scene;
	/** The state within the scene, and the one before it. */
	public static int gameState;
	public static int g_iLastGameState;
	/** Ticks of 1/60 s since the last state or scene change. */
	public static int g_iGameTime;
	/** Frames drawn since the start. */
	public static int frameCount;
	/** Play mode: 1 stage, 2 mine, 3 classic. */
	public static int gameMode;
	/** The world (1 to 4) and its level (0 based). */
	public static int currentModule;
	public static int gameLevel;
	/** The shown score, the points still rolling into it, and the best score of this level. */
	public static int score;
	public static int pendingScore;
	public static int bestScore;
	/** The mine run's score, taken from pendingScore when the run ends. */
	public static int mineScore;
	/**
	 * Copied into gameLevel and score when a classic game starts, right after
	 * CCSave.ClassicContinue.
	 */
	public static int classicContinueLevel;
	public static int classicContinueScore;
	/** One ad counter for both end screens. */
	public static int adShowCount;
	public static int adShowInterval;
	/** Pause and resume requests from the system. */
	public static boolean pauseRequested;
	public static boolean resumeRequested;
	/**
	 * Fade flags: fadeDone when a fade has ended, fading while one runs; fadeDirection is 1 fading
	 * in, 2 fading out.
	 */
	public static boolean fadeDone;
	/**
	 * CCScene starts the fade out only when fadeDirection is not already 2. It enters the new
	 * scene once fadeDone is set.
	 */
	public static boolean fading;
	public static int fadeDirection;
	public static boolean dataLoaded;
	public static boolean isRateShowing;
	public static boolean g_bPauseSCR;
	public static int g_iSceneDash;
	public static int g_iSceneDashTime;
	public static int g_iSceneDashX;
	public static int g_iSceneDashY;
	/**
	 * One generator shared by the whole game.
	 */
	public static Random g_Random = new Random();
}
