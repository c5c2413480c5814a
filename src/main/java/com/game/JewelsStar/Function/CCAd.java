package com.game.JewelsStar.Function;

import com.rabbit.gbd.Gbd;

public class CCAd
{

	/**
	 * When adEnabled is set, the frame is drawn fully black (colour 0,0,0 at alpha 1); otherwise it is
	 * drawn normally.
	 */
	public static boolean adEnabled = false;
    public static void Ad()
    {
        if(adEnabled)
            Gbd.f.a(484, 160, 490, 4, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, false, false);
        else
            Gbd.f.c(484, 160, 490, 4);
    }
}
