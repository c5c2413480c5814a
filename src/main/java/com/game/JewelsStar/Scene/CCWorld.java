package com.game.JewelsStar.Scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.JewelsStar.CCGameRenderer;
import com.game.JewelsStar.CCObject;
import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;
import com.game.JewelsStar.Data.CCTBL;
import com.game.JewelsStar.Event.CCNodeObj;
import com.game.JewelsStar.Function.CCAd;
import com.game.JewelsStar.Function.CCBTN;
import com.game.JewelsStar.Function.CCMedia;
import com.game.JewelsStar.Function.CCPUB;
import com.game.JewelsStar.Function.CCTouch;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.action.CCActionType;

public class CCWorld
		implements CCObject {

	/**
	 * Static world map asset IDs
	 */
	private static final int idWorldBackground = 487;
	private static final int idWorldEntry = 488;
	private static final int idWorldScrollBar = 495;
	private static final int idWorldScrollBarCover = 496;

	private static final int idWorldUI = 43;
	private static final int idWorldUIBottom = 44;

	/**
	 * Button IDs
	 */
	private static final int idWorldButtonSelect2 = 10;
	private static final int idWorldButtonSelect3 = 11;
	private static final int idWorldButtonSelect4 = 12;
	private static final int idWorldButtonLeave = 14;
	private static final int idWorldDragonGem_Rate = 15;
	private static final int idWorldJewels_Rate = 16;

	/**
	 * Scrolling constraints
	 */
	private static final int min_scrollY = -370;
	private static final int max_scrollY = 0;
	private static final int start_x = 305;
	private static final int start_y = 100;

	/**
	 * Menu interaction state
	 */
	private int scrollY = 0; // Vertical scroll offset for world list
	private int slideX; // Horizontal slide offset for world panel sliding animation
	private int panelY; // Vertical position of the bottom panel
	private int nextMode; // Next game mode to transition to after slide animation finishes

	private int rating1 = 0; // Evaluation score for world 1
	private int rating2 = 0; // Evaluation score for world 2
	private int rating3 = 0; // Evaluation score for world 3
	private int rating4 = 0; // Evaluation score for world 4

	private boolean lockedLevel1 = false; // Whether world 1 is locked
	private boolean lockedLevel2 = false; // Whether world 2 is locked
	private boolean lockedLevel3 = false; // Whether world 3 is locked
	private boolean willOpen1 = false; // CCSave.chkStageWillOpen result for world 1
	private boolean willOpen2 = false; // CCSave.chkStageWillOpen result for world 2
	private boolean willOpen3 = false; // CCSave.chkStageWillOpen result for world 3

	public CCWorld() {
	}

	/**
	 * Draw a single world menu entry.
	 * <p>
	 * Draws based on the button ID, the world's lock state and rating score.
	 * IDs 15 and 16 draw the promotion entries. Other entries show the
	 * world icon and badge, plus either the lock marker or the rating digits.
	 *
	 * @param worldId  button ID (1,2,3,15,16)
	 * @param x        center X
	 * @param y        center Y
	 * @param keyState key state
	 */
	private void drawStageButton(int worldId, int x, int y, int keyState) {
		// The default branch handles world 1 and any unlisted id. Ids 15 and 16 draw their two
		// frames and return early.
		int worldIndex, rating;
		boolean locked;
		// Map world ID to internal index and look up its rating/lock state.
		switch (worldId) {
			case 2 :
				worldIndex = 1;
				rating = rating2;
				locked = lockedLevel2;
				break;
			case 3 :
				worldIndex = 2;
				rating = rating3;
				locked = lockedLevel3;
				break;
			case idWorldDragonGem_Rate :
				Gbd.f.c(stageIcons[3], x - 60, y, keyState);
				Gbd.f.c(514, x + 50, y, keyState);
				return;
			case idWorldJewels_Rate :
				Gbd.f.c(stageIcons[4], x - 60, y, keyState);
				Gbd.f.c(515, x + 50, y, keyState);
				return;
			default :
				// World 1 or unknown: use default data
				worldIndex = 0;
				rating = rating1;
				locked = lockedLevel1;
				break;
		}
		// Draw the world icon
		Gbd.f.c(stageIcons[worldIndex], x - 60, y, keyState);
		// Draw the badge
		Gbd.f.c(stageBadges[worldIndex], x + 60, y - 20, keyState);
		if (locked) {
			// Lock marker
			Gbd.f.c(494, x - 60, y, keyState);
			// stageBadgesAlt[0] is -1. It would only be reached if world 1 were locked, and
			// isStageLocked(1) always returns false.
			Gbd.f.c(stageBadgesAlt[worldIndex], x + 60, y + 20, keyState);
		} else {
			// Draw the current rating, the separator and the total.
			CCPUB.ShowNum(rating, x + 10, y + 20, 12, 3, 1, levelNumberImages, keyState);
			Gbd.f.c(507, x + 44, y + 20, keyState);
			// The total shown next to the rating is the fixed number 297.
			CCPUB.ShowNum(297, x + 55, y + 20, 12, 3, 1, levelNumberImages, keyState);
			Gbd.f.c(508, x + 100, y + 20, keyState);
		}
	}

	/**
	 * World 2 opens when willOpen1 is true or rating1 is at least 160; world 3 follows the same
	 * rule using world 2's values. Worlds 1 and 4 are always open, and any other index counts as
	 * locked. The inputs are refreshed only in enterWorld.
	 */
	private boolean isStageLocked(int worldIndex) {

		switch (worldIndex) {
			case 1 :
			case 4 :
				return false;
			case 2 :
				// World 2 needs a rating of 160 in world 1
				if (!willOpen1 && rating1 < 160) {
					break;
				}
				return false;
			case 3 :
				// World 3 needs a rating of 160 in world 2
				if (!willOpen2 && rating2 < 160) {
					break;
				}
				return false;
			default :
				break;
		}
		return true;
	}

	private boolean buttonsEnabled = false; // Whether world buttons are interactive
	private int spawnTimer; // Countdown for spawning new nodes on the map

	private final int hiddenX = -350; // Hidden X position when panel slides off-screen
	private final int shownX = 160; // Visible X position when panel slides on-screen
	private final int slideSpeed = 16; // Horizontal slide speed
	private final int offscreenX = 520; // Off-screen Y position of the bottom panel
	private final int panelTargetY = 450; // Target Y position for the bottom panel
	private final int scrollSpeed = 8; // Panel scroll speed
	private final int panelOffset = 140;
	private final int zeroValue = 0; // Zero constant
	private final int minScroll = -370; // Minimum scroll limit
	private final int scrollBarLength = 261; // Scrollbar rendering length

	// Animation frame IDs: digits 0-9
	private final int[] levelNumberImages = { 497, 498, 499, 500, 501, 502, 503, 504, 505, 506 };
	// Animation frame IDs: world name icons
	private final int[] stageIcons = { 489, 490, 491, 492, 493 };
	// Animation frame IDs: badges beside each world icon
	private final int[] stageBadges = { 509, 510, 511 };
	// Animation frame IDs: badges shown for locked worlds
	private final int[] stageBadgesAlt = { -1, 512, 513 };

	@Override
	public void update(float deltaTime) {
		updateWorld();
	}

	private void checkSceneChange() {
		// Check if the current scene has changed.
		if (CCGlobal.scene != CCGlobal.g_iGameMode) {
			if (CCGlobal.fadeDirection != 2) {
				fadeOutWorld();
			}
			// Once the fade has finished, switch to the new scene.
			if (CCGlobal.fadeDone) {
				CCGameRenderer.sceneManager.enterScene(CCGlobal.g_iGameMode);
			}
		}
	}

	/** Load and fade in the world selection scene */
	private void fadeInWorld() {
		// Load the world select background.
		Gbd.f.a("levela.tex", 0, 0);
		// Start fade-in animation.
		Gbd.f.a(CCActionType.FadeInFromBlack, 0, 0.3f);
		// Set scene transition state to fading in (1).
		CCGlobal.fadeDirection = 1;
	}

	/** Play scene fade-out animation */
	private void fadeOutWorld() {
		// Trigger fade-out animation to black.
		Gbd.f.a(CCActionType.FadeOutToBlack, 0, 0.3f);
		// Set scene transition state to fading out (2).
		CCGlobal.fadeDirection = 2;
	}

	/** Per-frame update */
	private void updateWorld() {
		// Read touch input in a synchronized block.
		synchronized (this) {
			CCTouch.ReadTouch();
		}

		// Update internal timers for the current frame.
		CCPUB.RunTime();

		// Process the current game state.
		switch (CCGlobal.gameState) {
			case 32 :
				slideIn();
				break;
			case 33 :
				holdPosition();
				break;
			case 34 :
				slideOut();
				break;
			default :
				break;
		}

		drawBackgroundAndSpawn();
		drawScrollBar();
		drawStageMenu();

		// Handle input.
		handleButtons();
		scrollMenu();

		// Update other systems.
		CCAd.Ad();
		CCMedia.MediaContrl();
		CCNodeObj.ExecNode();

		// Check for scene transitions.
		checkSceneChange();
	}

	/** Render background and spawn effect nodes */
	private void drawBackgroundAndSpawn() {
		// Draw the background image.
		Gbd.f.c(idWorldBackground, 160, 42, 4);

		// Spawn a new node after a random delay.
		if (spawnTimer-- == 0) {
			spawnTimer = CCPUB.Random(30) + 40;
			int spawnX = CCPUB.Random(256) + 30;
			int spawnY = CCPUB.Random(34) + 24;
			CCNodeObj.effects[0].makeEffect(11, spawnX, spawnY, 0, 0);
		}

		// Draw the top and bottom overlay images.
		Gbd.f.c(idWorldUI, 160, 0, 3);
		Gbd.f.c(idWorldUIBottom, 160, 490, 3);
	}

	/** Render the world scrollbar */
	private void drawScrollBar() {
		// Skip rendering when not in world scroll state.
		if (CCGlobal.gameState == 33) {

			// Draw the scrollbar background frame.
			Gbd.f.c(idWorldScrollBar, start_x, start_y, 5);

			// Calculate scrollbar position proportional to scrollY.
			int progress = (int) ((float) Math.abs(scrollY) / Math.abs(min_scrollY) * scrollBarLength);

			// Draw the scroll indicator.
			Gbd.f.a(idWorldScrollBarCover, start_x, start_y + progress, 5, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 2.0f, 0,
					false, false);
		}
	}

	private void slideIn() {
		// Animate the panels sliding from offscreen to their target positions.
		panelY = (int) (CCPUB.getOffset(panelY, panelTargetY, CCPUB.getDeltaTime_H(scrollSpeed)) + panelY);
		slideX = (int) (CCPUB.getOffset(slideX, shownX, CCPUB.getDeltaTime_H(slideSpeed)) + slideX);

		// Transition to the stage menu when the panel position reaches the target.
		if (slideX == shownX) {
			// Switch to stage menu state
			CCPUB.setGameState(33);
		}

	}

	private void slideOut() {
		// Animate panels sliding off screen
		panelY = (int) (CCPUB.getOffset(panelY, offscreenX, CCPUB.getDeltaTime_H(scrollSpeed)) + panelY);
		slideX = (int) (CCPUB.getOffset(slideX, hiddenX, CCPUB.getDeltaTime_H(slideSpeed)) + slideX);

		// Transition to the mode specified by nextMode once the slide completes.
		if (slideX == hiddenX) {
			CCPUB.setGameMode(nextMode);
		}
	}

	private void holdPosition() {
	}

	/** Render world select menu */
	private void drawStageMenu() {

		// Buttons are enabled only when the panel is in place and a click occurred
		buttonsEnabled = false;
		if (slideX == shownX) {
			if (CCPUB.IsClick()) {
				buttonsEnabled = true;
			}
		}

		// Render Option 1 button
		int y1 = scrollY + 165;
		CCBTN.IconFun(9, idWorldEntry, idWorldEntry, slideX, y1, 1, buttonsEnabled);
		drawStageButton(1, slideX, y1, 1);

		// Render Option 2 button (mirrored: offset from center)
		int y2 = scrollY + 305;
		// Using 320 - slideX makes alternate entries slide in from the opposite side. At slideX =
		// 160 both positions are 160, so every entry ends centred.
		CCBTN.IconFun(idWorldButtonSelect2, idWorldEntry, idWorldEntry, 320 - slideX, y2, 1, buttonsEnabled);
		drawStageButton(2, 320 - slideX, y2, 1);

		// Render Option 3 button
		int y3 = scrollY + 445;
		CCBTN.IconFun(idWorldButtonSelect3, idWorldEntry, idWorldEntry, slideX, y3, 1, buttonsEnabled);
		drawStageButton(3, slideX, y3, 1);

		// Render Option 15 button (mirrored)
		int y4 = scrollY + 585;
		CCBTN.IconFun(idWorldDragonGem_Rate, idWorldEntry, idWorldEntry, 320 - slideX, y4, 1, buttonsEnabled);
		drawStageButton(idWorldDragonGem_Rate, 320 - slideX, y4, 1);

		// Render Option 16 button
		int y5 = scrollY + 725;
		CCBTN.IconFun(idWorldJewels_Rate, idWorldEntry, idWorldEntry, slideX, y5, 1, buttonsEnabled);
		drawStageButton(idWorldJewels_Rate, slideX, y5, 1);

		// Enable the world 4 button on the bottom panel.
		buttonsEnabled = true;

		// The world 4 button appears only after at least 200 stages have been played. It is drawn
		// enabled regardless of panel position.
		if (CCSave.GetPlayStageNum() >= 200) {
			int y = panelY + 10;
			CCBTN.BTNFun(idWorldButtonSelect4, 675, 676, 70, y, 3, buttonsEnabled);

			// Render world 4's rating against 150.
			int ratingOffsetX = (rating4 > 99) ? 3 : 0;
			Gbd.f.c(688, 20 + 15, y + 23, 3);
			CCPUB.ShowNum(rating4, 20 + 36, y + 23, 10, 2, 5, CCTBL.worldRatingNumTBL, 3);

			Gbd.f.c(677, 20 + 50 + ratingOffsetX, y + 23, 3);
			CCPUB.ShowNum(150, 20 + 70, y + 23, 10, 2, 5, CCTBL.worldRatingNumTBL, 3);
		}

		// Enable the back button once the panel is in place.
		buttonsEnabled = false;
		if (panelY == panelTargetY) {
			buttonsEnabled = true;
		}
		CCBTN.BTNFun(idWorldButtonLeave, 24, 23, 250, panelY, 3, buttonsEnabled);
	}

	private void handleButtons() {
		// Check if a button has been pressed
		CCBTN.BTNRun();
		switch (CCBTN.lastPressedId) {
			case 9 :
				// Selecting a world only records the target world and mode and starts the
				// slide-out. slideOut applies nextMode once the panel is hidden.
				nextMode = 10;
				CCGlobal.currentModule = 1;
				CCPUB.setGameState(34);
				break;
			case idWorldButtonSelect2 : {
				if (!isStageLocked(2)) {
					nextMode = 10;
					CCGlobal.currentModule = 2;
					CCPUB.setGameState(34);
				}
			}
				break;
			case idWorldButtonSelect3 : {
				if (!isStageLocked(3)) {
					nextMode = 10;
					CCGlobal.currentModule = 3;
					CCPUB.setGameState(34);
				}
			}
				break;
			case idWorldButtonSelect4 : {
				if (!isStageLocked(4)) {
					nextMode = 10;
					CCGlobal.currentModule = 4;
					CCPUB.setGameState(34);
				}
			}
				break;
			case idWorldButtonLeave : {
				// go back to main screen
				nextMode = 3;
				CCPUB.setGameState(34);
			}
				break;
			// The two promotion buttons act immediately, without a slide-out or any mode change.
			case idWorldDragonGem_Rate: {
				CCPUB.Rate_DragonGem();
				CCSave.DragonGem_Ad();
			}
				break;
			case idWorldJewels_Rate: {
				CCPUB.Rate_JewelsLegend();
			}
				break;
		}
		// Clear the identifier.
		CCBTN.lastPressedId = -1;
	}

	private void scrollMenu() {

		CCPUB.CHKTouchMove_Y();
		// Scroll the list when the touch moves.
		scrollY -= CCPUB.getMoveArea();
		// Clamp the scroll position.
		if (scrollY > max_scrollY) {
			scrollY = max_scrollY;
		}
		if (scrollY < min_scrollY) {
			scrollY = min_scrollY;
		}
	}

	/** Enter world select state; initialize resources and state */
	public void enterWorld() {
		// Reset all per-entry state.
		buttonsEnabled = false;

		// Initialize the menu state.
		scrollY = 0;
		// Starting off-screen makes slideIn animate the panel from -350 to 160 and the bottom
		// panel from 520 to 450.
		slideX = hiddenX;
		panelY = offscreenX;

		CCGlobal.score = 0;
		// Sync the scene identifiers.
		CCGlobal.scene = CCGlobal.g_iGameMode;
		// Clear the selected world.
		CCGlobal.currentModule = 0;

		// Synchronize world ratings from save data.
		rating1 = CCSave.getWorldRatingNum(1);
		rating2 = CCSave.getWorldRatingNum(2);
		rating3 = CCSave.getWorldRatingNum(3);
		rating4 = CCSave.getWorldRatingNum(4);

		// Must run before the lock checks below, because isStageLocked reads these flags.
		willOpen1 = CCSave.chkStageWillOpen(1, 98);
		willOpen2 = CCSave.chkStageWillOpen(2, 98);
		willOpen3 = CCSave.chkStageWillOpen(3, 98);

		// Check whether each world is locked.
		lockedLevel1 = isStageLocked(1);
		lockedLevel2 = isStageLocked(2);
		lockedLevel3 = isStageLocked(3);

		// Initialize touch input and node system.
		CCTouch.InitTouch();
		CCNodeObj.InitNode();

		// Transition to the slide-in animation state.
		CCPUB.setGameState(32);
		// Fade in the world select scene.
		fadeInWorld();
	}


	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		// Handle touch input events.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Touch down event.
			int x = (int) event.getX();
			int y = (int) event.getY();
			synchronized (this) {
				CCTouch.TouchDown_W(x, y);
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Touch move event.
			int x = (int) event.getX();
			int y = (int) event.getY();
			synchronized (this) {
				CCTouch.TouchMove_W(x, y);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Touch up event.
			int x = (int) event.getX();
			int y = (int) event.getY();
			synchronized (this) {
				CCTouch.TouchUp_W(x, y);
			}
		}
		return false;
	}

	@Override
	public boolean onKey(int keyCode, KeyEvent e) {
		// Handle key press events.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK :
				// Process the back key for menu navigation.
				if (buttonsEnabled) {
					CCBTN.ExecBTN(idWorldButtonLeave);
				}
				break;
			default :
				return false;
		}
		return true;
	}

}
