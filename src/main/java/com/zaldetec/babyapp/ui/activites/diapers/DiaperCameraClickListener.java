/*
 * Handles four kinds of clicks on the diaper camera screen, each acting on a DiaperCameraActivity
 * passed as target. Kind 0 starts a capture and shows the waiting spinner, and kind 1 toggles the
 * torch. Kind 2 marks the result loaded and leaves the screen, and kind 3 discards the shown photo
 * and brings back the live preview. Kinds 2 and 3 share the activity's loaded flag, setting it to
 * true and to false.
 */
package com.zaldetec.babyapp.ui.activites.diapers;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.view.PreviewView;

import cn.zaldetec.babyapp.R;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class DiaperCameraClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held as Object and cast to DiaperCameraActivity in each branch, so any other type fails with
     * ClassCastException on the first click.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        // Cleared first, so the photo no longer counts as loaded even if a lookup
                        // below throws.
                        DiaperCameraActivity.setLoaded((DiaperCameraActivity) this.target, false);
                        // A missing view makes the Kotlin null check throw, and the catch prints
                        // and swallows it, which can leave the reset half done.
                        try {
                            MaterialButton materialButton = (MaterialButton) ((DiaperCameraActivity) this.target).findCachedView(R.id.okBt);
                            Intrinsics.checkNotNullExpressionValue(materialButton, "okBt");
                            Intrinsics.checkNotNullParameter(materialButton, "$this$setGone");
                            // 8 is View.GONE, so the hidden views also give up their layout space;
                            // 0 below is View.VISIBLE.
                            materialButton.setVisibility(8);
                            MaterialButton materialButton2 = (MaterialButton) ((DiaperCameraActivity) this.target).findCachedView(R.id.cancelBtn);
                            Intrinsics.checkNotNullExpressionValue(materialButton2, "cancelBtn");
                            Intrinsics.checkNotNullParameter(materialButton2, "$this$setGone");
                            materialButton2.setVisibility(8);
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ((DiaperCameraActivity) this.target).findCachedView(R.id.imageview);
                            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imageview");
                            Intrinsics.checkNotNullParameter(appCompatImageView, "$this$setGone");
                            appCompatImageView.setVisibility(8);
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ((DiaperCameraActivity) this.target).findCachedView(R.id.photoBt);
                            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "photoBt");
                            Intrinsics.checkNotNullParameter(appCompatImageView2, "$this$setVisible");
                            appCompatImageView2.setVisibility(0);
                            PreviewView previewView = (PreviewView) ((DiaperCameraActivity) this.target).findCachedView(R.id.cameraPreview);
                            Intrinsics.checkNotNullExpressionValue(previewView, "cameraPreview");
                            Intrinsics.checkNotNullParameter(previewView, "$this$setVisible");
                            previewView.setVisibility(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        throw null;
                    }
                } else {
                    DiaperCameraActivity.setLoaded((DiaperCameraActivity) this.target, true);
                    ((DiaperCameraActivity) this.target).onBackPressed();
                }
            } else {
                // The selected state is the torch's only record here: it flips first and the new
                // value goes to enableTorch, e.g. unselected becomes selected and sends true.
                view.setSelected(!view.isSelected());
                Camera camera = DiaperCameraActivity.getCamera((DiaperCameraActivity) this.target);
                // Without a bound camera only the button state flips.
                if (camera != null) {
                    CameraControl cameraControl = camera.getCameraControl();
                    if (cameraControl != null) {
                        cameraControl.enableTorch(view.isSelected());
                    }
                }
            }
        } else {
            DiaperCameraActivity.takePhoto((DiaperCameraActivity) this.target);
            ProgressBar progressBar = (ProgressBar) ((DiaperCameraActivity) this.target).findCachedView(R.id.pbWaiting);
            Intrinsics.checkNotNullExpressionValue(progressBar, "pbWaiting");
            Intrinsics.checkNotNullParameter(progressBar, "$this$setVisible");
            // Nothing in this listener hides the spinner again.
            progressBar.setVisibility(0);
        }
    }

    /**
     * Both fields are final, so an instance always runs the same branch on the same activity.
     */
    public DiaperCameraClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
