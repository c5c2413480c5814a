package com.game.JewelsStar.Maze;

import com.game.JewelsStar.Data.CCGlobal;
import com.rabbit.gbd.Gbd;

/**
 * The board's screen layer: the covers of stage mode, whose level is passed when none is left,
 * and the drawing of covers and jewels.
 */
public class CCScrMAP {

	private static final boolean[][] covered = new boolean[CCJewelsMAP.SIZE][CCJewelsMAP.SIZE];

	/** In stage mode every cell starts covered. */
	public static void Init() {
		for (boolean[] column : covered) {
			// In other modes no cell is covered, so Main never passes the level.
			java.util.Arrays.fill(column, CCGlobal.gameMode == 1);
		}
	}

	public static void Uncover(int x, int y) {
		covered[x][y] = false;
	}

	public static boolean isCovered(int x, int y) {
		return covered[x][y];
	}

	public static void Main() {
		// The pass is set once. isPass stops further checks.
		if (CCGlobal.gameMode != 1 || CCJewelsMAP.isPass) {
			return;
		}
		// Any covered cell means the level is not passed yet.
		for (boolean[] column : covered) {
			for (boolean cell : column) {
				if (cell) {
					return;
				}
			}
		}
		CCJewelsMAP.setIsPass(true);
	}

	public static void ShowSCRMap() {
		int size = CCJewelsMAP.SIZE, cell = CCJewelsMAP.CELL;
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				int px = x * cell + cell / 2, py = CCJewelsMAP.TOP + y * cell + cell / 2;
				if (covered[x][y]) {
					Gbd.f.a(737, px, py, 1, 1, 1, 1, 1, 1.1f, 1.1f, 0, false, false);
				}
				if (x == CCJewelsMAP.selX && y == CCJewelsMAP.selY) {
					Gbd.f.a(738, px, py, 1, 1, 1, 1, 1, 1.2f, 1.2f, 0, false, false);
				}
				int kind = CCJewelsMAP.map[x][y];
				// offY is added before the test below, so a falling jewel stays hidden until its
				// centre passes y 60.
				py += CCJewelsMAP.offY[x][y];
				// jewels still above the board are not shown
				if (kind >= 0 && py > CCJewelsMAP.TOP - cell / 2) {
					Gbd.f.c(730 + kind, px + CCJewelsMAP.offX[x][y], py, 2);
				}
			}
		}
	}
}
