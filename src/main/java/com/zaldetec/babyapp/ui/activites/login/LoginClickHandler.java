/*
 * Handles the login screen's two buttons. Id 0 opens the forgot-password screen through the
 * stack-clearing launch helper, and id 1 runs the force-update check and then attempts login.
 */
package com.zaldetec.babyapp.ui.activites.login;

import android.view.View;

import com.zaldetec.babyapp.ui.activites.BaseActivity;
import com.zaldetec.babyapp.ui.activites.forgot_password.ForgotPasswordActivity;

/**
 * Click listeners for LoginActivity
 */
public final class LoginClickHandler implements View.OnClickListener {
    public final Object activity;
    public final int actionId;

    public LoginClickHandler(int actionId, Object activity) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                BaseActivity.launchActivityWithClearStack((LoginActivity) activity,
                        ForgotPasswordActivity.class, null, 2, null);
                return;
            }
            case 1: {
                LoginActivity.checkForceUpdate((LoginActivity)activity);
                // The login attempt follows the update check unconditionally; this handler does
                // not branch on the check's outcome.
                LoginActivity.attemptLogin((LoginActivity)activity);
                return;
            }
            default:
                throw ((RuntimeException) null);
        }
    }
}
