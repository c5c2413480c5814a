package com.rabbit.gbd.graphics.g2d;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the com.rabbit.gbd engine's canvas. The game's art is not here: every frame id is
 * a placeholder, one solid rectangle of SIZE x SIZE (or the size asked for) centred on the given
 * point of the 320x480 screen, in a colour from its id and with the id written on it. Hit tests
 * use that same rectangle. Fades darken the screen and report to the registered listener.
 */
public class CCCanvas {
	public static final int SIZE = 36;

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

	public void c(int id, int x, int y, int layer) {
		a(id, x, y, layer, SIZE, SIZE, 1, 1, 1, 1, 1, 1, 0, false, false);
	}

	public void a(int id, float x, float y, int layer, float r, float g, float b, float alpha, float scaleX,
			float scaleY, float rotation, boolean flipX, boolean flipY) {
		a(id, x, y, layer, SIZE, SIZE, r, g, b, alpha, scaleX, scaleY, rotation, flipX, flipY);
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
		return -SIZE / 2;
	}

	public int d(int id) {
		return SIZE / 2;
	}

	public int e(int id) {
		return -SIZE / 2;
	}

	public int f(int id) {
		return SIZE / 2;
	}

	public int g(int id) {
		return SIZE;
	}

	public int h(int id) {
		return SIZE;
	}

	/** Paints the last finished frame, scaled from the 320x480 screen. */
	public void paint(Canvas canvas, float scaleX, float scaleY) {
		canvas.drawColor(Color.DKGRAY);
		Paint paint = new Paint();
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(11 * scaleY);
		List<float[]> items = new ArrayList<>(shown);
		items.sort((p, q) -> Float.compare(p[3], q[3]));
		for (float[] item : items) {
			int rgb = Color.HSVToColor(new float[] { item[0] * 137.5f % 360, 0.5f, 0.95f });
			int color = Color.argb((int) (255 * item[9]), (int) (Color.red(rgb) * item[6]),
					(int) (Color.green(rgb) * item[7]), (int) (Color.blue(rgb) * item[8]));
			float left = (item[1] - item[4] / 2) * scaleX, top = (item[2] - item[5] / 2) * scaleY;
			paint.setColor(color);
			canvas.drawRect(left, top, left + item[4] * scaleX, top + item[5] * scaleY, paint);
			boolean dark = Color.red(color) + Color.green(color) + Color.blue(color) < 384;
			paint.setColor(dark ? Color.WHITE : Color.BLACK);
			canvas.drawText(String.valueOf((int) item[0]), item[1] * scaleX, item[2] * scaleY + 4 * scaleY, paint);
		}
		float shade = fade == null ? (black ? 1 : 0) : Math.min(1, fadeElapsed / fadeTime);
		if (fade == CCActionType.FadeInFromBlack)
			shade = 1 - shade;
		canvas.drawColor(Color.argb((int) (255 * shade), 0, 0, 0));
	}
}
