package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

/**
 * A preview's request for somewhere to show the camera's picture. Here it carries the picture
 * itself (the frame the lens sees), which the surface provider draws.
 */
public final class SurfaceRequest {
    /**
     * Holds a finished Bitmap, whereas CameraX's request asks the provider for a Surface
     * (provideSurface).
     */
    private final Bitmap frame;
    private final Camera camera;

    public SurfaceRequest(Bitmap frame, Camera camera) {
        this.frame = frame;
        this.camera = camera;
    }

    public Size getResolution() {
        return new Size(frame.getWidth(), frame.getHeight());
    }

    /** The picture to show. */
    public Bitmap getFrame() {
        return frame;
    }

    /** The camera of the preview, or null once the preview was unbound (the provider stops showing). */
    public Camera getCamera() {
        return camera;
    }
}
