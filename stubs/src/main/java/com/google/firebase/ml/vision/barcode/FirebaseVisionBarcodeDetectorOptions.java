package com.google.firebase.ml.vision.barcode;

/** Which barcode formats a detector looks for. */
public class FirebaseVisionBarcodeDetectorOptions {
    private final int formats;

    private FirebaseVisionBarcodeDetectorOptions(int formats) {
        this.formats = formats;
    }

    /** A bit set of FirebaseVisionBarcode.FORMAT_ values; FORMAT_ALL_FORMATS (0) means every format. */
    public int getBarcodeFormats() {
        return formats;
    }

    public static class Builder {
        private int formats = FirebaseVisionBarcode.FORMAT_ALL_FORMATS;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            int all = format;
            for (int f : moreFormats) {
                all |= f;
            }
            formats = all;
            return this;
        }

        public FirebaseVisionBarcodeDetectorOptions build() {
            return new FirebaseVisionBarcodeDetectorOptions(formats);
        }
    }
}
