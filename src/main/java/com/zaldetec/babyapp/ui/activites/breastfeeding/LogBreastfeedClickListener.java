/*
 * Click handler for the manual breastfeeding log screen held in captured. Kinds 0, 1 and 2 open
 * the left, right and total duration pickers, and kind 3 checks the baby selection before calling
 * openReview.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding;

import android.view.View;
import android.widget.TextView;

import cn.zaldetec.babyapp.R;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

public final class LogBreastfeedClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int kind;
    public final Object captured;

    public LogBreastfeedClickListener(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            // Flag for kind 3, set to 1 only when the visible baby-selection text is empty.
            int i = 0;
            if (this.kind != 1) {
                if (this.kind != 2) {
                    if (this.kind != 3) {
                        // Any kind outside 0 to 3 throws a NullPointerException.
                        throw null;
                    }
                    TextView textView = (TextView) ((LogBreastfeedActivity) this.captured).findCachedView(R.id.tvSelectBaby);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tvSelectBaby");
                    // 0 is View.VISIBLE; when the selector is hidden the check is skipped and the
                    // review opens directly.
                    if (textView.getVisibility() == 0) {
                        TextView textView2 = (TextView) ((LogBreastfeedActivity) this.captured).findCachedView(R.id.tvSelectBaby);
                        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvSelectBaby");
                        CharSequence text = textView2.getText();
                        Intrinsics.checkExpressionValueIsNotNull(text, "tvSelectBaby.text");
                        if (text.length() == 0) {
                            i = 1;
                        }
                        if (i != 0) {
                            // An empty visible selection shows error_select_baby on tilSelectBaby
                            // and returns, so openReview is not reached.
                            TextInputLayout textInputLayout = (TextInputLayout) ((LogBreastfeedActivity) this.captured).findCachedView(R.id.tilSelectBaby);
                            Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "tilSelectBaby");
                            textInputLayout.setError(((LogBreastfeedActivity) this.captured).getString(R.string.error_select_baby));
                            return;
                        }
                    }
                    // Mirrors the kind 1 check in BreastfeedClickListener, but ends in openReview
                    // instead of starting a timer.
                    LogBreastfeedActivity.openReview((LogBreastfeedActivity) this.captured);
                    return;
                }
                LogBreastfeedActivity.showTotalDurationPicker((LogBreastfeedActivity) this.captured);
                return;
            }
            LogBreastfeedActivity.showRightDurationPicker((LogBreastfeedActivity) this.captured);
            return;
        }
        LogBreastfeedActivity.showLeftDurationPicker((LogBreastfeedActivity) this.captured);
    }
}
