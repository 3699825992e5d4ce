/*
 * Handles the outcome of a password request on the change-password screen. Progress is hidden
 * first. A success logs the result and opens the login screen with the stack cleared. An error is
 * matched by its Cognito exception type to an alert, a toast or a redirect to verification, and
 * two already-confirmed messages are ignored.
 */
package com.zaldetec.babyapp.ui.activites.profile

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
import com.zaldetec.babyapp.ui.activites.common.VerificationCodeActivity
import com.zaldetec.babyapp.ui.activites.login.LoginActivity

internal class ChangePasswordResultObserver(private val activity: ChangePasswordActivity) :
    Observer<ResultBase> {
    override fun onChanged(result: ResultBase) {
        val message: String
        val resultBase: ResultBase = result
        // Progress is stopped before branching so that neither outcome leaves the progress
        // indicator showing.
        activity.showProgress(false)
        if (resultBase is SuccessResult<*>) {
            val forgotPassResult = resultBase.value as ForgotPasswordResult
            Log.e("DATA", "Res: ${resultBase.value}")
            activity.launchActivityWithClearStack(LoginActivity::class.java)
        } else if (resultBase is ErrorResult) {
            activity.showProgressFor(false, 1)
            Log.e("DATA", "Res: ${resultBase.exception}")
            // Branches are tested in order by type, and any exception not matched by an earlier
            // branch falls through to the generic alert at the end.
            when (resultBase.exception) {
                is UserNotFoundException ->
                    activity.showAlert(activity.getString(R.string.alert_no_account))
                is NotAuthorizedException -> {
                    val errorMessage: String = resultBase.exception.errorMessage
                    // The already-confirmed message is compared without regard to case and
                    // produces no alert, while any other not-authorized message reports a wrong
                    // email or password.
                    if (!errorMessage.equals(
                            "User cannot be confirmed. Current status is CONFIRMED",
                            ignoreCase = true)) {
                        activity.showAlert(activity.getString(R.string.alert_email_address_pwd_wrong))
                    }
                }
                is UsernameExistsException ->
                {
                    // Offers a login button whose action is a LoginRedirect, alongside a not-now
                    // choice.
                    activity.showAlert(activity.getString(R.string.alert_account_already_exist),
                        positiveText = activity.getString(R.string.alert_btn_login),
                        negativeText = activity.getString(R.string.alert_btn_not_now),
                        positiveAction = LoginRedirect(activity))
                }
                is UserNotConfirmedException ->
                {
                    // An unconfirmed user is sent to the verification code screen with no extras
                    // instead of being shown an alert.
                    activity.startActivityFromLeft(VerificationCodeActivity::class.java, null)
                }
                is CodeMismatchException ->
                    activity.showAlert(activity.getString(R.string.alert_invalid_verification_code))
                is LimitExceededException -> {
                    message = activity.getString(R.string.toast_limit_exceeded)
                    // Rate limiting is reported through a toast from the auth service helper
                    // rather than through a dialog.
                    weChatAuthService.showToast(activity, message, 0, 2)
                }
                is InvalidParameterException ->
                {
                    val errorMessage: String = resultBase.exception.errorMessage
                    // This follows the not-authorized case: the already-confirmed message is
                    // ignored, and any other invalid-parameter message reports an unregistered or
                    // unverified email.
                    if (!errorMessage.equals("User is already confirmed", ignoreCase = true)) {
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
                    // Any exception type not listed above is logged and reported with a generic
                    // message.
                    Log.e("DATA", "Network error ${resultBase.exception}")
                    activity.showAlert(activity.getString(R.string.alert_something_went_wrong))
                }
            }
        }
    }
}
