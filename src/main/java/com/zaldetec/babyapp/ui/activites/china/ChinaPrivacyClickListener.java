/*
 * Handles both buttons of the privacy policy screen, choosing by the kind set at construction.
 * Kind 0 records acceptance in the app preferences, opens onboarding and closes the screen, while
 * kind 1 only closes it.
 */
package com.zaldetec.babyapp.ui.activites.china;

import android.view.View;

import com.zaldetec.babyapp.util.AppPreferences;
import com.zaldetec.babyapp.ui.activites.BaseActivity;
import com.zaldetec.babyapp.ui.activites.onboarding.OnBoardingActivity;

public final class ChinaPrivacyClickListener implements View.OnClickListener {
    // 0: accept the policy and continue to onboarding, 1: close the screen
    public final int kind;
    public final Object activity;

    public ChinaPrivacyClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((ChinaPrivacyPolicyActivity) this.activity).finish();
                return;
            }
            // Kinds other than 0 and 1 throw a NullPointerException, since throw null does.
            throw null;
        }
        // Acceptance is saved before navigating, so the screen finishes with the choice already
        // stored.
        AppPreferences.instance.edit(PrivacyPolicyEditor.POLICY_ACCEPTED);
        BaseActivity.startActivityFromLeft$default((ChinaPrivacyPolicyActivity) this.activity, OnBoardingActivity.class, null, 2, null);
        ((ChinaPrivacyPolicyActivity) this.activity).finish();
    }
}
