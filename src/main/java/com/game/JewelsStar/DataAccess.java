package com.game.JewelsStar;

import android.app.Activity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads and writes a save file whole: the app's private file, or (through CCFile) any file.
 */
public class DataAccess {
	/**
	 * One stream for each direction. Each open replaces the field.
	 */
	private DataInputStream in;
	private FileOutputStream out;

	public boolean openReadFile(Activity activity, String name) {
		return openRead(activity.getFileStreamPath(name));
	}

	public boolean openWriteFile(Activity activity, String name) {
		return openWrite(activity.getFileStreamPath(name));
	}

	public boolean openRead(File file) {
		// A missing file throws FileNotFoundException, an IOException. The method then returns
		// false and the field keeps its earlier stream.
		try {
			in = new DataInputStream(new FileInputStream(file));
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public boolean openWrite(File file) {
		try {
			// An existing file is truncated to zero length here.
			out = new FileOutputStream(file);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Fills the buffer; a short file leaves the rest as it was. */
	public void readBuffer(byte[] buffer) {
		try {
			in.readFully(buffer);
		} catch (IOException e) {
		}
	}

	public void writeBuffer(byte[] buffer) {
		try {
			// Errors are dropped, so this returns normally in every case.
			out.write(buffer);
		} catch (IOException e) {
		}
	}

	public void closeReadFile() {
		try {
			in.close();
		} catch (IOException e) {
		}
	}

	public void closeWriteFile() {
		try {
			out.close();
		} catch (IOException e) {
		}
	}
}
