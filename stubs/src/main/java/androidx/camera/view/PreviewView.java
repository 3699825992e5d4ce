package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.Preview;

/**
 * Shows a camera preview: give a Preview its surface provider (getSurfaceProvider()) and, while the
 * preview is bound, this view shows what the camera sees.
 */
public class PreviewView extends FrameLayout {
    private final ImageView frameView;
    private Bitmap frame;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows each request's frame as a still image; CameraX renders a live stream.
     */
    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> post(() -> {
            frame = request.getCamera() == null ? null : request.getFrame();
            frameView.setImageBitmap(frame);
        });
    }

    /** The older name of getSurfaceProvider(). */
    public Preview.SurfaceProvider createSurfaceProvider() {
        return getSurfaceProvider();
    }

    public Preview.SurfaceProvider createSurfaceProvider(CameraInfo cameraInfo) {
        return getSurfaceProvider();
    }

    /** The picture now shown, or null when no bound preview feeds this view. */
    public Bitmap getBitmap() {
        return frame;
    }
}
