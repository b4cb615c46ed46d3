/*
 * Carries the ISBN string a parser accepted, typed as ParsedResultType.ISBN, and shows that same
 * string as its display text.
 */
package com.printer.sdk.zxing.client.result;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

/**
 * The ISBN that ISBNResultParser read.
 */
public final class ISBNParsedResult extends ParsedResult {
	private final String isbn;

	/**
	 * Package-private, so only code in this package can create results.
	 */
	ISBNParsedResult(String isbn) {
		super(ParsedResultType.ISBN);
		this.isbn = isbn;
	}

	public String getISBN() {
		return isbn;
	}

	@Override
	public String getDisplayResult() {
		return isbn;
	}
}
