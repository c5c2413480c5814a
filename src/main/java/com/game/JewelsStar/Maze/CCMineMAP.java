package com.game.JewelsStar.Maze;

import com.game.JewelsStar.CCGameRenderer;
import com.game.JewelsStar.Function.CCPUB;

/**
 * The mine: each line removed on the bottom row digs a row. When the board is still, it pulls
 * up a row for each dug row while a new row comes in from below; every 10th row reached gives
 * bonus time (message 66), every 50th more (message 67).
 */
public class CCMineMAP {

	private static int depth;
	private static int digs;
	private static boolean pull;

	public static void Init() {
		depth = 0;
		digs = 0;
		pull = false;
	}

	public static void Dig() {
		digs++;
	}

	/** Starts pulling up one dug row; false, and the pull over, when none is left. */
	public static boolean Pull() {
		// The flag records whether the last call started a pull.
		pull = digs > 0;
		if (!pull) {
			return false;
		}
		digs--;
		depth++;
		int[][] map = CCJewelsMAP.map;
		for (int x = 0; x < CCJewelsMAP.SIZE; x++) {
			for (int y = 0; y < CCJewelsMAP.SIZE; y++) {
				// Each row takes the one below it, and row 7 gets a new jewel. Going through y
				// upward reads y + 1 before it is overwritten. offY = CELL draws the board one
				// cell low, and it rises.
				map[x][y] = y < CCJewelsMAP.SIZE - 1 ? map[x][y + 1] : CCPUB.Random(CCJewelsMAP.kinds);
				CCJewelsMAP.offY[x][y] = CCJewelsMAP.CELL;
			}
		}
		// 50 is checked first, so depths 50 and 100 post only 67.
		if (depth % 50 == 0) {
			CCGameRenderer.effectCtrl.addEffect(40, 67, 0);
		} else if (depth % 10 == 0) {
			CCGameRenderer.effectCtrl.addEffect(40, 66, 0);
		}
		return true;
	}

	public static int getMineDepth() {
		return depth;
	}

	public static boolean getisMinePull() {
		return pull;
	}
}
