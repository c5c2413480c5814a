/*
 * Static wrapper around one shared DataAccess for files in the app's external files folder. Init
 * sets that folder and must come first, and each read or write goes open, buffer, close.
 */
package com.game.JewelsStar.Data;

import android.content.Context;

import com.game.JewelsStar.DataAccess;

import java.io.File;

/**
 * The save's second copy, in a folder of the app's external storage.
 */
public class CCFile {
	private static File folder;
	private static final DataAccess file = new DataAccess();

	public static void Init(Context context, String dir) {
		folder = context.getExternalFilesDir(dir);
	}

	/**
	 * With a null folder, before Init or when external storage is unavailable, this and
	 * WriteExFile return false without opening anything.
	 */
	public static boolean ReadExFile(String name) {
		return folder != null && file.openRead(new File(folder, name));
	}

	public static void readBuffer(byte[] buffer) {
		file.readBuffer(buffer);
	}

	public static void closeReadFile() {
		file.closeReadFile();
	}

	public static boolean WriteExFile(String name) {
		return folder != null && file.openWrite(new File(folder, name));
	}

	public static void writeBuffer(byte[] buffer) {
		file.writeBuffer(buffer);
	}

	public static void closewriteFile() {
		file.closeWriteFile();
	}
}
