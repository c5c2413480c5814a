package com.game.JewelsStar.Maze;

import com.game.JewelsStar.CCGameRenderer;
import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;
import com.game.JewelsStar.Function.CCPUB;
import com.game.JewelsStar.Function.CCTouch;

/**
 * The board's rules: 8x8 cells of 40 px, between y 80 and 400, each holding a jewel kind.
 * A swap of two neighbours that makes no line of three or more is undone; lines are removed,
 * the jewels above fall and new ones come in, until the board is still.
 */
public class CCJewelsMAP {

	/**
	 * Cells are indexed map[x][y], with x the column and y the row from the top.
	 */
	public static final int SIZE = 8;
	/** Jewel kinds in play: classic has one more, so that a game there runs out of moves. */
	public static int kinds = 6;
	public static final int CELL = 40;
	public static final int TOP = 80;

	/** The jewel kind of each cell [x][y], -1 while empty. */
	public static final int[][] map = new int[SIZE][SIZE];
	/** How far each cell's jewel is drawn from its place while it moves. */
	public static final int[][] offX = new int[SIZE][SIZE];
	public static final int[][] offY = new int[SIZE][SIZE];
	/** The selected cell, selX -1 when none. */
	public static int selX = -1;
	public static int selY;
	public static boolean isPass;
	public static boolean isOver;

	// 0 still, 1 swapping, 2 swapping back, 3 removing, 4 falling
	private static int state;
	private static int timer;
	private static int combo;
	private static boolean dragging;
	private static int dragX;
	private static int dragY;
	private static int swapX1, swapY1, swapX2, swapY2;
	private static final boolean[][] matched = new boolean[SIZE][SIZE];

	/** A new level: a classic game takes its saved continue as its level and score. */
	public static void Init() {
		isPass = false;
		isOver = false;
		// Must be set before InitMapAgain deals the board.
		kinds = CCGlobal.gameMode == 3 ? 7 : 6;
		if (CCGlobal.gameMode == 3) {
			// The continue values are read only after ClassicContinue has run.
			CCSave.ClassicContinue();
			CCGlobal.gameLevel = CCGlobal.classicContinueLevel;
			CCGlobal.score = CCGlobal.classicContinueScore;
			CCGlobal.bestScore = CCSave.classicScores[0];
		}
		// Covers must be set before the deal, because FindMove prefers swaps that uncover a cell.
		CCScrMAP.Init();
		CCMineMAP.Init();
		InitMapAgain();
	}

	/** Deals the board anew: no line of three, and at least one move. */
	public static void InitMapAgain() {
		// Clearing the board to -1 first means LineThrough only sees the jewels already dealt.
		do {
			for (int x = 0; x < SIZE; x++) {
				for (int y = 0; y < SIZE; y++) {
					map[x][y] = -1;
					offX[x][y] = 0;
					offY[x][y] = 0;
				}
			}
			for (int x = 0; x < SIZE; x++) {
				for (int y = 0; y < SIZE; y++) {
					// At most two kinds are barred for each cell: the pair to its left and the
					// pair above it. With 6 or 7 kinds this loop always ends.
					do {
						map[x][y] = CCPUB.Random(kinds);
					} while (LineThrough(x, y));
				}
			}
		} while (FindMove() == null);
		selX = -1;
		dragging = false;
		state = 0;
	}

	public static void Main() {
		switch (state) {
			case 0 :
				// No input is read while the level is passed or over.
				if (isPass || isOver) {
					// a classic level goes on through its banner (message 62)
					if (CCGlobal.gameMode != 3) {
						CCPUB.setGameState(14);
					}
					return;
				}
				Input();
				break;
			case 1 :
				if (Settle(5)) {
					// Only cascades count as combos. A swap's own lines have combo 0 and post no
					// combo message.
					combo = 0;
					if (FindLines()) {
						Remove();
					} else {
						// Swapping the same two cells again restores their kinds and animates them
						// back.
						Swap(swapX1, swapY1, swapX2, swapY2);
						state = 2;
					}
				}
				break;
			case 2 :
				if (Settle(5)) {
					state = 0;
				}
				break;
			case 3 :
				// Remove sets timer to 12.
				timer -= CCPUB.getDeltaTime_H(1);
				if (timer <= 0) {
					Fall();
					state = 4;
				}
				break;
			case 4 :
				// Pull runs only once the board is still. Each true pull slides the board and
				// settles again, so lines are checked only after every dug row is pulled.
				if (Settle(8) && !CCMineMAP.Pull()) {
					// each fall that makes new lines adds one to the combo
					combo++;
					if (FindLines()) {
						Remove();
					} else {
						state = 0;
						if (FindMove() == null) {
							// no move left: a classic game ends, other modes deal anew
							CCGameRenderer.effectCtrl.addEffect(40, CCGlobal.gameMode == 3 ? 54 : 55, 0);
						}
					}
				}
				break;
			default :
				break;
		}
	}

