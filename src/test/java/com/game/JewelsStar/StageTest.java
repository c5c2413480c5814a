/*
 * Plays world 1 stages through Game: pass() finishes a level, a clock jump runs out its time, taps
 * work the pause menu, and a clock past half an hour brings the rate prompt. Each test checks the
 * states reached and what CCSave keeps.
 */
package com.game.JewelsStar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;
import com.rabbit.gbd.Gbd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageTest {

	@Test
	public void aPassedLevelShowsItsResultSavesItsStarsAndGoesOn() {
		Game game = new Game();
		game.stage(1, 1, 1);
		game.pass();
		assertTrue(game.until(6, 10, 200));
		assertTrue(CCSave.ratings1[1] >= 1);
		assertTrue(CCSave.bestScores1[1] >= 150);
		// The 600 frames let the result screen finish before its tap at 160,375 moves on to level
		// index 2.
		game.frames(600);
		game.tap(160, 375);
		assertTrue(game.until(6, 6, 300));
		assertEquals(2, CCGlobal.gameLevel);
		game.restart();
		assertTrue(CCSave.ratings1[1] >= 1);
		// The played count of 2 and the rating must hold in the rebuilt activity too.
		assertEquals(2, CCSave.playedStages1);
	}

	@Test
	public void aLevelOutOfTimeIsOverAndRetryStartsItAgain() {
		Game game = new Game();
		game.stage(1, 1, 1);
		// Six minutes of clock run the level out of time, so state 11 follows with no rating
		// saved.
		game.clock(6);
		assertTrue(game.until(6, 11, 200));
		assertEquals(0, CCSave.ratings1[1]);
		game.frames(60);
		game.tap(160, 230);
		assertTrue(game.until(6, 6, 300));
		assertEquals(1, CCGlobal.gameLevel);
	}

	@Test
	public void thePauseMenuTogglesMusicAndSoundResumesRetriesAndLeaves() {
		Game game = new Game();
		game.stage(1, 1, 1);
		game.pause();
		assertEquals(9, CCGlobal.gameState);
		// The taps at 240,375 and 160,375 turn music and sound off, which also leaves the music
		// channel empty.
		game.tap(240, 375);
		game.frames(20);
		game.tap(160, 375);
		game.frames(20);
		assertFalse(CCSave.musicOn);
		assertFalse(CCSave.soundOn);
		assertNull(Gbd.e.getMusic(0));
		game.tap(160, 180);
		assertTrue(game.until(6, 6, 60));

		game.pause();
		game.tap(160, 245);
		assertTrue(game.until(6, 5, 60));

		assertTrue(game.until(6, 6, 200));
		game.pause();
		game.tap(160, 310);
		assertTrue(game.until(10, 9, 200));
	}

	@Test
	public void theRatePromptComesOnceAfterHalfAnHour() {
		Game game = new Game();
		// With 31 minutes passed before the first pass, the prompt (state 13) comes at that
		// result, and the next result goes straight to state 10.
		game.clock(31);
		game.stage(1, 1, 1);
		game.pass();
		assertTrue(game.until(6, 13, 200));
		game.tap(160, 298);
		assertTrue(game.until(6, 10, 60));
		assertEquals(0, CCSave.rateFlag);

		game.frames(600);
		game.tap(160, 375);
		assertTrue(game.until(6, 6, 300));
		game.pass();
		assertTrue(game.until(6, 10, 200));
	}
}
