/*
 * Tests two barcode text parsers. The ISBN parser must accept only 13-digit EAN-13 values starting
 * with 978 or 979, and the URLTO parser must split a title from a URL.
 */
package com.printer.sdk.zxing.client.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.URIParsedResult;

import org.junit.Test;

public class ResultParsersTest {
    private static Result result(String text, BarcodeFormat format) {
        // These parsers use only the text and the format, so the raw bytes and result points are
        // null.
        return new Result(text, null, null, format);
    }

    @Test
    public void isbnParserTakesThirteenDigitsOf978Or979FromEan13Only() {
        ISBNResultParser parser = new ISBNResultParser();
        assertEquals("9780306406157", parser.parse(result("9780306406157", BarcodeFormat.EAN_13)).getISBN());
        assertEquals("9791234567896", parser.parse(result("9791234567896", BarcodeFormat.EAN_13)).getISBN());
        // The same digits in a QR code are rejected, so the format is checked as well as the text.
        assertNull(parser.parse(result("9780306406157", BarcodeFormat.QR_CODE)));
        // Twelve digits fail the length rule.
        assertNull(parser.parse(result("978030640615", BarcodeFormat.EAN_13)));
        // A 13-digit EAN with prefix 400 rather than 978 or 979 is rejected.
        assertNull(parser.parse(result("4006381333931", BarcodeFormat.EAN_13)));
    }

    @Test
    public void urltoParserSplitsTitleAndUrl() {
        URLTOResultParser parser = new URLTOResultParser();
        // Only the first colon after the prefix separates the title from the URL, so later colons
        // stay in the URL.
        URIParsedResult withTitle = parser.parse(result("URLTO:Home:http://example.com/a:b", BarcodeFormat.QR_CODE));
        assertEquals("http://example.com/a:b", withTitle.getURI());
        assertEquals("Home", withTitle.getTitle());
        // A lower-case prefix still matches, and an empty title becomes null rather than an empty
        // string.
        URIParsedResult noTitle = parser.parse(result("urlto::http://example.com", BarcodeFormat.QR_CODE));
        assertEquals("http://example.com", noTitle.getURI());
        assertNull(noTitle.getTitle());
        assertNull(parser.parse(result("URL:http://example.com", BarcodeFormat.QR_CODE)));
        // With no second colon there is no URL, so nothing is returned.
        assertNull(parser.parse(result("URLTO:no-colon", BarcodeFormat.QR_CODE)));
    }
}
