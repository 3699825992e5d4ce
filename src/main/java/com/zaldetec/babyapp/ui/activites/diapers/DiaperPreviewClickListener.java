/*
 * Routes two clicks on the diaper image preview screen to a DiaperImagePreviewActivity held as
 * target: kind 0 opens the camera dialog, and kind 1 leaves through onBackPressed.
 */
package com.zaldetec.babyapp.ui.activites.diapers;

import android.view.View;

public final class DiaperPreviewClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to DiaperImagePreviewActivity on each click, so a target of another type fails when
     * clicked.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((DiaperImagePreviewActivity) this.target).onBackPressed();
            } else {
                throw null;
            }
        } else {
            DiaperImagePreviewActivity.showCameraDialog((DiaperImagePreviewActivity) this.target);
        }
    }

    public DiaperPreviewClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
