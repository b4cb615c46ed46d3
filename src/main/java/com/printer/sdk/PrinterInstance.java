/*
 * Holds one lazily created printer object with three hooks, called before printing, for each
 * parsed data block and after printing. Each hook only logs under the PrinterInstance tag, which
 * the receiver test reads back.
 */
package com.printer.sdk;

import com.printer.sdk.utils.XLog;

/**
 * The printer that the print service client works with, and its per-ticket hooks.
 * No printer is attached here: each hook reports what it was handed.
 */
public class PrinterInstance {
	private static final String TAG = "PrinterInstance";
	private static PrinterInstance printerInstance;

	private PrinterInstance() {
	}

	/**
	 * Synchronized, so two first calls at once cannot create two objects, and every caller shares
	 * one instance.
	 */
	public static synchronized PrinterInstance getPrinterInstance() {
		if (printerInstance == null) {
			printerInstance = new PrinterInstance();
		}
		return printerInstance;
	}

	public void doBeforePrint() {
		XLog.i(TAG, "doBeforePrint");
	}

	public void doAfterPrint() {
		XLog.i(TAG, "doAfterPrint");
	}

	/**
	 * @param port 0 USB, 1 NET, 2 BT
	 */
	public void doOnReceiveParserdata(int port, byte[] data) {
		// data must be non-null, and only its length is logged, so port 1 with three bytes gives
		// port:1,length:3.
		XLog.i(TAG, "doOnReceiveParserdata port:" + port + ",length:" + data.length);
	}
}