	/** A tap selects a jewel, a tap on its neighbour or a drag toward one swaps them. */
	private static void Input() {
		for (int i = 0; i < CCTouch.getTouchDownCount(); i++) {
			if (CCTouch.chkTouchDown(i)) {
				int x = CCTouch.getTouchDown_X(i), y = CCTouch.getTouchDown_Y(i);
				// The board covers x 0 to 319 and y 80 to 399. Touches outside it are ignored.
				if (y < TOP || y >= TOP + SIZE * CELL || x < 0 || x >= SIZE * CELL) {
					continue;
				}
				// A touch at (130, 205) gives cell (3, 3).
				int cx = x / CELL, cy = (y - TOP) / CELL;
				// Only an orthogonal neighbour swaps. A tap on any other cell moves the selection
				// there.
				if (selX >= 0 && Math.abs(cx - selX) + Math.abs(cy - selY) == 1) {
					TrySwap(cx, cy);
					return;
				}
				selX = cx;
				selY = cy;
				dragging = true;
				dragX = x;
				dragY = y;
			}
		}
		for (int i = 0; i < CCTouch.getTouchMoveCount(); i++) {
			if (dragging && CCTouch.chkTouchMove(i)) {
				int dx = CCTouch.getTouchMove_X(i) - dragX, dy = CCTouch.getTouchMove_Y(i) - dragY;
				// A drag of half a cell (20 px) swaps along the larger axis. A tie goes vertical.
				if (Math.max(Math.abs(dx), Math.abs(dy)) >= CELL / 2) {
					int cx = selX, cy = selY;
					if (Math.abs(dx) > Math.abs(dy)) {
						cx += Integer.signum(dx);
					} else {
						cy += Integer.signum(dy);
					}
					// A drag off the board edge swaps nothing but keeps the selection.
					if (cx >= 0 && cx < SIZE && cy >= 0 && cy < SIZE) {
						TrySwap(cx, cy);
					}
					dragging = false;
					return;
				}
			}
		}
		// Any touch up ends a drag.
		if (CCTouch.getTouchUpCount() != 0) {
			dragging = false;
		}
	}

	private static void TrySwap(int x, int y) {
		swapX1 = selX;
		swapY1 = selY;
		swapX2 = x;
		swapY2 = y;
		// The selection is cleared before the swap starts.
		selX = -1;
		dragging = false;
		Swap(swapX1, swapY1, swapX2, swapY2);
		state = 1;
	}

	/** Swaps two jewels; each is drawn from the other's place and moves to its own. */
	private static void Swap(int x1, int y1, int x2, int y2) {
		SwapKinds(x1, y1, x2, y2);
		// Swapping (2,3) with (3,3) gives offX[2][3] = 40 and offX[3][3] = -40. Each jewel is
		// drawn at its old place and slides home.
		offX[x1][y1] = (x2 - x1) * CELL;
		offY[x1][y1] = (y2 - y1) * CELL;
		offX[x2][y2] = (x1 - x2) * CELL;
		offY[x2][y2] = (y1 - y2) * CELL;
	}

	/** Moves every jewel a step toward its place; true when all are in place. */
	private static boolean Settle(int speed) {
		// Returns true only when every offset is exactly 0.
		int step = CCPUB.getDeltaTime_H(speed);
		boolean still = true;
		for (int x = 0; x < SIZE; x++) {
			for (int y = 0; y < SIZE; y++) {
				offX[x][y] += (int) CCPUB.getOffset(offX[x][y], 0, step);
				offY[x][y] += (int) CCPUB.getOffset(offY[x][y], 0, step);
				still &= offX[x][y] == 0 && offY[x][y] == 0;
			}
		}
		return still;
	}

	/** Marks every line of three or more, posts its points, and in a mine the dug rows. */
	private static boolean FindLines() {
		boolean found = false;
		for (int x = 0; x < SIZE; x++) {
			for (int y = 0; y < SIZE; y++) {
				matched[x][y] = false;
			}
		}
		// vertical 0 scans rows (a is y, b is x); vertical 1 scans columns (a is x, b is y).
		for (int vertical = 0; vertical < 2; vertical++) {
			for (int a = 0; a < SIZE; a++) {
				int run = 1;
				// b runs up to SIZE, so a run that touches the edge is closed there.
				for (int b = 1; b <= SIZE; b++) {
					if (b < SIZE && Kind(vertical, a, b) == Kind(vertical, a, b - 1)) {
						run++;
						continue;
					}
					if (run >= 3) {
						found = true;
						for (int k = b - run; k < b; k++) {
							// A cell in both a row and a column line is marked once but scores in
							// both.
							matched[vertical == 1 ? a : k][vertical == 1 ? k : a] = true;
						}
						// The middle cell of the run. Cells 2 to 4 (b = 5, run 3) give 3. Cells 4
						// to 7 (b = 8, run 4) give 5.
						int mid = b - run / 2 - 1;
						int x = vertical == 1 ? a : mid, y = vertical == 1 ? mid : a;
						int posX = x * CELL + CELL / 2, posY = TOP + y * CELL + CELL / 2;
						// Points are run * 50: 150 for three, 250 for five.
						CCGameRenderer.effectCtrl.addEffectAt(40, 51, run * 50, 0, posX, posY);
						if (combo > 0) {
							CCGameRenderer.effectCtrl.addEffectAt(40, 60, combo, 0, posX, posY);
						}
						// In a mine, a line on the bottom row, or a column line that reaches it,
						// digs one row.
						if (CCGlobal.gameMode == 2 && (vertical == 1 ? b == SIZE : a == SIZE - 1)) {
							CCMineMAP.Dig();
						}
					}
					run = 1;
				}
			}
		}
		return found;
	}

