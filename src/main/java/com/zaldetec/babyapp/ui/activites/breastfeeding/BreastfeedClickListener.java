/*
 * Handles clicks on the live breastfeeding screen held in captured. Kind 0 opens
 * LogBreastfeedActivity with a bundle copied from this activity's launch intent plus the selected
 * baby id. Kind 1 validates the form and starts the session timer. Kinds 2 and 3 switch the active
 * side by calling toggleSide with true and with false.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zaldetec.babyapp.R;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.babyapp.ui.activites.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BreastfeedClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int kind;
    /**
     * Must be a BreastfeedActivity, which is also used as a BaseActivity to show the alert dialog.
     */
    public final Object captured;

    public BreastfeedClickListener(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            // Flag used by the kind 1 path; it is set to 1 only when the baby-selection text is
            // empty.
            int i = 0;
            if (this.kind != 1) {
                if (this.kind != 2) {
                    if (this.kind != 3) {
                        throw null;
                    }
                    BreastfeedActivity.toggleSide((BreastfeedActivity) this.captured, false);
                    return;
                }
                BreastfeedActivity.toggleSide((BreastfeedActivity) this.captured, true);
                return;
            }
            TextView textView = (TextView) ((BreastfeedActivity) this.captured).findCachedView(R.id.tvBreastfeedTotalTime);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvBreastfeedTotalTime");
            // While the total-time text still equals the default_pump_time string, an alert built
            // from alert_please_set_milk_amount is shown and the timer is not started.
            if (Intrinsics.areEqual((Object) textView.getText().toString(), (Object) ((BreastfeedActivity) this.captured).getString(R.string.default_pump_time))) {
                ((BaseActivity) this.captured).showAlertDialog(((BreastfeedActivity) this.captured).getString(R.string.alert_please_set_milk_amount));
            } else {
                TextView textView2 = (TextView) ((BreastfeedActivity) this.captured).findCachedView(R.id.tvSelectBaby);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "tvSelectBaby");
                // The baby check applies only when tvSelectBaby is visible (0 is View.VISIBLE). A
                // hidden selector skips the check and goes straight to starting the timer.
                if (textView2.getVisibility() == 0) {
                    TextView textView3 = (TextView) ((BreastfeedActivity) this.captured).findCachedView(R.id.tvSelectBaby);
                    Intrinsics.checkExpressionValueIsNotNull(textView3, "tvSelectBaby");
                    CharSequence text = textView3.getText();
                    Intrinsics.checkExpressionValueIsNotNull(text, "tvSelectBaby.text");
                    if (text.length() == 0) {
                        i = 1;
                    }
                    if (i != 0) {
                        // An empty selection puts an error on tilSelectBaby and returns before the
                        // timer starts.
                        TextInputLayout textInputLayout = (TextInputLayout) ((BreastfeedActivity) this.captured).findCachedView(R.id.tilSelectBaby);
                        Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "tilSelectBaby");
                        textInputLayout.setError(((BreastfeedActivity) this.captured).getString(R.string.error_select_baby));
                        return;
                    }
                }
                BreastfeedActivity.startSessionTimer((BreastfeedActivity) this.captured);
                BreastfeedActivity.saveSessionAfterPauseCheck((BreastfeedActivity) this.captured);
            }
        } else {
            Bundle bundle = new Bundle();
            Intent intent = ((BreastfeedActivity) this.captured).getIntent();
            boolean isFromShortcut = false;
            // Each extra is read defensively, so a missing intent or extras bundle yields false.
            // For example, an intent with no extras produces is_child, from_user and
            // is_from_shortcut all false.
            Bundle extras = intent != null ? intent.getExtras() : null;
            bundle.putBoolean("is_child", extras != null ? extras.getBoolean("is_child") : false);
            Intent intent2 = ((BreastfeedActivity) this.captured).getIntent();
            Bundle extras2 = intent2 != null ? intent2.getExtras() : null;
            bundle.putBoolean("from_user", extras2 != null ? extras2.getBoolean("from_user", false) : false);
            // The baby id comes from the activity's current selection, not from the intent.
            bundle.putString("baby_id", BreastfeedActivity.getSelectedBabyId((BreastfeedActivity) this.captured));
            Intent intent3 = ((BreastfeedActivity) this.captured).getIntent();
            if (intent3 != null) {
                Bundle extras3 = intent3.getExtras();
                if (extras3 != null) {
                    isFromShortcut = extras3.getBoolean("is_from_shortcut", false);
                }
            }
            bundle.putBoolean("is_from_shortcut", isFromShortcut);
            ((BreastfeedActivity) this.captured).startActivityFromLeft(LogBreastfeedActivity.class, bundle);
        }
    }
}
