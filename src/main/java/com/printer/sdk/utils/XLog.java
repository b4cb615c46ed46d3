/*
 * Passes info messages to Android's Log.i unchanged, with the given tag.
 */
package com.printer.sdk.utils;

import android.util.Log;

public class XLog {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