	private static int Kind(int vertical, int a, int b) {
		return vertical == 1 ? map[a][b] : map[b][a];
	}

	/** Takes the marked jewels off the board, uncovering their cells. */
	private static void Remove() {
		for (int x = 0; x < SIZE; x++) {
			for (int y = 0; y < SIZE; y++) {
				if (matched[x][y]) {
					map[x][y] = -1;
					// Each removed jewel uncovers its cell.
					CCScrMAP.Uncover(x, y);
					CCGameRenderer.effectCtrl.addEffectAt(40, 45, 0, 0, x * CELL + CELL / 2, TOP + y * CELL + CELL / 2);
				}
			}
		}
		timer = 12;
		state = 3;
	}

	/** The jewels above each gap fall into it and new ones come in from above the board. */
	private static void Fall() {
		for (int x = 0; x < SIZE; x++) {
			// dst walks up from the bottom, so the jewels that remain keep their order.
			int dst = SIZE - 1;
			for (int y = SIZE - 1; y >= 0; y--) {
				if (map[x][y] >= 0) {
					map[x][dst] = map[x][y];
					// A jewel falling from y 2 to y 5 gets offY -120 and slides down from its old
					// place.
					offY[x][dst] = (y - dst) * CELL;
					dst--;
				}
			}
			for (int y = dst; y >= 0; y--) {
				map[x][y] = CCPUB.Random(kinds);
				// With three gaps, dst ends at 2. The new jewels at y 2, 1 and 0 all get offY -120
				// and enter as one block from above the board.
				offY[x][y] = -(dst + 1) * CELL;
			}
		}
	}

	/**
	 * A swap that makes a line, as {x1, y1, x2, y2}, or null if there is none. One whose line
	 * takes a jewel off a covered cell comes first, then the lowest.
	 */
	public static int[] FindMove() {
		int[] found = null;
		// Rows are scanned from the bottom, so the first plain move found is the lowest.
		for (int y = SIZE - 1; y >= 0; y--) {
			for (int x = 0; x < SIZE; x++) {
				for (int down = 0; down < 2; down++) {
					// down 0 tests the right neighbour, down 1 the one below.
					int x2 = x + 1 - down, y2 = y + down;
					if (x2 >= SIZE || y2 >= SIZE) {
						continue;
					}
					// The swap is tried in place and undone at once, so map is unchanged when this
					// returns.
					SwapKinds(x, y, x2, y2);
					boolean line1 = LineThrough(x, y), line2 = LineThrough(x2, y2);
					SwapKinds(x, y, x2, y2);
					if (line1 && CCScrMAP.isCovered(x, y) || line2 && CCScrMAP.isCovered(x2, y2)) {
						return new int[] { x, y, x2, y2 };
					}
					if ((line1 || line2) && found == null) {
						found = new int[] { x, y, x2, y2 };
					}
				}
			}
		}
		return found;
	}

	private static void SwapKinds(int x1, int y1, int x2, int y2) {
		int kind = map[x1][y1];
		map[x1][y1] = map[x2][y2];
		map[x2][y2] = kind;
	}

	private static boolean LineThrough(int x, int y) {
		// An empty cell never forms a line.
		return map[x][y] >= 0
				&& (Run(x, y, -1, 0) + Run(x, y, 1, 0) >= 2 || Run(x, y, 0, -1) + Run(x, y, 0, 1) >= 2);
	}

	/**
	 * Counts matching cells beyond x,y, not x,y itself, so two neighbours make a line of three.
	 */
	private static int Run(int x, int y, int dx, int dy) {
		int count = 0;
		for (int cx = x + dx, cy = y + dy; cx >= 0 && cx < SIZE && cy >= 0 && cy < SIZE
				&& map[cx][cy] == map[x][y]; cx += dx, cy += dy) {
			count++;
		}
		return count;
	}

	public static void setIsPass(boolean pass) {
		isPass = pass;
	}

	public static void setIsOver(boolean over) {
		isOver = over;
	}
}
