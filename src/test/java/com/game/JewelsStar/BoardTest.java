package com.game.JewelsStar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Maze.CCJewelsMAP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {

	/** Swapping (2,0) and (2,1) makes a line of kind 4 on the top row. */
	static final int[][] TOP_LINE = { { 0, 0, 4 }, { 1, 0, 4 }, { 2, 0, 5 }, { 2, 1, 4 } };

	@Test
	public void aSwapThatMakesNoLineIsUndone() {
		Game game = new Game();
		game.stage(1, 1, 3);
		game.board(new int[0][]);
		// map is indexed [x][y], so map[0] and map[1] are the columns x = 0 and x = 1 that the
		// horizontal drag swaps. They are copied so the undone swap can be checked against them.
		int[][] before = { CCJewelsMAP.map[0].clone(), CCJewelsMAP.map[1].clone() };
		game.drag(20, 100, 60, 100);
		// Forty frames let the swap and its undo both play out before the check.
		game.frames(40);
		assertArrayEquals(before[0], CCJewelsMAP.map[0]);
		assertArrayEquals(before[1], CCJewelsMAP.map[1]);
		// The two are summed, so the check holds whether or not points have moved from
		// pendingScore into score yet.
		assertEquals(0, CCGlobal.score + CCGlobal.pendingScore);
	}

	@Test
	public void aCascadeScoresItsComboAndABoardWithNoMoveIsDealtAnew() {
		Game game = new Game();
		game.stage(1, 1, 3);
		// the new jewels make a second line, and then the board has no move
		game.board(TOP_LINE, 3, 3, 3, 0, 1, 2);
		// x = 100 is column 2, and y = 100 and 140 are rows 0 and 1, which are the two cells that
		// TOP_LINE swaps.
		game.drag(100, 100, 100, 140);
		game.frames(150);
		// two lines of three and a combo of one
		assertEquals(150 + 150 + 100, CCGlobal.score + CCGlobal.pendingScore);
		assertEquals(2, CCGlobal.g_iLastGameState);
		assertEquals(6, CCGlobal.gameState);
		// After the new deal, the move finder has a move to offer again.
		assertNotNull(CCJewelsMAP.FindMove());
	}
}
