package com.google.firebase.ml.vision.common;

/** Size, rotation and pixel format of a camera frame given to a detector as bytes. */
public class FirebaseVisionImageMetadata {
    public static final int IMAGE_FORMAT_NV21 = 17;
    public static final int IMAGE_FORMAT_YV12 = 842094169;

    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 1;
    public static final int ROTATION_180 = 2;
    public static final int ROTATION_270 = 3;

    private final int width;
    private final int height;
    private final int rotation;
    private final int format;

    private FirebaseVisionImageMetadata(int width, int height, int rotation, int format) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** One of the ROTATION_ constants: how far the frame must turn clockwise to stand upright. */
    public int getRotation() {
        return rotation;
    }

    public int getFormat() {
        return format;
    }

    public static class Builder {
        private int width;
        private int height;
        private int rotation = ROTATION_0;
        private int format = IMAGE_FORMAT_NV21;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setRotation(int rotation) {
            if (rotation < ROTATION_0 || rotation > ROTATION_270) {
                throw new IllegalArgumentException("Invalid rotation " + rotation);
            }
            this.rotation = rotation;
            return this;
        }

        public Builder setFormat(int format) {
            if (format != IMAGE_FORMAT_NV21 && format != IMAGE_FORMAT_YV12) {
                throw new IllegalArgumentException("Unsupported image format " + format);
            }
            this.format = format;
            return this;
        }

        public FirebaseVisionImageMetadata build() {
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("Image width and height must be positive");
            }
            return new FirebaseVisionImageMetadata(width, height, rotation, format);
        }
    }
}
