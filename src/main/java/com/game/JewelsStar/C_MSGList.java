package com.game.JewelsStar;

import java.util.ArrayList;

/**
 * The frame's message queue: effects and events are posted during the frame and handled, then
 * cleared, by CCMSG.MsgLoop at its end.
 */
public class C_MSGList {
	/**
	 * Messages are kept in the order they were posted. getMsg takes an index from 0 to getCount()
	 * - 1.
	 */
	private final ArrayList<C_MSG> msgs = new ArrayList<C_MSG>();

	public void addEffect(int flags, int id, int dataA) {
		// The message is posted with dataB 0 at position 0,0.
		addEffectAt(flags, id, dataA, 0, 0, 0);
	}

	public void addEffectAt(int flags, int id, int dataA, long dataB, int posX, int posY) {
		msgs.add(new C_MSG(flags, id, dataA, dataB, posX, posY));
	}

	public int getCount() {
		return msgs.size();
	}

	public C_MSG getMsg(int i) {
		return msgs.get(i);
	}

	public void clear() {
		msgs.clear();
	}
}
