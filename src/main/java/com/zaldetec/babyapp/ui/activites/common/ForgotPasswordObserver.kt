/*
 * Turns the result of a forgot-password request, delivered through LiveData, into feedback on a
 * VerificationCodeActivity. Each emitted value must be a ResultBase. A SuccessResult carrying a
 * ForgotPasswordResult restarts the resend countdown and shows a code-sent toast. An ErrorResult
 * calls showProgress and then maps the Cognito exception type to one alert, toast or navigation. A
 * ResultBase that is neither subtype passes both checks and does nothing.
 */
package com.zaldetec.babyapp.ui.activites.common

import android.util.Log
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.amazonaws.mobile.client.results.ForgotPasswordResult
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

internal class ForgotPasswordObserver<T>(private val activity: VerificationCodeActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // A null emission, or any value that is not a ResultBase, makes this cast throw.
        val responseData = t as ResultBase
        if (responseData is SuccessResult<*>) {
            // A successful forgot-password call must carry a ForgotPasswordResult, or this cast
            // throws ClassCastException.
            val result = responseData.value as ForgotPasswordResult
            Log.e("DATA", "Res: ${responseData.value}")
            // The resend timer starts only on success, so a failed request leaves the countdown as
            // it was.
            activity.getResendTimer().start()
            weChatAuthService.showToast(activity, activity.getString(R.string.alert_verification_code_send))
        } else if (responseData is ErrorResult) {
            // showProgress runs before the exception is inspected, so it also runs for the
            // branches below that show nothing.
            activity.showProgress()
            Log.e("DATA", "Res: ${responseData.exception}")
            when (responseData.exception) {
                is UserNotFoundException -> {
                    activity.showAlert(activity.getString(R.string.alert_no_account))
                }
                is NotAuthorizedException -> {
                    // A message equal to the CONFIRMED status text, compared ignoring case, gets
                    // no alert. For example, 'user cannot be confirmed. current status is
                    // confirmed' is suppressed. Any other text gets the wrong-credentials alert,
                    // and so does a null message, because Kotlin's nullable equals treats it as
                    // unequal.
                    if (!responseData.exception.errorMessage.equals(
                            "User cannot be confirmed. Current status is CONFIRMED",
                            ignoreCase = true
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
                    // An unconfirmed account opens a new VerificationCodeActivity with no extras
                    // instead of showing an alert.
                    activity.startActivityFromLeft(VerificationCodeActivity::class.java, null)
                }
                is CodeMismatchException -> {
                    activity.showAlert(activity.getString(R.string.alert_invalid_verification_code))
                }
                is LimitExceededException -> {
                    // Rate limiting is reported as a toast rather than a dialog.
                    weChatAuthService.showToast(activity, activity.getString(R.string.toast_limit_exceeded))
                }
                is InvalidParameterException -> {
                    // The same suppression rule applies here, but for the already-confirmed
                    // parameter message.
                    if (!responseData.exception.errorMessage.equals(
                            "User is already confirmed",
                            ignoreCase = true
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
