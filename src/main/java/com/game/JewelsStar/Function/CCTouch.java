/*
 * Buffers touch and back-key events between the input callbacks and the game loop. TouchDown_W,
 * TouchMove_W, TouchUp_W and KeyBack write into the first set of arrays. ReadTouch, called once
 * per frame, copies the counts and filled slots into the read* set and clears the first set, so
 * every getter reports one snapshot for the whole frame.
 */
package com.game.JewelsStar.Function;

public class CCTouch
{
	private static boolean[] downPending = new boolean[10];
	private static int[] downXs = new int[10];
	private static int[] downYs = new int[10];
		
	private static boolean[] movePending = new boolean[10];
	private static int[] moveXs = new int[10];
	private static int[] moveYs = new int[10];
		
	private static boolean[] upPending = new boolean[10];
	private static int[] upXs = new int[10];
	private static int[] upYs = new int[10];
		
	private static int touchDownCount = 0;
	private static int touchMoveCount = 0;
	private static int touchUpCount = 0;
	private static boolean keyBackPressed = false;

	private static boolean[] readDownPending = new boolean[10];
	private static int[] readDownXs = new int[10];
	private static int[] readDownYs = new int[10];
		
	private static boolean[] readMovePending = new boolean[10];
	private static int[] readMoveXs = new int[10];
	private static int[] readMoveYs = new int[10];
		
	private static boolean[] readUpPending = new boolean[10];
	private static int[] readUpXs = new int[10];
	private static int[] readUpYs = new int[10];
		
	private static int readDownCount = 0;
	private static int readMoveCount = 0;
	private static int readUpCount = 0;

	private static boolean readKeyBack = false;

	/**
	 * Also clears keyBackPressed, so one KeyBack(true) shows up in only the next snapshot.
	 */
	public static void InitTouch() {
		for (int i = 0; i < 10; i++)
		{
			downPending[i] = false;
			downXs[i] = 0;
			downYs[i] = 0;
			movePending[i] = false;
			moveXs[i] = 0;
			moveYs[i] = 0;
			upPending[i] = false;
			upXs[i] = 0;
			upYs[i] = 0;
		}

		touchDownCount = 0;
		touchMoveCount = 0;
		touchUpCount = 0;
		keyBackPressed = false;
	}

	public static void KeyBack(boolean is_pressed) {
		keyBackPressed = is_pressed;
	}

	/**
	 * Only the first count entries are copied, so read slots past the count keep values from older
	 * frames; index below the matching count. Clearing after the copy sends events that arrive
	 * later to the next frame.
	 */
	public static void ReadTouch() {
		readDownCount = touchDownCount;
		readMoveCount = touchMoveCount;
		readUpCount = touchUpCount;
		readKeyBack = keyBackPressed;

		System.arraycopy(downPending, 0, readDownPending, 0,
				touchDownCount);

		System.arraycopy(downXs, 0, readDownXs, 0, touchDownCount);

		System.arraycopy(downYs, 0, readDownYs, 0, touchDownCount);

		System.arraycopy(movePending, 0, readMovePending, 0,
				touchMoveCount);

		System.arraycopy(moveXs, 0, readMoveXs, 0, touchMoveCount);

		System.arraycopy(moveYs, 0, readMoveYs, 0, touchMoveCount);

		System.arraycopy(upPending, 0, readUpPending, 0, touchUpCount);

		System.arraycopy(upXs, 0, readUpXs, 0, touchUpCount);

		System.arraycopy(upYs, 0, readUpYs, 0, touchUpCount);

		InitTouch();
	}

	/**
	 * The count is capped at 9: from the tenth event on, each one overwrites slot 9 and the count
	 * stays 9. ReadTouch then copies only slots 0 to 8, so events past nine in a frame are lost.
	 */
	public static void TouchDown_W(int d_x, int d_y) {
		downPending[touchDownCount] = true;

		downXs[touchDownCount] = d_x;

		downYs[touchDownCount] = d_y;

		touchDownCount += 1;

		if (touchDownCount >= 10) {
			touchDownCount = 9;
		}
	}

	public static void TouchMove_W(int d_x, int d_y) {
		movePending[touchMoveCount] = true;

		moveXs[touchMoveCount] = d_x;

		moveYs[touchMoveCount] = d_y;

		touchMoveCount += 1;

		if (touchMoveCount >= 10) {
			touchMoveCount = 9;
		}
	}

	public static void TouchUp_W(int d_x, int d_y) {
		upPending[touchUpCount] = true;

		upXs[touchUpCount] = d_x;

		upYs[touchUpCount] = d_y;

		touchUpCount += 1;

		if (touchUpCount >= 10) {
			touchUpCount = 9;
		}
	}

	/**
	 * Reads the snapshot from the last ReadTouch, not the live buffer; an index outside 0–9
	 * throws.
	 */
	public static boolean chkTouchDown(int i) {
		return readDownPending[i];
	}

	public static boolean chkTouchMove(int i) {
		return readMovePending[i];
	}

	public static boolean chkTouchUp(int i) {
		return readUpPending[i];
	}

	public static boolean getKeyBack() {
		return readKeyBack;
	}

	public static int getTouchDownCount() {
		return readDownCount;
	}

	public static int getTouchDown_X(int i) {
		return readDownXs[i];
	}

	public static int getTouchDown_Y(int i) {
		return readDownYs[i];
	}

	public static int getTouchMoveCount() {
		return readMoveCount;
	}

	public static int getTouchMove_X(int i) {
		return readMoveXs[i];
	}

	public static int getTouchMove_Y(int i) {
		return readMoveYs[i];
	}

	public static int getTouchUpCount() {
		return readUpCount;
	}

	public static int getTouchUp_X(int i) {
		return readUpXs[i];
	}

	public static int getTouchUp_Y(int i) {
		return readUpYs[i];
	}

}
