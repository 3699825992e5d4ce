package androidx.camera.core;

import androidx.lifecycle.LiveData;

/** What a bound camera reports about itself. */
public interface CameraInfo {
    /** TorchState.ON or TorchState.OFF. */
    LiveData<Integer> getTorchState();

    boolean hasFlashUnit();

    /** Rotation of the sensor relative to the device's natural orientation, in degrees. */
    int getSensorRotationDegrees();
}
