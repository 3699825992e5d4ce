/*
 * Stand-in for CameraX (androidx.camera), whose only published versions are built with Kotlin 2
 * and need newer AndroidX and Kotlin libraries than the app builds with. The camera is a device:
 * here it is this lens, the picture the camera sees. It starts as a plain picture (a grey gradient)
 * and can be given another one (setImage), which the preview shows and every photo taken saves.
 */
package androidx.camera.core.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public final class CameraLens {
    public static final int DEFAULT_WIDTH = 640;
    public static final int DEFAULT_HEIGHT = 480;

    private static Bitmap image;

    private CameraLens() {
    }

    /** What the camera sees from now on; null brings back the plain picture. */
    public static synchronized void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public static synchronized Bitmap getImage() {
        if (image == null) {
            image = plainPicture();
        }
        return image;
    }

    private static Bitmap plainPicture() {
        Bitmap bitmap = Bitmap.createBitmap(DEFAULT_WIDTH, DEFAULT_HEIGHT, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, DEFAULT_WIDTH, DEFAULT_HEIGHT,
                0xff404040, 0xffc0c0c0, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawRect(0, 0, DEFAULT_WIDTH, DEFAULT_HEIGHT, paint);
        return bitmap;
    }
}
