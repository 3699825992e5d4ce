package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;
import java.nio.ByteBuffer;

/**
 * An image for a detector: either a camera frame (YUV bytes with their metadata) or a bitmap.
 * getBitmap() gives the frame as an upright ARGB bitmap.
 */
public class FirebaseVisionImage {
    private final Bitmap bitmap;
    private final byte[] yuv;
    private final FirebaseVisionImageMetadata metadata;

    private FirebaseVisionImage(Bitmap bitmap, byte[] yuv, FirebaseVisionImageMetadata metadata) {
        this.bitmap = bitmap;
        this.yuv = yuv;
        this.metadata = metadata;
    }

    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("bitmap");
        }
        return new FirebaseVisionImage(bitmap, null, null);
    }

    public static FirebaseVisionImage fromByteBuffer(ByteBuffer buffer, FirebaseVisionImageMetadata metadata) {
        ByteBuffer copy = buffer.duplicate();
        copy.rewind();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return new FirebaseVisionImage(null, bytes, metadata);
    }

    public static FirebaseVisionImage fromByteArray(byte[] bytes, FirebaseVisionImageMetadata metadata) {
        return new FirebaseVisionImage(null, bytes.clone(), metadata);
    }

    /** The luminance plane of a frame (the first width*height bytes of NV21 and YV12); null for a bitmap. */
    public byte[] getYuvBytes() {
        return yuv;
    }

    public FirebaseVisionImageMetadata getMetadata() {
        return metadata;
    }

    /** The image as an upright bitmap; a frame is turned by its metadata's rotation. */
    public Bitmap getBitmap() {
        if (bitmap != null) {
            return bitmap;
        }
        int w = metadata.getWidth();
        int h = metadata.getHeight();
        int[] pixels = new int[w * h];
        // Only the luminance plane is read, so a frame comes out grey here, where the library's
        // bitmap keeps the frame's colours.
        for (int i = 0; i < w * h; i++) {
            int y = yuv[i] & 0xff;
            pixels[i] = 0xff000000 | (y << 16) | (y << 8) | y;
        }
        Bitmap frame = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        int degrees = metadata.getRotation() * 90;
        if (degrees == 0) {
            return frame;
        }
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(frame, 0, 0, w, h, matrix, true);
    }
}
