/*
 * Turns text that begins with "URLTO:" or "urlto:" into a URI result by splitting the rest at its
 * first colon into a title and a URI. It returns null for any other text.
 */
package com.printer.sdk.zxing.client.result;

import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.URIParsedResult;

/**
 * Parses the "URLTO" result format, which is of the form "URLTO:[title]:[url]".
 */
public final class URLTOResultParser extends ResultParser {
	
	@Override
	public URIParsedResult parse(Result result) {
		String rawText = getMassagedText(result);
		if (!(rawText.startsWith("urlto:") || rawText.startsWith("URLTO:"))) {
			return null;
		}
		// The search starts at index 6, just past the six-character prefix, so the prefix's own
		// colon is skipped.
		int titleEnd = rawText.indexOf(':', 6);
		if (titleEnd < 0) {
			return null;
		}
		// For "URLTO::u" the colon sits at index 6, so the title is null and the URI is "u".
		String title = titleEnd <= 6 ? null : rawText.substring(6, titleEnd);
		String uri = rawText.substring(titleEnd + 1);
		return new URIParsedResult(uri, title);
	}
	
}
