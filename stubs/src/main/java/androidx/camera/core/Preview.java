package androidx.camera.core;

import androidx.camera.core.impl.CameraLens;

/** The live picture of the camera, shown by a surface provider (PreviewView.getSurfaceProvider()). */
public final class Preview extends UseCase {
    /** Where a preview shows its picture. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        onStateChanged();
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /**
     * Sends one still frame for each bind, unbind or provider change; CameraX streams frames to
     * the surface continuously.
     */
    @Override
    void onStateChanged() {
        if (surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(CameraLens.getImage(), getCamera()));
        }
    }

    public static final class Builder {
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
