/*
 * Drives the help screen, scene 11, from two entries: from the pause menu, where back leads to the
 * same paused stage and level, and from the first start of level index 0, which shows help before
 * the stage.
 */
package com.game.JewelsStar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.JewelsStar.Data.CCGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	@Test
	public void helpFromThePauseMenuReturnsToThePausedStage() {
		Game game = new Game();
		game.stage(1, 1, 5);
		game.pause();
		game.tap(80, 375);
		assertTrue(game.until(11, 9, 200));
		game.frames(20);
		game.back();
		assertTrue(game.until(6, 9, 200));
		// The extra 30 frames check that the stage stays in state 9 rather than resuming on its
		// own.
		game.frames(30);
		assertEquals(9, CCGlobal.gameState);
		assertEquals(5, CCGlobal.gameLevel);
	}

	@Test
	public void levelOneShowsHelpFirstThenStarts() {
		Game game = new Game();
		game.start(1, 1, 0);
		assertTrue(game.until(11, 1, 200));
		game.frames(20);
		// four pages, then the stage
		for (int page = 0; page < 4; page++) {
			game.tap(240, 440);
			game.frames(20);
		}
		assertTrue(game.until(6, 6, 300));
		assertEquals(0, CCGlobal.gameLevel);
	}
}
