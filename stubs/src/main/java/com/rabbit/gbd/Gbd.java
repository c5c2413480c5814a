package com.rabbit.gbd;

import android.content.Context;

import com.rabbit.gbd.audio.CCAudio;
import com.rabbit.gbd.graphics.g2d.CCCanvas;

/**
 * Stand-in for the com.rabbit.gbd engine, which this project does not hold: the engine's shared
 * handles, set when CCView boots it.
 */
public class Gbd {
	/** The Activity the engine runs in. */
	public static Context a;
	/** Audio. */
	public static CCAudio e;
	/** Frame drawing, hit tests and fades. */
	public static CCCanvas f;
}
