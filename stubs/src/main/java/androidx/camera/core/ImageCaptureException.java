package androidx.camera.core;

/** Why a photo could not be taken or saved. */
public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    /** One of ImageCapture.ERROR_ constants. */
    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
