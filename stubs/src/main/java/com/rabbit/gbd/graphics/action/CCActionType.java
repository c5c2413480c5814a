package com.rabbit.gbd.graphics.action;

/**
 * Stand-in for the com.rabbit.gbd engine's screen actions.
 */
public enum CCActionType {
	FadeInFromBlack, FadeOutToBlack
}
