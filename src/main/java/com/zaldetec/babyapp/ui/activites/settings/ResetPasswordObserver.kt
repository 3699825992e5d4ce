/*
 * Turns the password-change result into feedback on the reset-password screen. Each value first
 * ends the waiting state. An ErrorResult then becomes an alert chosen by its exception type, and
 * any other value counts as success: a password-changed toast is shown and the screen backs out.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.amazonaws.AmazonServiceException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.ErrorResult
import com.zaldetec.babyapp.ResultBase
import com.zaldetec.babyapp.RestApi.weChatAuthService

internal class ResetPasswordObserver(private val activity: ResetPasswordActivity) : Observer<ResultBase> {
    override fun onChanged(it: ResultBase?) {
        // apply runs even on a null value, so null reaches the when with this as null and takes
        // the success branch.
        it.apply {
            // Ending the waiting state before branching lets the user retry after any error.
            activity.findViewById<MaterialButton>(R.id.mbResetPwdDone).visibility = View.VISIBLE
            activity.findViewById<ProgressBar>(R.id.pbWaiting).visibility = View.GONE
            when (this) {
                is ErrorResult -> {
                    // Limit, authorization and invalid-password failures get their own messages.
                    // Any other exception shows an AmazonServiceException's message, or a generic
                    // one when it is another type or has no message.
                    when (exception) {
                        is LimitExceededException -> {
                            activity.showAlert(activity.getString(R.string.toast_limit_exceeded))
                        }
                        is NotAuthorizedException -> {
                            activity.showAlert(activity.getString(R.string.alert_current_pwd_incorrect))
                        }
                        is InvalidPasswordException -> {
                            activity.showAlert(activity.getString(R.string.invalid_password))
                        }
                        else -> activity.showAlert((exception as? AmazonServiceException)?.message
                            ?: activity.getString(R.string.alert_something_went_wrong))
                    }
                }
                else -> {
                    weChatAuthService.showToast(activity, activity.getString(R.string.message_password_changed), 0, 2)
                    activity.onBackPressed()
                }
            }
        }
    }
}
