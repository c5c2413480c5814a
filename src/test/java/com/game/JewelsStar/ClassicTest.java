/*
 * Plays classic mode (mode 3, world 0) through the Game driver. One test moves until a level is
 * passed, then checks that the saved continue level and score carry into the next level and into a
 * restarted app. The other fills the score table, forces a board with no move left, and checks
 * where the final score lands and that the continue save is cleared.
 */
package com.game.JewelsStar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class ClassicTest {

	@Test
	public void aPassedLevelIsSavedAndTheNextStartsWithTheScoreKept() {
		Game game = new Game();
		// level 10 with 3900 points: its bar takes 1300 more
		CCSave.classicContinueLevel = 9;
		CCSave.classicContinueScore = 3900;
		CCGlobal.g_Random = new Random(1);
		game.stage(3, 0, 2);
		assertEquals(9, CCGlobal.gameLevel);
		// Plays at most 100 moves of 45 frames each and stops as soon as the pass raises the saved
		// continue level; gameLevel counts from 0, so 9 is the tenth level.
		for (int i = 0; i < 100 && CCSave.classicContinueLevel == 9; i++) {
			game.move();
			game.frames(45);
		}
		assertEquals(10, CCSave.classicContinueLevel);
		int kept = CCSave.classicContinueScore;
		assertTrue(kept >= 5070);
		// the banner plays, then the next level starts
		game.frames(120);
		assertTrue(game.until(6, 6, 300));
		assertEquals(10, CCGlobal.gameLevel);
		assertEquals(kept, CCGlobal.score);

		game.restart();
		game.stage(3, 0, 2);
		assertEquals(10, CCGlobal.gameLevel);
		assertEquals(kept, CCGlobal.score);
	}

	@Test
	public void aGameWithNoMoveLeftEndsInTheTable() {
		Game game = new Game();
		CCSave.classicScores[0] = 9000;
		CCSave.classicScores[1] = 500;
		CCSave.classicScores[2] = 100;
		CCSave.classicContinueLevel = 2;
		CCSave.classicContinueScore = 7000;
		game.stage(3, 0, 2);
		assertEquals(2, CCGlobal.gameLevel);
		assertEquals(9000, CCGlobal.bestScore);
		// the line's new jewels leave no move
		game.board(BoardTest.TOP_LINE, 0, 1, 2);
		game.drag(100, 100, 100, 140);
		assertTrue(game.until(6, 10, 300));
		// The kept 7000 plus 150 for the one line of three gives 7150, which goes in below 9000
		// and pushes 500 and 100 down a place.
		assertArrayEquals(new int[] { 9000, 7150, 500, 100, 0 }, Arrays.copyOf(CCSave.classicScores, 5));
		assertEquals(0, CCSave.classicContinueLevel);
		assertEquals(0, CCSave.classicContinueScore);

		game.frames(100);
		// After the table, this tap starts a fresh game at level index 0 with the score at 0.
		game.tap(240, 420);
		assertTrue(game.until(6, 6, 300));
		assertEquals(0, CCGlobal.gameLevel);
		assertEquals(0, CCGlobal.score);
	}
}
