/*
 * Turns raw bytes into lowercase hex text for logging.
 */
package com.printer.sdk.utils;

public class Utils {
	/**
	 * The first len bytes of src, two hex digits each.
	 */
	public static String bytesToHexString(byte[] src, int len) {
		StringBuilder sb = new StringBuilder();
		// len must not exceed src.length, and & 0xff keeps negative bytes to two digits, so
		// (byte)0xa1 gives a1.
		for (int i = 0; i < len; i++) {
			sb.append(String.format("%02x", src[i] & 0xff));
		}
		return sb.toString();
	}
}
