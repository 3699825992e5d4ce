/*
 * Receives the sign-up link query result and sets the country screen's privacy policy and terms of
 * use URLs, falling back to remote config values. It also makes both policy labels clickable
 * again, which the screen keeps disabled until this result arrives.
 */
package com.zaldetec.babyapp.ui.activites.signup

import androidx.lifecycle.Observer
import app.graphql.GetSignUpLinkByCodeQuery
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.util.getRemoteConfig
import kotlinx.android.synthetic.main.activity_select_country.tvPrivacyPolicy
import kotlinx.android.synthetic.main.activity_select_country.tvTermsOfUse

class PolicyLinkObserver(val activity: SignUpSelectCountryActivity) : Observer<Any> {

    override fun onChanged(result: Any?) {
        // Any value that is not a SyncResult, including null, throws here.
        val value = result as SyncResult
        activity.tvTermsOfUse.apply {
            isClickable = true
        }

        activity.tvPrivacyPolicy.apply {
            isClickable = true
        }
        when (value) {
            is SyncSuccess<*> -> {

                val response = value.response as Response<GetSignUpLinkByCodeQuery.Data>
                val data = response.data()
                val link = data?.signUpLink
                // Each URL falls back on its own: a response with only privacyPolicy set keeps
                // that link and takes terms from the terms_of_use key.
                activity.privacyPolicyUrl = link?.privacyPolicy ?: let {
                    getRemoteConfig()
                        .getString("privacy_policy_url")
                }
                activity.termsOfUseUrl = link?.termsOfUse ?: let {
                    getRemoteConfig()
                        .getString("terms_of_use")
                }
            }
            is SyncError -> {
                activity.privacyPolicyUrl = getRemoteConfig()
                    .getString("privacy_policy_url")
                activity.termsOfUseUrl = getRemoteConfig()
                    .getString("terms_of_use")
            }
        }
    }

}
