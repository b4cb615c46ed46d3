/*
 * Accepts a scan as an ISBN only when it is an EAN-13 barcode whose massaged text is exactly 13
 * characters long and starts with 978 or 979. Any other scan gets null.
 */
package com.printer.sdk.zxing.client.result;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

/**
 * Parses strings of digits that represent a ISBN.
 */
public final class ISBNResultParser extends ResultParser {
	
	@Override
	public ISBNParsedResult parse(Result result) {
		BarcodeFormat format = result.getBarcodeFormat();
		if (format != BarcodeFormat.EAN_13) {
			return null;
		}
		String rawText = getMassagedText(result);
		if (rawText.length() != 13) {
			return null;
		}
		if (!rawText.startsWith("978") && !rawText.startsWith("979")) {
			return null;
		}
		return new ISBNParsedResult(rawText);
	}
	
}
