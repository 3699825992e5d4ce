/*
 * Handles password-reset results from the account view model. It first hides the loading state,
 * then maps each Cognito error to a toast, an alert or a verification screen. On success it opens
 * code entry when the reset awaits a confirmation code.
 */
package com.zaldetec.babyapp.ui.activites.forgot_password

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.amazonaws.mobile.client.results.ForgotPasswordResult
import com.amazonaws.mobile.client.results.ForgotPasswordState
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.google.android.material.textfield.TextInputEditText
import com.zaldetec.babyapp.ErrorResult
import com.zaldetec.babyapp.ResultBase
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.SuccessResult
import com.zaldetec.babyapp.ui.activites.common.VerificationCodeActivity

class ResetResultObserver(val activity: ForgotPasswordActivity) : Observer<Any> {

    override fun onChanged(t: Any?) {
        // Any value that is not a ResultBase makes this cast throw.
        val result = t as ResultBase?
        ForgotPasswordActivity.setLoading(activity, false)
        when(result) {
            is ErrorResult -> {
                when (result.exception) {
                    is LimitExceededException ->
                        activity.toast(activity.getString(R.string.toast_limit_exceeded))
                    is UserNotFoundException -> {
                        activity.showAlert(activity.getString(R.string.alert_no_account))
                    }
                    is InvalidParameterException -> {
                        val argsBundle = Bundle().apply {
                            putBoolean("user_not_confirmed", true)
                            putString("sign_up_email", activity.findViewById<TextInputEditText>(R.id.etForgotPwdEmail)?.textValue())
                            putBoolean("user_from_pwd", true)
                            putBoolean("re_confirm_email", true)
                        }
                        Intent(activity, VerificationCodeActivity::class.java).run {
                            putExtras(argsBundle)
                            // The result for request code 111 comes back to the forgot-password
                            // activity.
                            activity.startActivityForResult(this, 111)
                        }
                    }
                    else -> {
                        activity.showAlert(activity.getString(R.string.alert_something_went_wrong))
                    }
                }
            }
            is SuccessResult<*> -> {
                // The body must be a ForgotPasswordResult or this cast throws. Any state other
                // than CONFIRMATION_CODE only shows a toast.
                if((result.body as ForgotPasswordResult).state == ForgotPasswordState.CONFIRMATION_CODE) {
                    val bundle = Bundle()
                    bundle.putString("sign_up_email",
                        activity.findViewById<TextInputEditText>(R.id.etForgotPwdEmail)?.textValue())
                    // Only the email is passed, without the flags used in the unconfirmed case.
                    activity.startActivityFromLeft(VerificationCodeActivity::class.java, bundle)
                }else {
                    activity.toast(activity.getString(R.string.network_error_un_supported_state))
                }
            }
            // A null result does nothing beyond hiding the loading state above.
            null -> {
            }
        }
    }

}
