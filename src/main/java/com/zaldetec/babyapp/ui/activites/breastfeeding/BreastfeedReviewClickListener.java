/*
 * Click handler for the breastfeeding review screen held in captured. Kind 0 opens the calendar
 * dialog, kinds 1 and 3 open the left duration picker, and kinds 2 and 4 open the right one, so
 * two separate listeners reach each side's picker.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding;

import android.view.View;

public final class BreastfeedReviewClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int kind;
    /**
     * Must be a BreastfeedReviewActivity; any other type fails at the cast when clicked.
     */
    public final Object captured;

    public BreastfeedReviewClickListener(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    if (this.kind != 3) {
                        if (this.kind != 4) {
                            // Kinds above 4 or below 0 end in a NullPointerException.
                            throw null;
                        }
                        BreastfeedReviewActivity.showRightDurationPicker((BreastfeedReviewActivity) this.captured);
                        return;
                    }
                    BreastfeedReviewActivity.showLeftDurationPicker((BreastfeedReviewActivity) this.captured);
                    return;
                }
                BreastfeedReviewActivity.showRightDurationPicker((BreastfeedReviewActivity) this.captured);
                return;
            }
            BreastfeedReviewActivity.showLeftDurationPicker((BreastfeedReviewActivity) this.captured);
            return;
        }
        BreastfeedReviewActivity.showCalendarDialog((BreastfeedReviewActivity) this.captured);
    }
}
