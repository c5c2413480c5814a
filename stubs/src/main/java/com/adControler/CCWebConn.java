package com.adControler;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the stats server's client: reports are never sent. The network check asks
 * Android's ConnectivityManager.
 */
public class CCWebConn {
	public static void connectServer(Activity activity, String url) {
	}

	public static boolean isNetWorkAvailable(Activity activity) {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
