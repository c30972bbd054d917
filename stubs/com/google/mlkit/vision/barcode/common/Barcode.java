// Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode (ML Kit is not on the class
// path): one code that the zxing-backed scanner stand-in found.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    private final String displayValue;

    public Barcode(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
