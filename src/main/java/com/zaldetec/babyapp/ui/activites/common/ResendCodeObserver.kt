/*
 * Turns the result of a request to resend the verification code into feedback on a
 * VerificationCodeActivity. A SuccessResult carrying a SignUpResult only shows a toast saying a
 * code was sent. An ErrorResult is handled in two passes. The first pass either goes straight to
 * submitVerification, when the account is already confirmed, or calls showProgress. The second
 * pass dispatches on the exception type to choose an alert, toast or navigation. The
 * already-confirmed case gets through both passes without any alert.
 */
package com.zaldetec.babyapp.ui.activites.common

import android.util.Log
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.amazonaws.mobile.client.results.SignUpResult
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import com.zaldetec.babyapp.ErrorResult
import com.zaldetec.babyapp.ResultBase
import com.zaldetec.babyapp.SuccessResult
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.ui.activites.LoginRedirect
import com.zaldetec.babyapp.util.logErrorActivity

internal class ResendCodeObserver<T>(private val activity: VerificationCodeActivity) : Observer<Any> {
    override fun onChanged(it: Any) {
        // The parameter is non-null, and any emitted value that is not a ResultBase makes this
        // cast throw.
        val responseData = it as ResultBase
        if (responseData is SuccessResult<*>) {
            // A successful resend must carry a SignUpResult, or this cast throws
            // ClassCastException.
            val result = responseData.value as SignUpResult
            Log.e("DATA", "Res: ${responseData.value}")
            // Success only shows a toast; no timer is started and showProgress is not called.
            weChatAuthService.showToast(activity, activity.getString(R.string.alert_verification_code_send))
        } else if (responseData is ErrorResult) {
            // Only an InvalidParameterException whose message equals 'User is already confirmed',
            // ignoring case, skips showProgress and goes on to submitVerification. For example,
            // 'USER IS ALREADY CONFIRMED' takes that path. A different message, or a null one,
            // falls to showProgress.
            if (responseData.exception is InvalidParameterException) {
                if (responseData.exception.errorMessage.equals(
                        "User is already confirmed", ignoreCase = true
                    )
                ) {
                    // This log entry records that a resend reached an already-confirmed account
                    // before verification is submitted.
                    logErrorActivity(activity, "Reached to user state confirmed resend verification in")
                    activity.submitVerification()
                } else {
                    activity.showProgress()
                }
            } else {
                activity.showProgress()
            }
            Log.e("DATA", "Res: ${responseData.exception}")
            // This dispatch runs for every error after the first pass. That is why the
            // InvalidParameterException branch below repeats the same message test; without it,
            // the already-confirmed path would also show the not-registered alert.
            when (responseData.exception) {
                is UserNotFoundException -> {
                    activity.showAlert(activity.getString(R.string.alert_no_account))
                }
                is NotAuthorizedException -> {
                    // The CONFIRMED status message, compared ignoring case, gets no alert; any
                    // other text, or a null message, gets the wrong-credentials alert.
                    if (!responseData.exception.errorMessage.equals(
                            "User cannot be confirmed. Current status is CONFIRMED", ignoreCase = true
                        )
                    ) {
                        activity.showAlert(activity.getString(R.string.alert_email_address_pwd_wrong))
                    }
                }
                is UsernameExistsException -> {
                    activity.showAlert(
                        activity.getString(R.string.alert_account_already_exist),
                        positiveText = activity.getString(R.string.alert_btn_login),
                        negativeText = activity.getString(R.string.alert_btn_not_now),
                        positiveListener = LoginRedirect(activity)
                    )
                }
                is UserNotConfirmedException -> {
                    // An unconfirmed account opens another VerificationCodeActivity with no
                    // extras.
                    activity.startActivityFromLeft(VerificationCodeActivity::class.java, null)
                }
                is CodeMismatchException -> {
                    activity.showAlert(activity.getString(R.string.alert_invalid_verification_code))
                }
                is LimitExceededException -> {
                    // Rate limiting shows a toast rather than a dialog.
                    weChatAuthService.showToast(activity, activity.getString(R.string.toast_limit_exceeded))
                }
                is InvalidParameterException -> {
                    if (!responseData.exception.errorMessage.equals(
                            "User is already confirmed", ignoreCase = true
                        )
                    ) {
                        activity.showAlert(activity.getString(R.string.alert_not_registered_unverified_email))
                    }
                }
                is CognitoInternalErrorException -> {
                    activity.showAlert(activity.getString(R.string.internal_server_error))
                }
                is InvalidPasswordException -> {
                    activity.showAlert(activity.getString(R.string.invalid_password))
                }
                else -> {
                    // Any exception not matched above, network failures included, is logged and
                    // shown as a generic alert.
                    Log.e("DATA", "Network error ${responseData.exception}")
                    activity.showAlert(activity.getString(R.string.alert_something_went_wrong))
                }
            }
        }
    }

}
