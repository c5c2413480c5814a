package com.rabbit.gbd.graphics.g2d;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the com.rabbit.gbd engine's canvas. The game's art is not here: every frame id is
 * a placeholder, one solid rectangle centred on the given point of the 320x480 screen, in a colour
 * from its id. PLACEHOLDERS gives the size and the word to write of the frames that a player reads
 * (buttons, digits, labels); any other frame is SIZE x SIZE with its id written on it. Hit tests
 * use that same rectangle. Fades darken the screen and report to the registered listener.
 */
public class CCCanvas {
	public static final int SIZE = 36;
	private static final String DIGITS = "0,1,2,3,4,5,6,7,8,9";
	/** Pieces of the score bar and the time bar, as wide as the length that their tables give. */
	private static final int[] SCORE_BAR = { 1, 2, 4, 8, 16, 32, 64, 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7, 8 };
	private static final int[] TIME_BAR = { 1, 2, 4, 8, 16, 32, 64, 1, 2, 3, 4, 5, 6, 7, 8, 8, 8, 1, 2, 3, 4, 5, 6, 7,
			8, 9, 10 };

	/**
	 * First and last frame id, width, height and words. Over a range, the words split at "," go
	 * one to each id in turn, and the range takes the colour of its first id; so do widths given
	 * as a table. Words after "|" are columns along the bottom edge. A pressed frame has no word
	 * and the size of its buttons.
	 */
	private static final Object[][] PLACEHOLDERS = {
			// main screen (754 pressed), level select (757 pressed), help (747 pressed)
			{ 750, 750, 240, 60, "JewelsStar" }, { 751, 751, 160, 50, "Worlds" }, { 752, 752, 160, 50, "Classic" },
			{ 753, 753, 160, 50, "Mine" }, { 754, 754, 160, 50, "" }, { 755, 755, 200, 36, "Levels" },
			{ 756, 756, 64, 40, "Play" }, { 757, 757, 64, 40, "" }, { 494, 494, 64, 24, "Locked" },
			{ 378, 378, 40, 40, "*" }, { 740, 743, 280, 360, "Help 1,Help 2,Help 3,Help 4" },
			{ 745, 745, 120, 40, "Close" }, { 746, 746, 120, 40, "Next" }, { 747, 747, 120, 40, "" },
			// world list: the entries (488) and what tells them apart, rating "n/297 *", world 4
			{ 488, 488, 300, 100, "" }, { 489, 493, 100, 72, "World 1,World 2,World 3,Other game 1,Other game 2" },
			{ 507, 507, 10, 16, "/" }, { 508, 508, 16, 16, "*" }, { 675, 675, 100, 36, "World 4" },
			{ 676, 676, 100, 36, "" }, { 24, 24, 120, 40, "Back" },
			// stage: pause button (13 pressed), pause menu (11 and 6 pressed), the top line's labels
			{ 12, 12, 50, 28, "Pause" }, { 13, 13, 50, 28, "" }, { 14, 14, 200, 40, "Paused" },
			{ 15, 15, 160, 50, "Resume" }, { 16, 16, 160, 50, "Retry" }, { 17, 17, 160, 50, "Back" },
			{ 11, 11, 160, 50, "" }, { 3, 3, 76, 40, "Help" }, { 4, 4, 76, 40, "Music on" },
			{ 8, 8, 76, 40, "Music off" }, { 5, 5, 76, 40, "Sound on" }, { 9, 9, 76, 40, "Sound off" },
			{ 6, 6, 76, 40, "" }, { 263, 263, 60, 14, "Level" }, { 264, 264, 60, 14, "Score" },
			{ 265, 265, 60, 14, "Best" }, { 292, 292, 40, 14, "Time" }, { 646, 646, 12, 16, "4" },
			{ 651, 651, 12, 16, "-" }, { 649, 649, 12, 16, "m" }, { 652, 652, 3, 16, ":" },
			{ 262, 262, 320, 16, "" }, { 269, 291, SCORE_BAR, 8, "" }, { 519, 545, TIME_BAR, 8, "" },
			// results (23 pressed), game over and the rate prompt (486 pressed)
			{ 374, 374, 200, 40, "Level clear" }, { 388, 388, 200, 40, "Game over" }, { 660, 660, 200, 40, "Top ten" },
			{ 375, 375, 120, 40, "Next" }, { 376, 376, 120, 40, "Retry" }, { 377, 377, 120, 40, "Back" },
			{ 389, 389, 120, 40, "Next" }, { 23, 23, 120, 40, "" }, { 380, 380, 80, 20, "Total" },
			{ 381, 381, 80, 20, "Best" }, { 382, 382, 80, 20, "Time" }, { 383, 383, 80, 20, "Score" },
			{ 384, 384, 80, 20, "Best" }, { 385, 385, 80, 20, "Record" }, { 386, 386, 80, 20, "Depth" },
			{ 387, 387, 80, 20, "Time" }, { 647, 648, 12, 16, "m" }, { 671, 671, 30, 16, "No." },
			{ 485, 485, 288, 168, "Rate the game?|Yes|Later|No" }, { 486, 486, 96, 36, "" },
			// digit tables, as wide as their callers space them
			{ 452, 461, 12, 16, DIGITS }, { 462, 471, 16, 22, DIGITS }, { 473, 482, 12, 16, DIGITS },
			{ 497, 506, 12, 16, DIGITS }, { 586, 595, 12, 16, DIGITS }, { 606, 615, 10, 16, DIGITS },
			{ 616, 625, 12, 16, DIGITS }, { 636, 645, 8, 16, DIGITS }, { 661, 670, 12, 16, DIGITS },
			{ 678, 687, 10, 16, DIGITS } };

