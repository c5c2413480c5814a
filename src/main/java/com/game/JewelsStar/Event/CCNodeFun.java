/*
 * Hooks CCNode calls on each active update and on each touch it is given.
 */
package com.game.JewelsStar.Event;

import android.view.MotionEvent;

public interface CCNodeFun
{

    public abstract void onUpdate(float deltaTime);

    public abstract void onTouch(MotionEvent event);
}
