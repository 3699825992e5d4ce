/*
 * Handles the result of submitting a verification code on a VerificationCodeActivity. showProgress
 * is called first for every emission. If the activity's getUserFromPassword() returns true, it
 * finishes with result code 110, whether the result succeeded or failed. Otherwise a SuccessResult
 * carrying a SignUpResult continues to submitVerification. An ErrorResult first checks for the
 * CONFIRMED case, which continues to submitVerification; every other error calls showProgress
 * again and setResendState. It then dispatches on the exception type to choose an alert, toast or
 * navigation.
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

internal class VerifyAccountObserver<T>(private val activity: VerificationCodeActivity) : Observer<Any> {
    override fun onChanged(it: Any) {
        // The parameter is non-null, and any value that is not a ResultBase makes this cast throw.
        val responseData = it as ResultBase
        // This call comes before every branch, so it also runs on the path that finishes the
        // activity.
        activity.showProgress()
        // The comparison with true lets only an explicit true take this exit; a false result, or
        // null if the return type is nullable, falls through to the result checks.
        if (activity.getUserFromPassword() == true) {
            weChatAuthService.showToast(activity, activity.getString(R.string.toast_account_verified))
            // The activity that started this one for a result receives 110 as the result code in
            // onActivityResult.
            activity.setResult(110)
            activity.finish()
        } else if (responseData is SuccessResult<*>) {
            // A successful confirmation must carry a SignUpResult, or this cast throws
            // ClassCastException.
            val result = responseData.value as SignUpResult
            Log.e("DATA", "Res: ${responseData.value}")
            activity.submitVerification()
        } else if (responseData is ErrorResult) {
            // Only a NotAuthorizedException whose message equals the CONFIRMED status text,
            // ignoring case, counts as success here. It continues to submitVerification without a
            // second showProgress or setResendState.
            if (responseData.exception is NotAuthorizedException) {
                if (responseData.exception.errorMessage.equals(
                        "User cannot be confirmed. Current status is CONFIRMED", ignoreCase = true
                    )
                ) {
                    logErrorActivity(activity, "Reached to user state confirmed Do sign in")
                    activity.submitVerification()
                } else {
                    activity.showProgress()
                    // Every error except the CONFIRMED case reaches setResendState(true, 1f) after
                    // a second showProgress.
                    activity.setResendState(true, 1f)
                }
            } else {
                activity.showProgress()
                activity.setResendState(true, 1f)
            }
            Log.e("DATA", "Res: ${responseData.exception}")
            // This dispatch runs for every error, the CONFIRMED case included. That is why the
            // NotAuthorizedException branch repeats the message test, so that case gets no
            // wrong-credentials alert.
            when (responseData.exception) {
                is UserNotFoundException -> {
                    activity.showAlert(activity.getString(R.string.alert_no_account))
                }
                is NotAuthorizedException -> {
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
                    // A null or different message shows the not-registered alert; the
                    // already-confirmed text, compared ignoring case, shows nothing.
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