	private List<float[]> drawing = new ArrayList<>();
	private List<float[]> shown = new ArrayList<>();
	private OnActionCompleted listener;
	private CCActionType fade;
	private float fadeTime;
	private float fadeElapsed;
	private boolean black;

	public void setOnActionCompleted(OnActionCompleted listener) {
		this.listener = listener;
	}

	public void beginFrame() {
		drawing = new ArrayList<>();
	}

	/** Ends a frame: it becomes the one painted, and a running fade moves on. */
	public void endFrame(float deltaTime) {
		shown = drawing;
		if (fade != null && (fadeElapsed += deltaTime) >= fadeTime) {
			black = fade == CCActionType.FadeOutToBlack;
			fade = null;
			if (listener != null)
				listener.b();
		}
	}

	/** The row of PLACEHOLDERS of each id in it, looked up on every draw and hit test. */
	private static final Map<Integer, Object[]> BY_ID = new HashMap<>();
	static {
		for (Object[] row : PLACEHOLDERS) {
			for (int id = (int) row[0]; id <= (int) row[1]; id++) {
				BY_ID.put(id, row);
			}
		}
	}

	private static Object[] placeholder(int id) {
		return BY_ID.get(id);
	}

	private static String word(int id, Object[] row) {
		if (row == null) {
			return String.valueOf(id);
		}
		String[] words = ((String) row[4]).split(",");
		return words[Math.min(id - (int) row[0], words.length - 1)];
	}

	public void c(int id, int x, int y, int layer) {
		a(id, x, y, layer, g(id), h(id), 1, 1, 1, 1, 1, 1, 0, false, false);
	}

	public void a(int id, float x, float y, int layer, float r, float g, float b, float alpha, float scaleX,
			float scaleY, float rotation, boolean flipX, boolean flipY) {
		a(id, x, y, layer, g(id), h(id), r, g, b, alpha, scaleX, scaleY, rotation, flipX, flipY);
	}

