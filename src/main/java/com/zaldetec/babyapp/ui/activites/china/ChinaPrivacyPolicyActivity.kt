/*
 * Shows the privacy consent screen and wires its agree, disagree and policy-link views to
 * listeners. It also refreshes Remote Config so that the policy address can be read when the link
 * is tapped. The link listener calls back into openPrivacyPolicy, which passes the address and a
 * title to the policy page screen in a Bundle.
 */
package com.zaldetec.babyapp.ui.activites.china

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.signup.SignUpPolicyActivity
import com.zaldetec.babyapp.util.getRemoteConfig

/**
 * The privacy consent the splash screen opens while none is stored. Agree stores it and goes on to
 * onboarding; disagree closes the app's only screen. The policy itself opens in the policy web
 * page screen, at the address Remote Config gives under "privacy_policy_url".
 */
class ChinaPrivacyPolicyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_china_privacy_policy)
        // Started before the link can be tapped, so a fresh address is usually there by then.
        getRemoteConfig().fetchAndActivate()

        // Both buttons share one listener class, told apart by the 0 and the 1 passed with the
        // activity.
        findViewById<MaterialButton>(R.id.mbChinaPrivacyAgree).setOnClickListener(ChinaPrivacyClickListener(0, this))
        findViewById<MaterialButton>(R.id.mbChinaPrivacyDisagree).setOnClickListener(ChinaPrivacyClickListener(1, this))
        findViewById<TextView>(R.id.tvChinaPrivacyLink).setOnClickListener(PolicyLinkClickListener(this))
    }

    /** Opens the policy page; with no address known yet the link does nothing. */
    internal fun openPrivacyPolicy() {
        // Reads the active Remote Config value when the link is tapped; until a fetch has been
        // activated, this is the config's default or an earlier activated value.
        val url = getRemoteConfig().getString("privacy_policy_url")
        if (url.isNotEmpty()) {
            startActivityFromLeft(SignUpPolicyActivity::class.java, Bundle().apply {
                putString("url", url)
                putString("title", getString(R.string.title_privacy_policy))
            })
        }
    }

    private class PolicyLinkClickListener(private val activity: ChinaPrivacyPolicyActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.openPrivacyPolicy()
        }
    }
}
