/*
 * Checks that calling the native library loader twice throws nothing, so a repeated load is
 * harmless.
 */
package com.printer.sdk.pdfdocument;

import org.junit.Test;

public class VuDroidLibraryLoaderTest {
    @Test
    public void loadsTheNativeLibraryOnceAndAgainWithoutError() {
        VuDroidLibraryLoader.load();
        VuDroidLibraryLoader.load();
    }
}
