package com.google.firebase.ml.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * Finds barcodes in an image with ZXing. Decoding runs on the calling thread (the camera's
 * processing thread, for frames), so the returned Task is already complete: with the barcodes
 * found, an empty list when there is none, or the failure.
 */
public class FirebaseVisionBarcodeDetector implements Closeable {
    private final FirebaseVisionBarcodeDetectorOptions options;
    private boolean closed;

    public FirebaseVisionBarcodeDetector(FirebaseVisionBarcodeDetectorOptions options) {
        this.options = options;
    }

    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("The detector is closed"));
        }
        try {
            return Tasks.forResult(detect(image));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    private List<FirebaseVisionBarcode> detect(FirebaseVisionImage image) {
        FirebaseVisionImageMetadata metadata = image.getMetadata();
        LuminanceSource source;
        int width;
        int height;
        int rotation;
        if (image.getYuvBytes() != null) {
            width = metadata.getWidth();
            height = metadata.getHeight();
            rotation = metadata.getRotation();
            source = new PlanarYUVLuminanceSource(image.getYuvBytes(), width, height, 0, 0, width, height, false);
        } else {
            Bitmap bitmap = image.getBitmap();
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            rotation = FirebaseVisionImageMetadata.ROTATION_0;
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, zxingFormats(options.getBarcodeFormats()));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
        List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
        for (Result result : results) {
            int format = visionFormat(result.getBarcodeFormat());
            barcodes.add(new FirebaseVisionBarcode(
                    result.getText(),
                    result.getRawBytes(),
                    format,
                    valueType(result.getText(), format),
                    boundingBox(result.getResultPoints(), width, height, rotation),
                    cornerPoints(result.getResultPoints(), width, height, rotation)));
        }
        return barcodes;
    }

    /** A point of the frame as it lies in the upright image (turned clockwise by rotation quarters). */
    private static Point upright(ResultPoint p, int width, int height, int rotation) {
        int x = Math.round(p.getX());
        int y = Math.round(p.getY());
        switch (rotation) {
            case FirebaseVisionImageMetadata.ROTATION_90:
                return new Point(height - 1 - y, x);
            case FirebaseVisionImageMetadata.ROTATION_180:
                return new Point(width - 1 - x, height - 1 - y);
            case FirebaseVisionImageMetadata.ROTATION_270:
                return new Point(y, width - 1 - x);
            default:
                return new Point(x, y);
        }
    }

    /**
     * ZXing's result points are not the four corners the library gives: a 1D code has two points
     * on one row, and a QR code has its finder (and maybe alignment) pattern centres. So there may
     * be two or three points here, and a box built from them can be zero high or lie inside the
     * code.
     */
    private static Point[] cornerPoints(ResultPoint[] points, int width, int height, int rotation) {
        if (points == null || points.length == 0) {
            return null;
        }
        Point[] corners = new Point[points.length];
        for (int i = 0; i < points.length; i++) {
            corners[i] = upright(points[i], width, height, rotation);
        }
        return corners;
    }

    private static Rect boundingBox(ResultPoint[] points, int width, int height, int rotation) {
        Point[] corners = cornerPoints(points, width, height, rotation);
        if (corners == null) {
            return null;
        }
        Rect box = new Rect(corners[0].x, corners[0].y, corners[0].x, corners[0].y);
        for (Point c : corners) {
            box.union(c.x, c.y);
        }
        return box;
    }

    /**
     * Only these prefixes and the four product formats are told apart here; the library also
     * reports contact, SMS, geo, calendar, ISBN and other types, which come out here as TYPE_TEXT
     * (for example "geo:1,2" gives TYPE_TEXT).
     */
    private static int valueType(String text, int format) {
        if (text == null) {
            return FirebaseVisionBarcode.TYPE_UNKNOWN;
        }
        String lower = text.toLowerCase(java.util.Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return FirebaseVisionBarcode.TYPE_URL;
        }
        if (lower.startsWith("mailto:")) {
            return FirebaseVisionBarcode.TYPE_EMAIL;
        }
        if (lower.startsWith("tel:")) {
            return FirebaseVisionBarcode.TYPE_PHONE;
        }
        if (lower.startsWith("wifi:")) {
            return FirebaseVisionBarcode.TYPE_WIFI;
        }
        if (format == FirebaseVisionBarcode.FORMAT_EAN_13 || format == FirebaseVisionBarcode.FORMAT_EAN_8
                || format == FirebaseVisionBarcode.FORMAT_UPC_A || format == FirebaseVisionBarcode.FORMAT_UPC_E) {
            return FirebaseVisionBarcode.TYPE_PRODUCT;
        }
        return FirebaseVisionBarcode.TYPE_TEXT;
    }

    private static final int[][] FORMATS = {
            {FirebaseVisionBarcode.FORMAT_CODE_128, BarcodeFormat.CODE_128.ordinal()},
            {FirebaseVisionBarcode.FORMAT_CODE_39, BarcodeFormat.CODE_39.ordinal()},
            {FirebaseVisionBarcode.FORMAT_CODE_93, BarcodeFormat.CODE_93.ordinal()},
            {FirebaseVisionBarcode.FORMAT_CODABAR, BarcodeFormat.CODABAR.ordinal()},
            {FirebaseVisionBarcode.FORMAT_DATA_MATRIX, BarcodeFormat.DATA_MATRIX.ordinal()},
            {FirebaseVisionBarcode.FORMAT_EAN_13, BarcodeFormat.EAN_13.ordinal()},
            {FirebaseVisionBarcode.FORMAT_EAN_8, BarcodeFormat.EAN_8.ordinal()},
            {FirebaseVisionBarcode.FORMAT_ITF, BarcodeFormat.ITF.ordinal()},
            {FirebaseVisionBarcode.FORMAT_QR_CODE, BarcodeFormat.QR_CODE.ordinal()},
            {FirebaseVisionBarcode.FORMAT_UPC_A, BarcodeFormat.UPC_A.ordinal()},
            {FirebaseVisionBarcode.FORMAT_UPC_E, BarcodeFormat.UPC_E.ordinal()},
            {FirebaseVisionBarcode.FORMAT_PDF417, BarcodeFormat.PDF_417.ordinal()},
            {FirebaseVisionBarcode.FORMAT_AZTEC, BarcodeFormat.AZTEC.ordinal()},
    };

    private static EnumSet<BarcodeFormat> zxingFormats(int visionFormats) {
        EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (int[] pair : FORMATS) {
            if (visionFormats == FirebaseVisionBarcode.FORMAT_ALL_FORMATS || (visionFormats & pair[0]) != 0) {
                formats.add(BarcodeFormat.values()[pair[1]]);
            }
        }
        return formats;
    }

    private static int visionFormat(BarcodeFormat format) {
        for (int[] pair : FORMATS) {
            if (pair[1] == format.ordinal()) {
                return pair[0];
            }
        }
        return FirebaseVisionBarcode.FORMAT_UNKNOWN;
    }
}
