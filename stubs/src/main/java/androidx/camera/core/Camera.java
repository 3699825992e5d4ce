package androidx.camera.core;

/** A camera bound to a lifecycle (ProcessCameraProvider.bindToLifecycle). */
public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
