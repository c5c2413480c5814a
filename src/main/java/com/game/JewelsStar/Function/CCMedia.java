/*
 * Queues sound effects per frame and plays background music. PlaySound(int) only marks an ID;
 * MediaContrl, run once per frame, plays each marked ID once however often it was marked, then
 * clears all marks. IDs with a fixed entry in soundChannels use that channel, the rest rotate over
 * channels 2 to 7. PlayGameMusic uses channel 0 and restarts bgm_music1 only while menuPlay is
 * set, as after scene 6, InitSound or setMenuPlay(true).
 */
package com.game.JewelsStar.Function;

import com.game.JewelsStar.Data.CCGlobal;
import com.game.JewelsStar.Data.CCSave;
import com.rabbit.gbd.Gbd;

public class CCMedia
{

	private static int mediaFlags = 0;
	private static int channel = 0;
	private static boolean menuPlay;
	private static boolean soundQueued[] = new boolean[25];
	/**
	 * Indexed by sound ID; gives the sample number passed to Gbd.e.a.
	 */
	private static final int soundIds[] = {
		13, 14, 0, 1, 15, 3, 16, 11, 4, 5, 
		12, 6, 2, 7, 8, 9, 10, 15
	};
	private static final float soundVolumes[] = {
		2F, 1.0F, 1.0F, 1.0F, 0.7F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 
		1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F
	};
	// fixed channel per sound, -1 uses the rotating channels
	private static final int soundChannels[] = {
		0, 1, -1, -1, -1, -1, -1, 0, -1, -1, 
		-1, -1, -1, -1, -1, -1, -1, -1, -1, -1
	};

	public CCMedia()
	{
	}

	private static void ChangeChannel()
	{
		channel++;
		// channel cycles 0 to 5 and advances for every queued sound, even those on fixed channels.
		channel %= 6;
	}
	public static void InitSound()
	{
		Gbd.e.a("audio/sound.cfg", 1);
	    menuPlay = true;
	}

	public static void InitSoundFlag()
	{
		for(int i = 0; i < soundQueued.length; i++)
	        soundQueued[i] = false;

	}

	public static void MediaContrl()
	{
		for(int i = 0; i < soundQueued.length; i++)
			if(soundQueued[i])
	        {
				ChangeChannel();
	            int fixedChannel = soundChannels[i];
	            // For example ID 7 always uses channel 0, while ID 3 takes the next rotating
	            // channel.
	            if(fixedChannel == -1)
	                Gbd.e.a(channel + 2, soundIds[i], false, 1.0F, soundVolumes[i]);
	            else
	            	Gbd.e.a(fixedChannel, soundIds[i], false, 1.0F, soundVolumes[i]);
	        }

		InitSoundFlag();
	}

	public static void PlayGameMusic()
	{
	    if(CCGlobal.scene == 6)
	    {
	    	Gbd.e.a(0);
	    	Gbd.e.a(0, "audio/bgm_music2.mp3", true);
	        menuPlay = true;
	    }
	    else
	    {
			if(menuPlay)
			{
				Gbd.e.a(0);
				Gbd.e.a(0, "audio/bgm_music1.mp3", true);
			}
	        // Cleared so later calls outside scene 6 keep bgm_music1 playing instead of restarting
	        // it.
	        menuPlay = false;
	    }
	}

	public static void PlaySound(int soundID)
	{
	    soundQueued[soundID] = true;
	}


	public static void PlaySound(int channel, int soundId, boolean loop, float leftVolume, float rightVolume)
	{
		Gbd.e.a(channel, soundId, loop, leftVolume, rightVolume);
	}
	
	public static void SetMediaCrl(int mediaFlags)
	{
		// The OR keeps bits set by earlier calls.
		CCMedia.mediaFlags |= mediaFlags;
	}

	public static void StopMusic()
	{
		Gbd.e.a(0);
	}


	public static void setMediaState()
	{
		Gbd.e.b(CCSave.soundOn);
		Gbd.e.a(CCSave.musicOn);
	}

	public static void setMenuPlay(boolean flag)
	{
	    menuPlay = flag;
	}
}