	public void a(int id, float x, float y, int layer, int width, int height, float r, float g, float b, float alpha,
			float scaleX, float scaleY, float rotation, boolean flipX, boolean flipY) {
		if (id >= 0)
			drawing.add(new float[] { id, x, y, layer, width * scaleX, height * scaleY, r, g, b, alpha });
	}

	/** True when the box of a touch at tx,ty (reaching l,t,r,b around it) meets frame id at x,y. */
	public boolean a(int tx, int ty, int l, int t, int r, int b, int id, int x, int y) {
		return id >= 0 && tx + r >= x + c(id) && tx - l <= x + d(id) && ty + b >= y + e(id) && ty - t <= y + f(id);
	}

	/** Loads a texture into a slot; the stand-in has no textures, so there is nothing to load. */
	public void a(String texture, int slot, int flags) {
	}

	/** Frees a texture slot; nothing to free. */
	public void j(int slot) {
	}

	public void a(CCActionType type, int layer, float seconds) {
		fade = type;
		fadeTime = seconds;
		fadeElapsed = 0;
		black = false;
		if (listener != null)
			listener.a();
	}

	/** Left, right, top and bottom edge of a frame, from its centre. */
	public int c(int id) {
		return -g(id) / 2;
	}

	public int d(int id) {
		return g(id) / 2;
	}

	public int e(int id) {
		return -h(id) / 2;
	}

	public int f(int id) {
		return h(id) / 2;
	}

	/** Width and height of a frame. */
	public int g(int id) {
		Object[] row = placeholder(id);
		return row == null ? SIZE : row[2] instanceof int[] ? ((int[]) row[2])[id - (int) row[0]] : (int) row[2];
	}

	public int h(int id) {
		Object[] row = placeholder(id);
		return row == null ? SIZE : (int) row[3];
	}

	/** Paints the last finished frame, scaled from the 320x480 screen. */
	public void paint(Canvas canvas, float scaleX, float scaleY) {
		canvas.drawColor(Color.DKGRAY);
		Paint paint = new Paint();
		paint.setTextAlign(Paint.Align.CENTER);
		List<float[]> items = new ArrayList<>(shown);
		items.sort((p, q) -> Float.compare(p[3], q[3]));
		for (float[] item : items) {
			int id = (int) item[0];
			Object[] row = placeholder(id);
			float hue = (row == null ? id : (int) row[0]) * 137.5f % 360;
			int rgb = Color.HSVToColor(new float[] { hue, 0.5f, 0.95f });
			int color = Color.argb((int) (255 * item[9]), (int) (Color.red(rgb) * item[6]),
					(int) (Color.green(rgb) * item[7]), (int) (Color.blue(rgb) * item[8]));
			float left = item[1] - item[4] / 2, top = item[2] - item[5] / 2, size = Math.min(11, item[5] * 0.9f);
			paint.setColor(color);
			canvas.drawRect(left * scaleX, top * scaleY, (left + item[4]) * scaleX, (top + item[5]) * scaleY, paint);
			boolean dark = Color.red(color) + Color.green(color) + Color.blue(color) < 384;
			paint.setColor(dark ? Color.WHITE : Color.BLACK);
			paint.setTextSize(size * scaleY);
			// a tall frame has its word at the top, and its columns along the bottom
			String[] words = word(id, row).split("\\|");
			float y = item[5] > 60 ? top + 14 : item[2] + size * 0.35f;
			canvas.drawText(words[0], item[1] * scaleX, y * scaleY, paint);
			for (int i = 1; i < words.length; i++) {
				float x = left + item[4] * (2 * i - 1) / (2 * words.length - 2);
				canvas.drawText(words[i], x * scaleX, (top + item[5] - 14) * scaleY, paint);
			}
		}
		float shade = fade == null ? (black ? 1 : 0) : Math.min(1, fadeElapsed / fadeTime);
		if (fade == CCActionType.FadeInFromBlack)
			shade = 1 - shade;
		canvas.drawColor(Color.argb((int) (255 * shade), 0, 0, 0));
	}
}
