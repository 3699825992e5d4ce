/*
 * Turns each sign-in result posted to the login screen into UI feedback. onChanged reads the email
 * and password fields, then branches on the result type. A success in state DONE asks the
 * activity's network view model for a network-only fetch, and any other success state shows a
 * toast. An error re-enables the forgot-password and sign-up controls, then picks an alert, toast
 * or navigation from the exception's class. A null result does nothing.
 */
package com.zaldetec.babyapp.ui.activites.login

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.amazonaws.mobile.client.results.SignInResult
import com.amazonaws.mobile.client.results.SignInState
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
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
import com.zaldetec.babyapp.RestApi.weChatAuthService.Companion.getTextOrNull
import com.zaldetec.babyapp.RestApi.weChatAuthService.Companion.showToast
import com.zaldetec.babyapp.ui.activites.LoginRedirect
import com.zaldetec.babyapp.ui.activites.common.VerificationCodeActivity
import com.zaldetec.babyapp.util.logErrorActivity
import kotlinx.android.synthetic.main.activity_login.*

class LoginResultObserver(private val activity: LoginActivity) : Observer<ResultBase> {
    override fun onChanged(result: ResultBase?) {
        val emailId = activity.etEmail.getTextOrNull()
        val password = activity.etPassword.getTextOrNull()

        // The bundle is built for every result but passed on only in the UserNotConfirmedException
        // branch, which opens the verification screen with the typed email and password and both
        // flags true; getTextOrNull may yield null, and putString stores that null as is.
        val bundle = Bundle()
        bundle.putString("sign_up_email", emailId)
        bundle.putString("user_password", password)
        bundle.putBoolean("re_confirm_email", true)
        bundle.putBoolean("user_not_confirmed", true)

        when (result) {
            is SuccessResult<*> -> {
                // The success payload must be a SignInResult; any other type makes this cast throw
                // ClassCastException.
                val signInResult = result.result as SignInResult
                Log.e("DATA", "Res: ${result.result}")
                when(signInResult.signInState) {
                    SignInState.DONE-> {
                        activity.logErrorActivity("")
                        val networkViewModel = LoginActivity.getNetworkViewModel(activity)
                        // NETWORK_ONLY makes the AppSync fetch skip the cache, so data loaded
                        // after sign-in comes from the server.
                        networkViewModel.setSmartPumpInput(AppSyncResponseFetchers.NETWORK_ONLY)
                    }
                    else -> {
                        // Any state other than DONE, such as a required new password or an MFA
                        // step, ends here as a generic sign-in failure.
                        activity.showToast(activity.getString(R.string.error_unable_to_sign_in))
                    }
                }
            }
            is ErrorResult -> {
                activity.showProgress()
                // Both controls are re-enabled for every error kind, whichever branch follows, so
                // the user can retry or leave the screen.
                activity.btLoginForgotPwd.isEnabled = true
                activity.tvLoginSignUp.isEnabled = true
                val exception = result.exception
                Log.e("DATA", "Res: $exception")
                if (exception is UserNotFoundException) { // user not found
                    activity.showAlert(activity.getString(R.string.alert_no_account))
                } else if (exception is NotAuthorizedException) { // wrong email or password
                    // A NotAuthorizedException with exactly this message (case ignored) shows
                    // nothing; any other message is treated as a wrong email or password.
                    if (!exception.errorMessage.equals("User cannot be confirmed. Current status is CONFIRMED", ignoreCase = true)) {
                        activity.showAlert(activity.getString(R.string.alert_email_address_pwd_wrong))
                    }
                } else if (exception is UsernameExistsException) {
                    activity.showAlert(
                        activity.getString(R.string.alert_account_already_exist),
                        positiveText = activity.getString(R.string.alert_btn_login),
                        negativeText = activity.getString(R.string.alert_btn_not_now),
                        positiveAction = LoginRedirect(activity)
                    )
                } else if (exception is UserNotConfirmedException) { // verification pending
                    // An unconfirmed account goes to the verification screen with the bundle built
                    // above instead of an alert.
                    activity.startActivityFromLeft(VerificationCodeActivity::class.java, bundle)
                } else if (exception is CodeMismatchException) { // invalid code
                    activity.showAlert(activity.getString(R.string.alert_invalid_verification_code))
                } else if (exception is LimitExceededException) { // limit exceeded
                    activity.showToast(activity.getString(R.string.toast_limit_exceeded))
                } else if (exception is InvalidParameterException) {
                    // Same pattern: an InvalidParameterException with this message stays silent,
                    // and every other one shows the unregistered or unverified email alert.
                    if (!exception.errorMessage.equals("User is already confirmed", ignoreCase = true)) {
                        activity.showAlert(
                            activity.getString(R.string.alert_not_registered_unverified_email)
                        )
                    }
                } else if (exception is CognitoInternalErrorException) {
                    activity.showAlert(activity.getString(R.string.internal_server_error))
                } else if (exception is InvalidPasswordException) {
                    activity.showAlert(activity.getString(R.string.invalid_password))
                }
                else { //common network errors
                    Log.e("DATA", "Network error $exception")
                    activity.showAlert(activity.getString(R.string.alert_something_went_wrong))
                }
            }
            // A null emission is ignored and the screen is left as it is.
            null -> {
            }
        }
    }
}
