package com.game.JewelsStar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;
import com.game.JewelsStar.Function.CCPUB;
import com.game.JewelsStar.Maze.CCJewelsMAP;
import com.game.JewelsStar.Maze.CCMineMAP;
import com.game.JewelsStar.Maze.CCScrMAP;
import com.rabbit.gbd.Gbd;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/** The app as a player has it: started, touched, keyed, sent away and back, restarted. */
public class Game {
	/**
	 * restart() replaces this, so reach the Activity through activity() rather than keeping it.
	 */
	public ActivityController<CCActivity> controller;

	public Game() {
		// setup() runs create, start and resume. The one frame after it lets the first frame run:
		// frames(1) idles 17 ms, and CCView posts that frame 16 ms after resume.
		controller = Robolectric.buildActivity(CCActivity.class).setup();
		frames(1);
	}

	public CCActivity activity() {
		return controller.get();
	}

	public View view() {
		return ((ViewGroup) activity().findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Runs n frames of 1/60 s. */
	public void frames(int n) {
		// Each call rounds on its own. frames(1) is 17 ms and frames(45) is 750 ms, so sixty
		// frames(1) calls pass 1020 ms, not 1000.
		ShadowLooper.idleMainLooper(Math.round(n * 1000.0 / 60), TimeUnit.MILLISECONDS);
	}

	/** From the main screen, asks for a stage of a mode, world and level. */
	public void start(int mode, int world, int level) {
		CCGlobal.gameMode = mode;
		CCGlobal.currentModule = world;
		CCGlobal.gameLevel = level;
		CCPUB.setGameMode(6);
	}

	/** Starts a stage and plays until its state 6. */
	public void stage(int mode, int world, int level) {
		start(mode, world, level);
		// The result of until is not checked. If state 6 is not reached within 300 frames this
		// still returns, and callers check CCGlobal themselves.
		until(6, 6, 300);
	}

	/**
	 * Plays a stage level to its pass: before each move, every cell but the two it swaps is
	 * uncovered, so the move's line takes the last covers.
	 */
	public void pass() {
		// At most 20 moves, and the loop stops as soon as the state leaves 6.
		for (int i = 0; i < 20 && CCGlobal.gameState == 6; i++) {
			int[] move = CCJewelsMAP.FindMove();
			for (int x = 0; x < CCJewelsMAP.SIZE; x++) {
				for (int y = 0; y < CCJewelsMAP.SIZE; y++) {
					if ((x != move[0] || y != move[1]) && (x != move[2] || y != move[3])) {
						CCScrMAP.Uncover(x, y);
					}
				}
			}
			// One second passes after each move before the next one is looked up.
			move();
			frames(60);
		}
	}

	/**
	 * Lays out a board with no move: kind (x % 3) + 3 * (y % 2). Then cells given as {x, y, kind}
	 * change it, and the next kinds that the game draws are the given ones.
	 */
	public void board(int[][] cells, int... next) {
		for (int x = 0; x < CCJewelsMAP.SIZE; x++) {
			for (int y = 0; y < CCJewelsMAP.SIZE; y++) {
				// For example, row 0 reads 0,1,2,0,1,2,... and row 1 reads 3,4,5,3,4,5,... Rows of
				// the same parity repeat, but they are never adjacent.
				CCJewelsMAP.map[x][y] = x % 3 + 3 * (y % 2);
			}
		}
		for (int[] cell : cells) {
			// Changes are applied after the layout, so a later entry for the same cell wins over
			// an earlier one.
			CCJewelsMAP.map[cell[0]][cell[1]] = cell[2];
		}
		// Each call makes a fresh generator. The given kinds come first, whatever bound is asked
		// for, and then the draws of Random(1) follow.
		CCGlobal.g_Random = new Random(1) {
			int drawn;

			// Only nextInt(int) is overridden; any other draw on g_Random comes straight from
			// Random(1).
			@Override
			public int nextInt(int bound) {
				return drawn < next.length ? next[drawn++] : super.nextInt(bound);
			}
		};
	}

	/** Runs frames until the scene and game state are reached; false if not within max frames. */
	public boolean until(int scene, int state, int max) {
		for (int i = 0; i < max; i++) {
			// The check runs before each frame, so a state already reached returns true with no
			// frame run.
			if (CCGlobal.scene == scene && CCGlobal.gameState == state) {
				return true;
			}
			frames(1);
		}
		return false;
	}

	private void touch(int action, int x, int y) {
		View view = view();
		// Coordinates are given in the 320x480 screen and scaled to the view's pixels, and CCView
		// scales them back. With a 640x960 view, 160,220 becomes 320,440.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 320f, y * view.getHeight() / 480f, 0);
		activity().dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// Two frames pass with the finger down, so at least one game frame sees the press before
		// the release.
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** Taps the stage's pause button and lets the pause menu come up. */
	public void pause() {
		tap(293, 16);
		frames(20);
	}

	public void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= 4; i++) {
			// Four moves, each a quarter of the way, with integer division. For example, 100,100
			// to 100,140 passes through y = 110, 120, 130 and 140.
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	/** Plays the swap that the board's move finder offers; false if there is no board in play. */
	public boolean move() {
		int[] move = CCJewelsMAP.FindMove();
		// FindMove is asked before the scene check. A null move, no stage in play, or a state
		// other than 6 each give false without any touch.
		if (CCGlobal.scene != 6 || CCGlobal.gameState != 6 || move == null) {
			return false;
		}
		// The centre of cell x,y is x * CELL + CELL / 2 across and y * CELL + TOP + CELL / 2 down.
		int cell = CCJewelsMAP.CELL, top = CCJewelsMAP.TOP + cell / 2;
		drag(move[0] * cell + cell / 2, move[1] * cell + top, move[2] * cell + cell / 2, move[3] * cell + top);
		return true;
	}

	public void back() {
		activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Both down and up are sent before the single frame runs.
		frames(1);
	}

	public void away() {
		// The Activity is not destroyed, so comeBack() returns to the same one and its stage.
		controller.pause().stop();
	}

	public void comeBack() {
		controller.restart().resume();
		frames(1);
	}

	public void restart() {
		controller.pause().stop().destroy();
		// This makes a new Activity, as when the app is opened again, and controller then points
		// at it.
		controller = Robolectric.buildActivity(CCActivity.class).setup();
		frames(1);
	}

	/** Lets minutes pass with the app idle. */
	public void clock(int minutes) {
		// No frame runs here. The next frame gets the whole jump as its deltaTime, for example 60
		// s for clock(1), because CCView measures each frame from the last.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(minutes));
	}

	public String show() {
		StringBuilder line = new StringBuilder();
		// gameLevel counts from 0, so level= shows one more; gameLevel 9 prints level=10.
		line.append("scene=").append(CCGlobal.scene).append(" state=").append(CCGlobal.gameState)
				.append(" mode=").append(CCGlobal.gameMode).append(" world=").append(CCGlobal.currentModule)
				.append(" level=").append(CCGlobal.gameLevel + 1).append(" score=").append(CCGlobal.score)
				.append(" pending=").append(CCGlobal.pendingScore).append(" best=").append(CCGlobal.bestScore)
				.append(" music=").append(CCSave.musicOn).append(" sound=").append(CCSave.soundOn)
				.append(" playing=").append(Gbd.e.getMusic(0));
		if (CCGlobal.gameMode == 2) {
			line.append(" depth=").append(CCMineMAP.getMineDepth());
		}
		if (CCGlobal.scene == 6) {
			line.append(" board=");
			// y runs outside x, so each group between slashes is one row, top first. A negative
			// cell prints as a dot.
			for (int y = 0; y < CCJewelsMAP.SIZE; y++) {
				line.append(y == 0 ? "" : "/");
				for (int x = 0; x < CCJewelsMAP.SIZE; x++) {
					line.append(CCJewelsMAP.map[x][y] < 0 ? "." : String.valueOf(CCJewelsMAP.map[x][y]));
				}
			}
		}
		return line.toString();
	}

	/** Writes the screen as a PNG file. */
	public void shot(String file) throws IOException {
		View view = view();
		// Under Robolectric the view draws real pixels only in native graphics mode, which Play
		// sets.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
