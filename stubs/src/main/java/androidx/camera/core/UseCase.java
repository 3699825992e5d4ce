package androidx.camera.core;

/**
 * Something a camera is used for (preview, image capture). A use case works only while it is
 * bound to a camera through ProcessCameraProvider.bindToLifecycle.
 */
public abstract class UseCase {
    private Camera camera;

    UseCase() {
    }

    /** The camera this use case is bound to, or null. */
    public Camera getCamera() {
        return camera;
    }

    /** Called by the provider on binding (camera given) and unbinding (null). */
    public void onBind(Camera camera) {
        this.camera = camera;
        onStateChanged();
    }

    void onStateChanged() {
    }
}
