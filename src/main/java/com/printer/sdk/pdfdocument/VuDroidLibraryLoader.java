/*
 * Loads the vudroid native library at most once per process, using a static flag.
 */
package com.printer.sdk.pdfdocument;

public class VuDroidLibraryLoader {
	private static boolean alreadyLoaded = false;

	public static void load() {
		if (!alreadyLoaded) {
			System.loadLibrary("vudroid");
			alreadyLoaded = true;
		}
	}
}
