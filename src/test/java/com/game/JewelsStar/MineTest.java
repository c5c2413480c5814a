/*
 * Checks mine mode (mode 2) by forcing a line on the bottom row with Game.board and BOTTOM_LINE
 * and letting the board pull up. Every tenth row dug adds time, and a time-out waits for the pull
 * to end. At game over the best score only rises, while the best depth follows the dug depth.
 */
package com.game.JewelsStar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;
import com.game.JewelsStar.Function.CCProgressBar;
import com.game.JewelsStar.Maze.CCMineMAP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

	/** Swapping (2,7) and (2,6) makes a line of kind 1 on the bottom row. */
	private static final int[][] BOTTOM_LINE = { { 0, 7, 1 }, { 1, 7, 1 }, { 2, 7, 2 }, { 2, 6, 1 } };

	@Test
	public void everyTenthRowDugGivesBonusTime() {
		Game game = new Game();
		game.stage(2, 0, 2);
		// A minute of clock before two frames drains the time bar, so that a later bonus has room
		// to raise the percent.
		game.clock(1);
		game.frames(2);
		float before = CCProgressBar.getTimeLastPercent();
		// Nine digs plus the row cleared by the forced line bring the depth to exactly 10.
		for (int i = 0; i < 9; i++) {
			CCMineMAP.Dig();
		}
		game.board(BOTTOM_LINE);
		game.drag(100, 380, 100, 340);
		game.frames(200);
		assertEquals(10, CCMineMAP.getMineDepth());
		assertTrue(CCProgressBar.getTimeLastPercent() > before + 0.15f);
	}

	@Test
	public void timeRunsOutAfterAPullAndTheRecordsOnlyGoUp() {
		Game game = new Game();
		CCSave.mineBestScore = 999999;
		CCSave.mineBestDepth = 0;
		game.stage(2, 0, 2);
		game.board(BOTTOM_LINE);
		game.drag(100, 380, 100, 340);
		// Waits up to 100 frames for the pull to start, so that the three-minute clock jump lands
		// while it runs.
		for (int i = 0; i < 100 && !CCMineMAP.getisMinePull(); i++) {
			game.frames(1);
		}
		game.clock(3);
		game.frames(1);
		// no time-out while the board pulls up
		assertTrue(CCMineMAP.getisMinePull());
		assertEquals(6, CCGlobal.gameState);
		assertTrue(game.until(6, 10, 300));
		assertTrue(CCMineMAP.getMineDepth() >= 1);
		assertTrue(CCGlobal.mineScore >= 150);
		assertEquals(999999, CCSave.mineBestScore);
		assertEquals(CCMineMAP.getMineDepth(), CCSave.mineBestDepth);
		game.frames(60);
		game.tap(80, 380);
		assertTrue(game.until(3, 10, 300));
	}
}
