package com.game.JewelsStar.Scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.JewelsStar.CCGameRenderer;
import com.game.JewelsStar.CCObject;
import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;
import com.game.JewelsStar.Event.CCNodeObj;
import com.game.JewelsStar.Function.CCAd;
import com.game.JewelsStar.Function.CCBTN;
import com.game.JewelsStar.Function.CCInfo;
import com.game.JewelsStar.Function.CCMSG;
import com.game.JewelsStar.Function.CCMedia;
import com.game.JewelsStar.Function.CCOver;
import com.game.JewelsStar.Function.CCPUB;
import com.game.JewelsStar.Function.CCProgressBar;
import com.game.JewelsStar.Function.CCRate;
import com.game.JewelsStar.Function.CCResult;
import com.game.JewelsStar.Function.CCTouch;
import com.game.JewelsStar.Maze.CCJewelsMAP;
import com.game.JewelsStar.Maze.CCScrMAP;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.utils.CCTimer;

public class CCRun_Stage
		implements CCObject {

	// Button ids
	private static final int idGamePause = 100;
	private static final int idGamePauseResume = 101;
	private static final int idGamePauseRetry = 102;
	private static final int idGameGuiBackWorld = 6;
	private static final int idGameResultLevelUp = 105;
	private static final int idGameRateYes = 201;
	private static final int idGameRateLater = 202;
	private static final int idGameRateNo = 203;
	private static final int idGameHelp = 5;
	private static final int idGameSound = 7;
	private static final int idGameMusic = 8;
	private static final int idGameOverNext = 17;

	/**
	 * Rows are picked by world in fadeInScene (world 1 to row 0, 2 to row 1, 3 to row 2). The
	 * column is (level / 25) % 4, so every 25 levels the background changes, and it wraps after
	 * four.
	 */
	private static final String sceneTextures[][] = { { "scene_a1.tex", "scene_a2.tex", "scene_a3.tex", "scene_a4.tex" },
			{ "scene_b1.tex", "scene_b2.tex", "scene_b3.tex", "scene_b4.tex" },
			{ "scene_c1.tex", "scene_a3.tex", "scene_c3.tex", "scene_b3.tex" },
			{ "scene_a3.tex", "scene_b3.tex", "scene_c3.tex", "scene_b3.tex" } };

	/**
	 * Runs in state 1, before the map is built, so the best score is read for the level number
	 * that is about to be played.
	 */
	private void resetStageState() {
		// Reset per-stage counters
		CCGlobal.score = 0;
		CCGlobal.mineScore = 0;
		CCGlobal.pendingScore = 0;
		// Get current best score
		CCGlobal.bestScore = CCSave.getBestScores(CCGlobal.gameLevel);
	}

	private void idleStep() {
	}
	/**
	 * Runs last in every frame. The fade-out starts only once, because fadeOutScene sets
	 * fadeDirection to 2. The actual switch waits until fadeDone becomes true, which
	 * SceneFadeListener.b sets when the fade action completes.
	 */
	private void checkSceneChange() {

		// Has the scene changed?
		if (CCGlobal.scene != CCGlobal.g_iGameMode) {
			// Apply fade out (unless already fading out)
			if (CCGlobal.fadeDirection != 2) {
				fadeOutScene();
			}
			// Transition to a new scene
			if (CCGlobal.fadeDone) {
				CCGameRenderer.sceneManager.enterScene(CCGlobal.g_iGameMode);
			}
		}
	}

	/**
	 * A pause request is honoured only while in state 6. Both flags are cleared every frame, so a
	 * request that is not acted on in this frame is dropped rather than queued.
	 */
	private void resetPauseFlags() {
		// Handle pause menu request
		if (CCGlobal.pauseRequested && (CCGlobal.gameState == 6)) {
			// Enter pause menu
			CCPUB.setGameState(9);
		}
		// Clear pause/resume request flags
		CCGlobal.pauseRequested = false;
		CCGlobal.resumeRequested = false;
	}

	/**
	 * The back key runs the same button id that the current screen offers, so it goes through the
	 * same path as a tap. States not listed ignore the back key.
	 */
	private void handleBack() {
		// Handle back key
		if (CCTouch.getKeyBack()) {
			switch (CCGlobal.gameState) {
				case 6 :
					CCBTN.ExecBTN(idGamePause);
					break;
				case 9 :
					CCBTN.ExecBTN(idGamePauseResume);
					break;
				case 10 :
					CCBTN.ExecBTN(idGameGuiBackWorld);
					break;
				case 11 :
					CCBTN.ExecBTN(idGameGuiBackWorld);
					break;
				case 13 :
					CCBTN.ExecBTN(idGameRateLater);
					break;
				default :
					break;
			}
		}
	}

	private void drawMenu() {
		// Draw the GUI button for the game state
		if (CCGlobal.gameState == 6) {
			// The button is enabled only in state 6, so pause cannot be requested while a result,
			// pause or rate screen is up.
			CCBTN.BTNFun(idGamePause, 12, 13, 293, 16, 3, true);
		} else {
			CCBTN.BTNFun(idGamePause, 12, 13, 293, 16, 3, false);
		}
		// Draw pause menu if paused
		switch (CCGlobal.gameState) {
			case 9 :
				Gbd.f.c(14, 160, 120, 6);
				// Draw back to game button
				CCBTN.BTNFun(idGamePauseResume, 15, 11, 160, 180, 6, true);
				// Draw restart button
				CCBTN.BTNFun(idGamePauseRetry, 16, 11, 160, 245, 6, true);
				// Draw back to world selection button
				CCBTN.BTNFun(idGameGuiBackWorld, 17, 11, 160, 310, 6, true);
				// Draw music toggle button
				CCPUB.MusicBTN(240, 375, 6, true);
				// Draw sound toggle button
				CCPUB.SoundBTN(160, 375, 6, true);
				// Draw help button
				CCBTN.BTNFun(idGameHelp, 3, 6, 80, 375, 6, true);
				break;
			default :
				break;
		}
	}

	/**
	 * CCBTN.lastPressedId holds at most one pressed id. It is reset to -1 at the end so the press is
	 * handled exactly once.
	 */
	private void handleButtons() {
		
		// Check for button press
		CCBTN.BTNRun();
		switch (CCBTN.lastPressedId) {
			case idGameOverNext : {
				// Compute the last level of the world
				int maxLevel = (CCSave.getWorldLevelMax(CCGlobal.currentModule) - 1);
				// Advance to next level
				CCGlobal.gameLevel = CCGlobal.gameLevel + 1;
				// Clamp at max level
				if (CCGlobal.gameLevel >= maxLevel) {
					CCGlobal.gameLevel = maxLevel;
				}
				// Restart with the new level
				CCPUB.setGameState(1);
			}
				break;
			case idGameHelp :
				// Show help content
				CCHelp.setEnterMode(4, 0);
				CCPUB.setGameMode(11);
				break;
			case idGameGuiBackWorld :
				// Return to world selection
				CCPUB.setGameMode(10);
				break;
			case idGameSound :
				// Toggle sound effects on/off
				CCPUB.setSoundStatus();
				break;
			case idGameMusic :
				// Toggle music on/off
				CCPUB.setMusicStatus();
				break;
			case idGamePause :
				// Handle pause button press
				if (CCGlobal.gameState == 6) {
					// Pause the game
					CCPUB.setGameState(9);
				}
				break;
			case idGameRateNo :
				// Player declined rating – record decision
				CCSave.UpDataRateFlag(3);
				CCSave.UpdataData();
				// Transition to result state
				CCPUB.setGameState(10);
				break;
			case idGameRateYes :
				// Player clicked "Rate Now" – record rating
				CCSave.UpDataRateFlag(1);
				CCSave.UpdataData();
				// Open rate page
				CCPUB.Rate();
				// Show result screen
				CCPUB.setGameState(10);
				break;
			case idGameRateLater :
				// Show result screen
				CCPUB.setGameState(10);
				break;
			case idGamePauseResume :
				if (CCGlobal.gameState == 10) {
					CCPUB.setGameState(6);
				}
				// Resume play
				CCPUB.setGameState(6);
				break;
			case idGamePauseRetry :
				// Replay current level from start
				CCPUB.setGameState(1);
				break;
			case idGameResultLevelUp :
				// Advance to next level
				CCGlobal.gameLevel = CCGlobal.gameLevel + 1;
				// The check uses equality after the increment. For example, with 100 levels and
				// gameLevel = 98, it becomes 99 and the mode changes to 13; with a lower one the next level
				// starts.
				if (CCGlobal.gameLevel == (CCSave.getWorldLevelMax(CCGlobal.currentModule) - 1)) {
					// Last level of the world reached
					CCPUB.setGameMode(13);
				} else {
					// Proceed to next level
					CCPUB.setGameState(1);
				}
				break;
			default :
				break;
		}
		CCBTN.lastPressedId = -1;
	}

	public CCRun_Stage() {
	}

	@Override
	public void update(float dt) {
		updateFrame();
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		// Handle touch input
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// on touch down
			int x = (int) event.getX();
			int y = (int) event.getY();
			// Touch events may arrive on a different thread than the frame update. Locking on this
			// pairs with the lock around CCTouch.ReadTouch in updateFrame.
			synchronized (this) {
				CCTouch.TouchDown_W(x, y);
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// on touch move
			int x = (int) event.getX();
			int y = (int) event.getY();
			synchronized (this) {
				CCTouch.TouchMove_W(x, y);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// on touch up
			int x = (int) event.getX();
			int y = (int) event.getY();
			synchronized (this) {
				CCTouch.TouchUp_W(x, y);
			}
		}
		// Returns false, so the event is never reported as consumed.
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKey(int keyCode, KeyEvent e) {
		// Only the back key is consumed. It is only flagged here; the action happens in the next
		// frame's handleBack.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK :
				synchronized (this) {
					CCTouch.KeyBack(true);
				}
				break;
			default :
				return false;
		}
		return true;
	}

	private void fadeInScene() {
		// Select one of four scene textures based on the level number
		int textureIndex = ((CCGlobal.gameLevel / 25) % 4);
		// Set the active scene texture
		switch (CCGlobal.currentModule) {
			case 1 :
				Gbd.f.a(sceneTextures[0][textureIndex], 0, 0);
				break;
			case 2 :
				Gbd.f.a(sceneTextures[1][textureIndex], 0, 0);
				break;
			case 3 :
				Gbd.f.a(sceneTextures[2][textureIndex], 0, 0);
				break;
			case 4 :
				Gbd.f.a("scene_c3.tex", 0, 0);
				break;
			default :
				break;
		}
		// Apply fade-in animation (black to transparent)
		Gbd.f.a(CCActionType.FadeInFromBlack, 0, 0.3f);
		// Mark fade-in as active
		CCGlobal.fadeDirection = 1;
	}

	private void fadeOutScene() {
		// Apply fade-out animation (transparent to black)
		Gbd.f.a(CCActionType.FadeOutToBlack, 0, 0.3f);
		// Mark fade-out as active
		CCGlobal.fadeDirection = 2;
	}
	/**
	 * Order matters. Input is read first, then state logic runs, then drawing, then button
	 * handling. The back key is handled after buttons and the flag reset, and the scene check runs
	 * last so a switch sees the whole frame.
	 */
	private void updateFrame() {
		// Handle touch input
		synchronized (this) {
			CCTouch.ReadTouch();
		}
		// Update game timing
		CCPUB.RunTime();
		// Handle game state transitions
		switch (CCGlobal.gameState) {
			// level start
			case 1 : {
				// Initialize node system for level
				CCNodeObj.InitNode();
				// Reset per-level statistics
				resetStageState();
				// Initialize map
				CCJewelsMAP.Init();
				// Initialize timer for level
				CCProgressBar.InitTime();
				// State 1 initialises for a single frame, then moves to state 5. State 5 only
				// keeps the timer paused until something else sets state 6.
				CCPUB.setGameState(5);
				break;
			}
				// reset
			case 2 : {
				// Initialize node system for level
				CCNodeObj.InitNode();
				// Reinitialize map
				CCJewelsMAP.InitMapAgain();
				// Switch to active gameplay state
				CCPUB.setGameState(6);
				break;
			}
			case 5 : {
				// Pause timer progression
				CCProgressBar.setTimePause();
				break;
			}
				// playing
			case 6 : {
				CCJewelsMAP.Main();
				CCScrMAP.Main();
				break;
			}
				// paused
			case 9 : {
				// Pause timer
				CCProgressBar.setTimePause();
				// Stop time from advancing
				CCTimer.setDeltaTime(0);
				// Display pause screen
				CCPUB.setPauseSCR();
				break;
			}
				// result
			case 10 : {
				CCResult.Main();
				break;
			}
				// gameover
			case 11 : {
				CCOver.Main();
				break;
			}
				// rate
			case 13 : {
				// Show rating prompt
				CCRate.RateFun();
				break;
			}
			default :
				break;
		}
		CCScrMAP.ShowSCRMap();
		// Draw game information
		CCInfo.Main();
		CCProgressBar.Main();
		// Draw menu buttons
		drawMenu();
		// Handle UI button presses
		handleButtons();
		// Handle ad display
		CCAd.Ad();
		// Update media playback
		CCMedia.MediaContrl();
		CCPUB.SceneDashCtrl();
		// Show pause overlay if game is paused
		CCPUB.showPauseSCR();
		// Process game event nodes
		CCNodeObj.ExecNode();
		// Process popup messages
		CCMSG.MsgLoop();
		// Handle hardware back key
		handleBack();
		// Reset pause and resume flags
		resetPauseFlags();
		idleStep();
		// Check for scene transition
		checkSceneChange();

	}

	/**
	 * Returns false when gameLevel is 0. In that case the help scene (11) is entered first, with help mode
	 * (4, 1), and no stage fade-in starts.
	 */
	public boolean enterStage() {

		boolean isStageReady = true;
		// Syncing scene to g_iGameMode stops checkSceneChange from starting a fade-out on the first frame.
		CCGlobal.scene = CCGlobal.g_iGameMode;
		CCGlobal.pauseRequested = false;
		CCGlobal.resumeRequested = false;
		CCPUB.setGameState(1);
		CCTouch.InitTouch();
		CCNodeObj.InitNode();
		// Fade in the new stage scene
		if (CCGlobal.gameLevel != 0) {
			fadeInScene();
		} else {
			// Display help for the first stage
			CCHelp.setEnterMode(4, 1);
			CCGameRenderer.sceneManager.enterScene(11);
			isStageReady = false;
		}
		return isStageReady;
	}

	/**
	 * Unlike enterStage, this neither sets state 1 nor resets nodes, so play continues in whatever
	 * state is current.
	 */
	public void restartStage() {
		CCGlobal.scene = CCGlobal.g_iGameMode;
		CCGlobal.pauseRequested = false;
		CCGlobal.resumeRequested = false;
		CCTouch.InitTouch();
		fadeInScene();
	}

}
