/*
 * An immutable message holding flags, an id, two data values and a screen position, all fixed at
 * construction and read through getters. C_MSGList.addEffect posts one with zero dataB and
 * position.
 */
package com.game.JewelsStar;

/**
 * One message of the frame's queue, handled by CCMSG.MsgLoop.
 */
public class C_MSG {
	private final int flags;
	private final int id;
	private final int dataA;
	private final long dataB;
	private final int posX;
	private final int posY;

	public C_MSG(int flags, int id, int dataA, long dataB, int posX, int posY) {
		this.flags = flags;
		this.id = id;
		this.dataA = dataA;
		this.dataB = dataB;
		this.posX = posX;
		this.posY = posY;
	}

	public int getFlags() {
		return flags;
	}

	public int getID() {
		return id;
	}

	public int getDataA() {
		return dataA;
	}

	public long getDataB() {
		return dataB;
	}

	public int getPosX() {
		return posX;
	}

	public int getPosY() {
		return posY;
	}
}
