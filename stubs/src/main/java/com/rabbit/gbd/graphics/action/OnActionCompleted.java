package com.rabbit.gbd.graphics.action;

/**
 * Stand-in for the com.rabbit.gbd engine's action listener: a() when an action starts, b() when
 * it ends.
 */
public interface OnActionCompleted {
	void a();

	void b();
}
