// Stands in for Play services vision's Barcode, one barcode found in an image; here only its raw value.
package com.google.android.gms.vision.barcode;

public class Barcode {
    /** The barcode's value exactly as encoded. */
    public String rawValue;
}
