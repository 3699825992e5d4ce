package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.ImmediateFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The process's camera provider: binds use cases (preview, image capture) to the camera for as long
 * as a lifecycle lives. The stand-in's camera is the one device lens (CameraLens).
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();
    private final DeviceCamera camera = new DeviceCamera();

    private ProcessCameraProvider() {
    }

    /** The provider, ready at once. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return ImmediateFuture.of(INSTANCE);
    }

    /**
     * Always true, whatever the selector, and bindToLifecycle ignores the selector too, so front
     * and back give the same camera; CameraX checks the device's cameras.
     */
    public boolean hasCamera(CameraSelector selector) {
        return true;
    }

    /**
     * Binds at once and unbinds only on ON_DESTROY, whatever the lifecycle state; CameraX runs the
     * camera only while the lifecycle is started, and throws for a use case already bound to
     * another lifecycle.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        List<UseCase> added = new ArrayList<>();
        for (UseCase useCase : useCases) {
            if (!bound.contains(useCase)) {
                bound.add(useCase);
                added.add(useCase);
            }
        }
        for (UseCase useCase : added) {
            useCase.onBind(camera);
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(added.toArray(new UseCase[0]));
            }
        });
        return camera;
    }

    public boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    public void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (bound.remove(useCase)) {
                useCase.onBind(null);
            }
        }
        if (bound.isEmpty()) {
            camera.torch.setValue(TorchState.OFF);
        }
    }

    public void unbindAll() {
        unbind(new ArrayList<>(bound).toArray(new UseCase[0]));
    }

    /** The device's camera: a torch that can be switched, and no zoom beyond the plain picture. */
    private static final class DeviceCamera implements Camera, CameraControl, CameraInfo {
        private final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean on) {
            torch.setValue(on ? TorchState.ON : TorchState.OFF);
            return ImmediateFuture.of(null);
        }

        @Override
        public ListenableFuture<Void> setLinearZoom(float linearZoom) {
            if (linearZoom < 0f || linearZoom > 1f) {
                return ImmediateFuture.failed(new IllegalArgumentException("linearZoom out of range"));
            }
            return ImmediateFuture.of(null);
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torch;
        }

        @Override
        public boolean hasFlashUnit() {
            return true;
        }

        @Override
        public int getSensorRotationDegrees() {
            return 0;
        }
    }
}
