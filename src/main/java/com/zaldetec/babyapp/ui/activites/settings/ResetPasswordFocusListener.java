/*
 * A focus listener for the reset password screen. Selector 0 calls resetPasswordRules when its
 * field gains focus; selector 1 passes the current text of etResetPwdNew to updatePasswordRules.
 * Losing focus does nothing in either case.
 */
package com.zaldetec.babyapp.ui.activites.settings;

import android.view.View;

import cn.zaldetec.babyapp.R;

import com.google.android.material.textfield.TextInputEditText;

/**
 * 密码修改页的密码焦点监听器
 */
public final class ResetPasswordFocusListener implements View.OnFocusChangeListener {
    public final int selector;
    /**
     * Stored as Object and cast to ResetPasswordActivity only once focus is gained, so a wrong
     * host type fails at that moment.
     */
    public final Object host;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (selector) {
            case 0:
                if (hasFocus) {
                    ResetPasswordActivity.resetPasswordRules((ResetPasswordActivity) host);
                }
                return;
            case 1:
                if (hasFocus) {
                    TextInputEditText textInputEditText = (TextInputEditText) ((ResetPasswordActivity) host).findCachedView(R.id.etResetPwdNew);
                    ResetPasswordActivity.updatePasswordRules((ResetPasswordActivity) host, String.valueOf(textInputEditText.getText()));
                }
                return;
            default:
                throw null;
        }
    }

    public ResetPasswordFocusListener(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }
}
