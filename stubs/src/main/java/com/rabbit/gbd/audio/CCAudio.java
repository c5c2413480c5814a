package com.rabbit.gbd.audio;

/**
 * Stand-in for the com.rabbit.gbd engine's audio: it plays nothing, but keeps the music and sound
 * switches and what was last started on each channel.
 */
public class CCAudio {
	private boolean musicOn = true;
	private boolean soundOn = true;
	private final String[] music = new String[8];
	private final int[] sounds = new int[8];

	/** Loads the sound list of a config file; the stand-in has no sounds to load. */
	public void a(String config, int count) {
	}

	public void a(int channel, int soundId, boolean loop, float left, float right) {
		if (soundOn)
			sounds[channel] = soundId + 1;
	}

	public void a(int channel, String path, boolean loop) {
		if (musicOn)
			music[channel] = path;
	}

	/** Stops the music of a channel. */
	public void a(int channel) {
		music[channel] = null;
	}

	public boolean a() {
		return musicOn;
	}

	public void a(boolean on) {
		musicOn = on;
	}

	public boolean b() {
		return soundOn;
	}

	public void b(boolean on) {
		soundOn = on;
	}

	/** The music playing on a channel, or null. */
	public String getMusic(int channel) {
		return music[channel];
	}

	/** The last sound id started on a channel, or -1. */
	public int getSound(int channel) {
		return sounds[channel] - 1;
	}
}
