/*
 * Stand-in for Firebase ML Vision (com.google.firebase:firebase-ml-vision), which is not served
 * here. Only the barcode detector is offered; it decodes with ZXing (com.google.zxing:core), on the
 * calling thread, so every Task it returns is already complete.
 */
package com.google.firebase.ml.vision;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions;

public class FirebaseVision {
    private static final FirebaseVision INSTANCE = new FirebaseVision();

    private FirebaseVision() {
    }

    public static FirebaseVision getInstance() {
        return INSTANCE;
    }

    /** A detector for every barcode format. */
    public FirebaseVisionBarcodeDetector getVisionBarcodeDetector() {
        return new FirebaseVisionBarcodeDetector(new FirebaseVisionBarcodeDetectorOptions.Builder().build());
    }

    public FirebaseVisionBarcodeDetector getVisionBarcodeDetector(FirebaseVisionBarcodeDetectorOptions options) {
        return new FirebaseVisionBarcodeDetector(options);
    }
}
