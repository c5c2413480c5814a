package com.rabbit.gbd.utils;

/**
 * Stand-in for the com.rabbit.gbd engine's frame timer: the seconds the current frame covers.
 */
public class CCTimer {
	private static float deltaTime;

	public static float getDeltaTime() {
		return deltaTime;
	}

	public static void setDeltaTime(float time) {
		deltaTime = time;
	}
}
