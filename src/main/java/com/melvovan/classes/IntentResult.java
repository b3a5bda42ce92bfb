/*
 * Immutable holder for the SCAN_RESULT text that IntentIntegrator.parseActivityResult reads from
 * the result.
 */
package com.melvovan.classes;

/**
 * A scanned barcode's text.
 */
public class IntentResult {

    private final String contents;

    public IntentResult(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}
