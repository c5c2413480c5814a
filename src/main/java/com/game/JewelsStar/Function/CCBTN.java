/*
 * Draws buttons with a base frame, blinks a second frame after a press, and accepts presses
 * through one shared cooldown. ExecBTN takes a press only while cooldown is 0, storing the button
 * id and setting cooldown to 16; BTNRun, called each frame, counts it down and at 0 moves
 * pressedId into lastPressedId and sets pressedId to -1. BTNFun reacts to touch-down, while
 * IconFun reacts to touch-up and only when some touch-up lies strictly between y 80 and 420.
 */
package com.game.JewelsStar.Function;

import com.rabbit.gbd.Gbd;

public class CCBTN
{

	public static int state = 0;
	public static int cooldown = 0;
	public static int pressedId = 0;
	public static int lastPressedId = 0;
	
	public static void BTNFun(int buttonId, int frameIdA, int frameIdB, int posX, int posY, int priority, boolean enabled)
	{
		Gbd.f.c(frameIdA, posX, posY, priority);
		// blink the pressed frame while the cooldown runs
		if((pressedId == -1 || pressedId == buttonId) && cooldown != 0 && (cooldown % 8 > 4))
			Gbd.f.c(frameIdB, posX, posY, priority + 1);
		// A frameIdA of -1 makes frameIdB the hit area.
		if(enabled)
			if(CCPUB.CHKTouchDown(frameIdA == -1 ? frameIdB : frameIdA, posX, posY))
				ExecBTN(buttonId);
	}

	public static void BTNFun_Lite(int buttonId, int frameIdA, int frameIdB, int posX, int posY, int priority)
	{
		Gbd.f.c(frameIdA, posX, posY, priority);
		// With cooldown 0 the remainder is 0, so nothing blinks without a separate zero check.
		if((pressedId == -1 || pressedId == buttonId)&& cooldown % 8 > 4)
			Gbd.f.c(frameIdB, posX, posY, priority);
	}
	
	public static void BTNRun()
	{
		if(cooldown != 0)
		{
			cooldown -= CCPUB.getDeltaTime_H(1);
			if(cooldown <= 0)
			{
				cooldown = 0;
				lastPressedId = pressedId;
				pressedId = -1;
			}
		}
	}

	public static boolean CHKTouchValid()
	{
		boolean touchValid = false;
		for(int i =0; i < CCTouch.getTouchUpCount() ; i++)
			if(CCTouch.chkTouchUp(i))
			{
				int touchY = CCTouch.getTouchUp_Y(i);
				if(touchY > 80 && touchY < 420)
				{
					touchValid = true;
					break ;
				}
			}
		return touchValid;
	}
	
	public static void ExecBTN(int newButtonId)
	{
		if(cooldown == 0)
		{
			pressedId = newButtonId;
			CCMedia.PlaySound(3);
			cooldown = 16;
		}
	}
	
	public static void IconFun(int buttonId, int frameIdA, int frameIdB, int posX, int posY, int priority, boolean enabled)
	{
		Gbd.f.c(frameIdA, posX, posY, priority);
		if((pressedId == -1 || pressedId == buttonId) && cooldown != 0 && (cooldown % 8 > 4))
			Gbd.f.c(frameIdB, posX, posY, priority + 1);

		if(CHKTouchValid())
			if(enabled)
				if(CCPUB.CHKTouchUp(frameIdA == -1 ? frameIdB : frameIdA, posX, posY))
					ExecBTN(buttonId);
	}

	public static void InitBTN()
	{
	    pressedId = -1;
	    cooldown = 0;
	    state = 0;
	    lastPressedId = -1;
	}
}
