/*
 * Appends text lines to a UTF-8 log file in the app's external files folder. The file is opened
 * and closed on every call, and a failed write is logged rather than thrown.
 */
package com.printer.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class IOUtils {
	private static final String TAG = "IOUtils";
	private static final String LOG_FILE = "printservice_client.txt";

	/**
	 * Appends str and a line break to LOG_FILE in the app's folder on the SD card.
	 */
	public static void writeStrToSD(Context context, String str) {
		File file = new File(context.getExternalFilesDir(null), LOG_FILE);
		// The true flag opens the file in append mode, so earlier lines are kept, and
		// try-with-resources closes the stream even if the write fails.
		try (OutputStream out = new FileOutputStream(file, true)) {
			out.write((str + "\n").getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			XLog.i(TAG, "writeStrToSD failed: " + e);
		}
	}
}
