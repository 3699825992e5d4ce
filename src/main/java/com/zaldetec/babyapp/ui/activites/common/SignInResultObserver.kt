/*
 * Handles the sign-in result on the verification screen. A success whose sign-in state is DONE
 * logs the sign-up event through SignUpAnalyticsLogger and calls setSmartPumpInput on the
 * activity's network view model with a network-only fetcher. Any other state goes to LoginActivity
 * with an error toast. An ErrorResult keeps the user on the screen, calling showProgress,
 * setResendState(true, 1.0f) and resetState before an error toast.
 */
package com.zaldetec.babyapp.ui.activites.common

import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.amazonaws.mobile.client.results.SignInResult
import com.amazonaws.mobile.client.results.SignInState
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.zaldetec.babyapp.ErrorResult
import com.zaldetec.babyapp.ResultBase
import com.zaldetec.babyapp.SuccessResult
import com.zaldetec.babyapp.RestApi.weChatAuthService.EmailFieldUtils
import com.zaldetec.babyapp.overview.BabyViewModel as NetworkViewModel
import com.zaldetec.babyapp.ui.activites.login.LoginActivity
import com.zaldetec.babyapp.util.AnalyticsHelper

/**
 * Casts every value to ResultBase, and a success body to SignInResult, so it must only observe
 * LiveData of that result type.
 */
internal class SignInResultObserver<T>(
    private val activity: VerificationCodeActivity
) : Observer<T> {
    override fun onChanged(value: T) {
        val result: ResultBase = value as ResultBase
        if (result is SuccessResult<*>) {
            val signInState: SignInState? = (result.body as SignInResult).signInState
            if (signInState == SignInState.DONE) {
                val analyticsHelper = AnalyticsHelper.instance
                analyticsHelper.withFirebaseAnalytics(SignUpAnalyticsLogger)
                val viewModel: NetworkViewModel = activity.networkViewModel
                // NETWORK_ONLY makes the AppSync request bypass the local cache and go to the
                // server.
                val fetcher = AppSyncResponseFetchers.NETWORK_ONLY
                viewModel.setSmartPumpInput(fetcher)
            } else {
                activity.launchActivityWithClearStack(LoginActivity::class.java)
                val string: String = activity.getString(R.string.error_unable_to_sign_in)
                EmailFieldUtils.showToast(activity, string)
            }
        } else if (result is ErrorResult) {
            activity.showProgress()
            activity.setResendState(true, 1.0f)
            activity.resetState()
            val string: String = activity.getString(R.string.error_unable_to_process)
            EmailFieldUtils.showToast(activity, string)
        }
    }
}
