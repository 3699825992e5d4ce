/*
 * Turns the account view model's sign-up result into screen actions. It hides the loading
 * indicator, opens the verification code screen on success, and maps Cognito exception types to
 * alerts, a toast or navigation. Exceptions it does not recognise are logged and get a generic
 * alert.
 */
package com.zaldetec.babyapp.ui.activites.signup

import android.os.Bundle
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
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.ResultBase
import com.zaldetec.babyapp.SuccessResult
import com.zaldetec.babyapp.ui.activites.LoginRedirect
import com.zaldetec.babyapp.ui.activites.common.VerificationCodeActivity

class SignUpResultObserver(val activity: SignUpSelectCountryActivity) : Observer<Any> {

    /**
     * Registered in the activity's onCreate on the view model's sign-up data, so it runs for each
     * new value while the screen is active.
     */
    override fun onChanged(result: Any?) {
        // A null or non-ResultBase value throws; a ResultBase that is neither SuccessResult nor
        // ErrorResult only hides the indicator.
        val value = result as ResultBase
        // Hiding first means every outcome makes the sign-up button visible again.
        activity.showLoading(false)
        when (value) {
            is SuccessResult<*> -> {
                // The success value must be a SignUpResult, or this cast throws before any
                // navigation.
                val signUpResult = value.value as SignUpResult
                Log.e("DATA", "Res: ${value.value.toString()}")
                // The bundle carries the entered email and password from the intent's account,
                // both null if no account extra was passed, plus the re_confirm_email flag.
                activity.launchActivityWithClearStack(
                    VerificationCodeActivity::class.java,
                    Bundle().apply {
                        putBoolean("re_confirm_email", true)
                        putString("user_password", activity.account?.password)
                        putString("sign_up_email", activity.account?.email)
                    })
            }
            is ErrorResult -> {
                activity.showLoading(false)
                Log.e("DATA", "Res: ${value.exception.toString()}")
                when (value.exception) {
                    is UserNotFoundException -> {
                        // An unknown user gets the no-account alert.
                        activity.showAlert(
                            message = activity.getString(R.string.alert_no_account)
                        )
                    }
                    is NotAuthorizedException -> {
                        // The already-confirmed message, compared ignoring case, shows no alert;
                        // any other NotAuthorized message is treated as a wrong email or password.
                        if (value.exception.errorMessage.equals(
                                "User cannot be confirmed. Current status is CONFIRMED",
                                true
                            )
                        ) {

                        } else {
                            activity.showAlert(
                                message = activity.getString(R.string.alert_email_address_pwd_wrong)
                            )
                        }
                    }
                    is UsernameExistsException -> {
                        // Offers a login button handled by LoginRedirect and a not-now cancel
                        // button.
                        activity.showAlert(
                            message = activity.getString(R.string.alert_account_already_exist),
                            positiveButton = activity.getString(R.string.alert_btn_login),
                            listener = LoginRedirect(activity),
                            cancelButton = activity.getString(R.string.alert_btn_not_now)
                        )
                    }
                    is UserNotConfirmedException -> {
                        // Unlike the success path, the verification screen opens here without the
                        // email and password extras.
                        activity.startActivityFromLeft(
                            VerificationCodeActivity::class.java,
                            null
                        )
                    }

                    is CodeMismatchException -> {
                        activity.showAlert(
                            message = activity.getString(R.string.alert_invalid_verification_code)
                        )
                    }
                    is LimitExceededException -> {
                        // This case shows a toast instead of an alert.
                        weChatAuthService.showToast(
                            activity,
                            activity.getString(R.string.toast_limit_exceeded),
                            0,
                            2
                        )
                    }
                    is InvalidParameterException -> {
                        // Same pattern as above: the already-confirmed message shows nothing, and
                        // other invalid parameters show the unverified-email alert.
                        if (value.exception.errorMessage.equals(
                                "User is already confirmed",
                                true
                            )
                        ) {

                        } else {
                            activity.showAlert(
                                message = activity.getString(R.string.alert_not_registered_unverified_email)
                            )
                        }
                    }
                    is CognitoInternalErrorException -> {
                        activity.showAlert(
                            message = activity.getString(R.string.internal_server_error)
                        )
                    }
                    is InvalidPasswordException -> {
                        activity.showAlert(
                            message = activity.getString(R.string.invalid_password)
                        )
                    }
                    else -> {
                        // Every other exception type is logged and gets the generic
                        // something-went-wrong alert.
                        Log.e("DATA", "Network error ${value.exception.toString()}")
                        activity.showAlert(
                            message = activity.getString(R.string.alert_something_went_wrong)
                        )
                    }
                }
            }
        }
    }

}
