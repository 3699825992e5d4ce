/*
 * Handles the two onboarding buttons. Both record in AppPreferences that onboarding was shown and
 * then open WXEntryActivity. Id 0 uses the stack-clearing launch helper and finishes this
 * activity. Id 1 opens the next screen from the left and does not finish onboarding.
 */
package com.zaldetec.babyapp.ui.activites.onboarding;

import android.view.View;

import cn.zaldetec.babyapp.wxapi.WXEntryActivity;

import com.zaldetec.babyapp.ui.activites.BaseActivity;
import com.zaldetec.babyapp.util.AppPreferences;

/**
 * Click listeners for OnBoardingActivity
 */
public final class OnBoardingClickHandler implements View.OnClickListener {
    public final Object activity;
    public final int actionId;

    public OnBoardingClickHandler(int actionId, Object activity) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                // The preference edit is made before any navigation, in both cases.
                AppPreferences.instance.edit(OnBoardShownEditor.INSTANCE);
                BaseActivity.launchActivityWithClearStack((OnBoardingActivity) this.activity,
                        WXEntryActivity.class, null, 2, null);
                ((OnBoardingActivity)activity).finish();
                return;
            }
            case 1: {
                AppPreferences.instance.edit(OnBoardShownEditorAlt.INSTANCE);
                // No finish follows here, so onboarding stays on the back stack.
                BaseActivity.startActivityFromLeft((OnBoardingActivity) this.activity,
                        WXEntryActivity.class, null, 2, null);
                return;
            }
            default:
                throw ((RuntimeException) null);
        }
    }
}
