/*
 * Checks level selection: on a fresh save, a locked level's tap leaves the screen in scene 10
 * while an open level starts, and leaving a paused classic stage ends on the main screen, scene 3.
 */
package com.game.JewelsStar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.JewelsStar.Data.CCGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

	@Test
	public void aFreshSaveOpensLevelsOneToThreeAndATappedLevelStarts() {
		Game game = new Game();
		game.tap(160, 220);
		assertTrue(game.until(13, 33, 200));
		game.tap(160, 165);
		assertTrue(game.until(10, 34, 200));
		game.frames(20);
		// level 4 is locked
		game.tap(268, 140);
		game.frames(40);
		assertEquals(10, CCGlobal.scene);
		game.tap(196, 140);
		assertTrue(game.until(6, 6, 300));
		// gameLevel counts from 0, so 2 is the third level, the last one a fresh save opens.
		assertEquals(2, CCGlobal.gameLevel);
		assertEquals(1, CCGlobal.gameMode);
	}

	@Test
	public void backFromAClassicStageLeadsToTheMainScreen() {
		Game game = new Game();
		game.stage(3, 0, 2);
		game.pause();
		game.tap(160, 310);
		assertTrue(game.until(3, 9, 200));
	}
}
