package com.adControler;

/**
 * Stand-in for the ad service's controller: it shows no ad.
 */
public class FyAdControler {
	public static void showInterstitialAd() {
	}
}
