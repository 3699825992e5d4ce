/*
 * Drives both buttons of a six-field verification code screen, chosen by the kind set at
 * construction. Submitting rebuilds the activity's shared code buffer from the six fields. It then
 * shows an error, confirms a sign-up through the account view model, or opens the change-password
 * screen with the code, depending on the activity's reconfirm flag. Resending asks the view model
 * for a new code of the matching type. When offline, both network paths open the internet
 * connectivity panel on API 29 and later, or show an alert dialog below that.
 */
package com.zaldetec.babyapp.ui.activites.common;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.zaldetec.babyapp.R;

import com.zaldetec.babyapp.RestApi.weChatAuthService;
import com.zaldetec.babyapp.overview.AccountViewModel;
import com.zaldetec.babyapp.ui.activites.BaseActivity;
import com.zaldetec.babyapp.ui.activites.profile.ChangePasswordActivity;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationClickListener implements View.OnClickListener {
    // 0: submit the entered code, 1: resend the code
    public final int kind;
    public final Object activity;

    public VerificationClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // Only the submit branch can set this, and only when every one of the six fields passes
        // isFilled.
        boolean codeComplete = false;
        if (i != 0) {
            if (i == 1) {
                // A resend request is made only while the network is available; otherwise nothing
                // is requested and the user is pointed at connectivity instead.
                if (((VerificationCodeActivity) this.activity).isNetworkAvailable()) {
                    // areEqual against true treats a null reconfirm flag like false, so only an
                    // explicit true asks for a new sign-up code. Anything else requests the other
                    // kind of code.
                    if (Intrinsics.areEqual(VerificationCodeActivity.getReConfirmEmail((VerificationCodeActivity) this.activity), true)) {
                        VerificationCodeActivity.getAccountViewModel((VerificationCodeActivity) this.activity).setResendSignUpCodeData(VerificationCodeActivity.getSignUpEmail((VerificationCodeActivity) this.activity));
                    } else {
                        VerificationCodeActivity.getAccountViewModel((VerificationCodeActivity) this.activity).setVerificationCodeData(VerificationCodeActivity.getSignUpEmail((VerificationCodeActivity) this.activity));
                    }
                    // The resend state is updated only after a request went to the view model, so
                    // an offline tap leaves it unchanged.
                    VerificationCodeActivity.setResendState((VerificationCodeActivity) this.activity, false, 0.0f, 3);
                } else if (Build.VERSION.SDK_INT >= 29) {
                    ((VerificationCodeActivity) this.activity).startActivity(new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"));
                } else {
                    ((VerificationCodeActivity) this.activity).showAlertDialog(((VerificationCodeActivity) this.activity).getString(R.string.alert_check_for_internet));
                }
            } else {
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
            }
        } else {
            // The buffer belongs to the activity and lives across clicks, so it is emptied first.
            // Without this, a second submit would append the fields again after the previous code.
            StringBuilder codeDigits = VerificationCodeActivity.getCodeDigits((VerificationCodeActivity) this.activity);
            Intrinsics.checkNotNullParameter(codeDigits, "$this$clear");
            codeDigits.setLength(0);
            StringBuilder codeDigits2 = VerificationCodeActivity.getCodeDigits((VerificationCodeActivity) this.activity);
            EditText editText = (EditText) ((VerificationCodeActivity) this.activity).findCachedView(R.id.etOne);
            Intrinsics.checkNotNullExpressionValue(editText, "etOne");
            // Fields are appended in order one through six, so field one supplies the start of the
            // code.
            StringBuilder append = codeDigits2.append(weChatAuthService.EmailFieldUtils.getText(editText));
            EditText editText2 = (EditText) ((VerificationCodeActivity) this.activity).findCachedView(R.id.etTwo);
            Intrinsics.checkNotNullExpressionValue(editText2, "etTwo");
            StringBuilder append2 = append.append(weChatAuthService.EmailFieldUtils.getText(editText2));
            EditText editText3 = (EditText) ((VerificationCodeActivity) this.activity).findCachedView(R.id.etThree);
            Intrinsics.checkNotNullExpressionValue(editText3, "etThree");
            StringBuilder append3 = append2.append(weChatAuthService.EmailFieldUtils.getText(editText3));
            EditText editText4 = (EditText) ((VerificationCodeActivity) this.activity).findCachedView(R.id.etFour);
            Intrinsics.checkNotNullExpressionValue(editText4, "etFour");
            StringBuilder append4 = append3.append(weChatAuthService.EmailFieldUtils.getText(editText4));
            EditText editText5 = (EditText) ((VerificationCodeActivity) this.activity).findCachedView(R.id.etFive);
            Intrinsics.checkNotNullExpressionValue(editText5, "etFive");
            StringBuilder append5 = append4.append(weChatAuthService.EmailFieldUtils.getText(editText5));
            EditText editText6 = (EditText) ((VerificationCodeActivity) this.activity).findCachedView(R.id.etSix);
            Intrinsics.checkNotNullExpressionValue(editText6, "etSix");
            append5.append(weChatAuthService.EmailFieldUtils.getText(editText6));
            // The buffer is rebuilt before completeness is checked. With one field empty, it still
            // holds the text of the other five while the error message is shown.
            VerificationCodeActivity verificationCodeActivity = (VerificationCodeActivity) this.activity;
            EditText editText7 = (EditText) verificationCodeActivity.findCachedView(R.id.etOne);
            Intrinsics.checkNotNullExpressionValue(editText7, "etOne");
            // The code counts as complete only when all six fields are filled; one empty field
            // leaves codeComplete false.
            if (weChatAuthService.EmailFieldUtils.isFilled(editText7)) {
                EditText editText8 = (EditText) verificationCodeActivity.findCachedView(R.id.etTwo);
                Intrinsics.checkNotNullExpressionValue(editText8, "etTwo");
                if (weChatAuthService.EmailFieldUtils.isFilled(editText8)) {
                    EditText editText9 = (EditText) verificationCodeActivity.findCachedView(R.id.etThree);
                    Intrinsics.checkNotNullExpressionValue(editText9, "etThree");
                    if (weChatAuthService.EmailFieldUtils.isFilled(editText9)) {
                        EditText editText10 = (EditText) verificationCodeActivity.findCachedView(R.id.etFour);
                        Intrinsics.checkNotNullExpressionValue(editText10, "etFour");
                        if (weChatAuthService.EmailFieldUtils.isFilled(editText10)) {
                            EditText editText11 = (EditText) verificationCodeActivity.findCachedView(R.id.etFive);
                            Intrinsics.checkNotNullExpressionValue(editText11, "etFive");
                            if (weChatAuthService.EmailFieldUtils.isFilled(editText11)) {
                                EditText editText12 = (EditText) verificationCodeActivity.findCachedView(R.id.etSix);
                                Intrinsics.checkNotNullExpressionValue(editText12, "etSix");
                                if (weChatAuthService.EmailFieldUtils.isFilled(editText12)) {
                                    codeComplete = true;
                                }
                            }
                        }
                    }
                }
            }
            // An incomplete code stops here with a message and sends nothing, whatever the
            // reconfirm flag says.
            if (!codeComplete) {
                VerificationCodeActivity verificationCodeActivity2 = (VerificationCodeActivity) this.activity;
                String string = verificationCodeActivity2.getString(R.string.error_enter_verification_code);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_enter_verification_code)");
                weChatAuthService.EmailFieldUtils.showMessage(verificationCodeActivity2, string);
            } else if (Intrinsics.areEqual(VerificationCodeActivity.getReConfirmEmail((VerificationCodeActivity) this.activity), true)) {
                // Only the sign-up confirmation checks the network. The change-password branch
                // below opens its screen without a check.
                if (((VerificationCodeActivity) this.activity).isNetworkAvailable()) {
                    VerificationCodeActivity.setResendState((VerificationCodeActivity) this.activity, false, 0.0f, 3);
                    // Progress is turned on before the view model gets the request, and nothing in
                    // this listener turns it off.
                    VerificationCodeActivity.showProgress((VerificationCodeActivity) this.activity, true);
                    AccountViewModel accountViewModel = VerificationCodeActivity.getAccountViewModel((VerificationCodeActivity) this.activity);
                    // The request map pairs the sign-up email with username and the rebuilt buffer
                    // with verification_code. It is read after the clear and rebuild above, so it
                    // holds only this submit's fields.
                    Pair[] pairArr = new Pair[2];
                    String signUpEmail = VerificationCodeActivity.getSignUpEmail((VerificationCodeActivity) this.activity);
                    pairArr[0] = new Pair("username", signUpEmail);
                    String sb = VerificationCodeActivity.getCodeDigits((VerificationCodeActivity) this.activity).toString();
                    pairArr[1] = new Pair("verification_code", sb);
                    accountViewModel.setConfirmSignUpData(MapsKt.mapOf(pairArr));
                } else if (Build.VERSION.SDK_INT >= 29) {
                    ((VerificationCodeActivity) this.activity).startActivity(new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"));
                } else {
                    ((VerificationCodeActivity) this.activity).showAlertDialog(((VerificationCodeActivity) this.activity).getString(R.string.alert_check_for_internet));
                }
            } else {
                // With the reconfirm flag false or null, the code goes to no server here. It is
                // passed to the change-password screen, which is told fromSignUp is false.
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromSignUp", false);
                bundle.putString("verification_code", VerificationCodeActivity.getCodeDigits((VerificationCodeActivity) this.activity).toString());
                ((VerificationCodeActivity) this.activity).openActivity(ChangePasswordActivity.class, bundle);
            }
        }
    }
}
