/*
 * Checks the main screen, scene 3: its three entries each lead to their scene and mode, back
 * finishes the activity, and a stage is found paused after the activity stops and returns.
 */
package com.game.JewelsStar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Function.CCProgressBar;
import com.rabbit.gbd.Gbd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void mainScreenEntriesLeadToTheirScenes() {
		Game game = new Game();
		assertEquals(3, CCGlobal.scene);
		assertEquals("audio/bgm_music1.mp3", Gbd.e.getMusic(0));
		game.tap(160, 220);
		assertTrue(game.until(13, 33, 200));
		assertEquals(1, CCGlobal.gameMode);

		// Each row pairs the y of an entry with the mode it must start; the restart puts the app
		// back on the main screen before each tap, and both modes switch the music to bgm_music2.
		int[][] entries = { { 290, 3 }, { 360, 2 } };
		for (int[] entry : entries) {
			game.restart();
			CCGlobal.gameLevel = 4;
			game.tap(160, entry[0]);
			assertTrue(game.until(6, 6, 300));
			assertEquals(entry[1], CCGlobal.gameMode);
			assertEquals("audio/bgm_music2.mp3", Gbd.e.getMusic(0));
		}
	}

	@Test
	public void backOnTheMainScreenLeavesTheApp() {
		Game game = new Game();
		game.back();
		game.frames(20);
		assertTrue(game.activity().isFinishing());
	}

	@Test
	public void goingAwayPausesAStage() {
		Game game = new Game();
		game.stage(1, 1, 3);
		game.away();
		// Two minutes pass while the activity is stopped; on return the stage is in state 9, and
		// the tap at 160,180 resumes it.
		game.clock(2);
		game.comeBack();
		game.frames(2);
		assertEquals(9, CCGlobal.gameState);
		// the time away is not counted: on resuming the time bar is nearly full
		game.tap(160, 180);
		assertTrue(game.until(6, 6, 60));
		game.frames(5);
		assertTrue(CCProgressBar.getTimeLastPercent() > 0.9f);
	}
}
