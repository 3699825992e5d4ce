/*
 * Runs the sign-up step where the user picks a country and accepts the terms of use and privacy
 * policy. onCreate wires the controls, styles the two policy labels, and observes the account view
 * model through SignUpResultObserver and PolicyLinkObserver, which write results back into this
 * activity. onResume refreshes remote config and can divert to a forced update screen.
 */
package com.zaldetec.babyapp.ui.activites.signup

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.CreateAccount
import com.zaldetec.babyapp.overview.AccountViewModel
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.ForceUpdateActivity
import com.zaldetec.babyapp.ui.custom.SingleChoiceDialog
import com.zaldetec.babyapp.util.getAppVersionCode
import com.zaldetec.babyapp.util.getRemoteConfig
import kotlinx.android.synthetic.main.activity_select_country.*

class SignUpSelectCountryActivity : BaseActivity() {

    // Set in onCreate; because it is lateinit, the companion getter throws if called before then.
    private lateinit var mAccountViewModel: AccountViewModel

    // Set true only when onResume launches the force update screen, and never reset in this class.
    var forceUpdateRequired = false

    // Both acceptance flags must be true for updateSignUpButton to enable sign-up and show 75
    // progress.
    var termsAccepted = false

    var privacyAccepted = false

    // Read once from the intent's account extra; null without extras or that key.
    val account: CreateAccount? by lazy {
        intent?.extras?.getParcelable<CreateAccount>("account")
    }

    // Empty until onCreate sets it to the United States label; passed to the dialog as the
    // preselected entry.
    var selectedCountry = ""

    // Both URLs stay empty until PolicyLinkObserver fills them from the server or remote config.
    var termsOfUseUrl = ""

    var privacyPolicyUrl = ""

    // Lazy because getString needs resources not ready at construction; this order is the dialog's
    // order.
    val countries: Array<String> by lazy {
        arrayOf(
            getString(R.string.country_united_states),
            getString(R.string.country_belgium),
            getString(R.string.country_china_text),
            getString(R.string.country_canada_text),
            getString(R.string.country_france),
            getString(R.string.country_netherlands)
        )
    }

    // Pops the top fragment transaction, if any, before normal back handling.
    override fun onBackPressed() {
        supportFragmentManager.popBackStackImmediate()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_country)
        selectedCountry = getString(R.string.country_united_states)
        setupToolbar(toolbar)
        mAccountViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java)

        toolbar.setNavigationOnClickListener(SignUpBackClickListener(this@SignUpSelectCountryActivity))

        mbSignUp.setOnClickListener(
            SignUpClickListener(
                0,
                this@SignUpSelectCountryActivity
            )
        )

        tvSelectCountry.setOnClickListener(
            SignUpClickListener(
                1,
                this@SignUpSelectCountryActivity
            )
        )

        // setSpan throws when index lies beyond the label text; the catch leaves that label
        // unstyled, and a failure in the terms block keeps the privacy styling already applied.
        try {
            // Position where the link part of the localized label starts
            val index = when (getString(R.string.language_split_code)) {
                "fr" -> 13
                "es" -> 10
                "zh" -> 3
                else -> 15
            }
            // Example with the default index 15 on a 40-character label: characters 0 to 14 get
            // backArrow, character 15 gets no color, 16 to 39 get colorAccent, and the clickable
            // span covers 15 to 39.
            tvPrivacyPolicy.apply {
                val spannableString = SpannableString(text.toString())
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.backArrow)),
                    0,
                    index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)),
                    index + 1,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    PrivacyPolicySpan(this@SignUpSelectCountryActivity),
                    index,
                    spannableString.toString().length,
                    0
                )

                // Without LinkMovementMethod, taps would not reach the clickable span.
                movementMethod = LinkMovementMethod.getInstance()

                text = spannableString
            }

            tvTermsOfUse.apply {
                // Same scheme as the privacy label, but for Spanish the link starts one character
                // later, at 11.
                val index = when (getString(R.string.language_split_code)) {
                    "fr" -> 13
                    "es" -> 11
                    "zh" -> 3
                    else -> 15
                }
                val spannableString = SpannableString(text.toString())
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.backArrow)),
                    0,
                    index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)),
                    index + 1,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    TermsOfUseSpan(this@SignUpSelectCountryActivity),
                    index,
                    spannableString.toString().length,
                    0
                )

                movementMethod = LinkMovementMethod.getInstance()

                text = spannableString
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        cbTermsOfUse.setOnCheckedChangeListener(SignUpCheckedChangeListener(0, this@SignUpSelectCountryActivity))

        cbPrivacyPolicy.setOnCheckedChangeListener(SignUpCheckedChangeListener(1, this@SignUpSelectCountryActivity))

        mAccountViewModel.getSignUpData().observe(this, SignUpResultObserver(this))

        // Both labels stay unclickable until PolicyLinkObserver has set the URLs and re-enables
        // them.
        tvTermsOfUse.apply {
            isClickable = false
        }

        tvPrivacyPolicy.apply {
            isClickable = false
        }

        mAccountViewModel.getMediatorData().observe(this, PolicyLinkObserver(this))

        // onResume calls observeAccountState again without this network check, so on first start
        // it can run twice.
        whenNetworkAvailable {
            mAccountViewModel.observeAccountState()
        }
    }

    /**
     * Fetches and activates the remote config and opens the force update screen
     * when a newer app version is required.
     */
    override fun onResume() {
        super.onResume()
        val firebaseRemoteConfig = getRemoteConfig()
        // The fetch is asynchronous, so the reads below use values activated earlier; a newly
        // fetched value takes effect on a later resume.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(ConfigFetchListener(this))

        // apply logic of force update
        val value = firebaseRemoteConfig.getLong("android_force_update_version")
        val showForceScreen = firebaseRemoteConfig.getBoolean("android_show_force_update_screen")
        // Example: remote version 42, app version code 40 and the flag true force the update; with
        // the flag false nothing happens whatever the versions.
        if (value > getAppVersionCode(this@SignUpSelectCountryActivity) && showForceScreen) {
            forceUpdateRequired = true
            launchActivityWithClearStack(ForceUpdateActivity::class.java)
        }
        // Runs even after the force update screen has been launched.
        mAccountViewModel.observeAccountState()
    }

    // The spinner and the sign-up button swap visibility; calling with no argument restores the
    // button.
    fun showLoading(loading: Boolean = false) {
        pbWaiting.isVisible = loading
        mbSignUp.isGone = loading
    }

    // A null url or title is stored as a null extra.
    fun openPolicy(url: String?, title: String?) {
        startActivityFromLeft(
            SignUpPolicyActivity::class.java, Bundle().apply {
                putString("url", url)
                putString("title", title)
            }
        )
    }

    /** The countries the dialog offers, by position. */
    val mCountryArray: Array<String>
        get() = countries

    // The current selectedCountry is preselected; CountrySelectListener receives the choice.
    fun showCountryDialog() {
        SingleChoiceDialog.newInstance(resources.getString(R.string.country_select_your_country),
            countries,
            selectedCountry,
            CountrySelectListener(this@SignUpSelectCountryActivity),
            EmptyDialogListener()
        ).show(supportFragmentManager, "select country")
    }

    // Example: with only one box accepted the button is disabled and progress is 50; with both it
    // is enabled and 75.
    fun updateSignUpButton() {
        mbSignUp.apply {
            isEnabled = termsAccepted && privacyAccepted
        }
        pbCountry.apply {
            var value = 50
            if (termsAccepted && privacyAccepted) {
                value = 75
            }
            progress = value
        }
    }

    /** The click and check listeners (Java) reach the screen through these static methods. */
    companion object {
        @JvmStatic
        fun showCountryDialog(activity: SignUpSelectCountryActivity) = activity.showCountryDialog()

        @JvmStatic
        fun isForceUpdateRequired(activity: SignUpSelectCountryActivity): Boolean = activity.forceUpdateRequired

        @JvmStatic
        fun setLoading(activity: SignUpSelectCountryActivity, loading: Boolean) = activity.showLoading(loading)

        @JvmStatic
        fun getSelectedCountry(activity: SignUpSelectCountryActivity): String = activity.selectedCountry

        @JvmStatic
        fun getAccount(activity: SignUpSelectCountryActivity): CreateAccount? = activity.account

        @JvmStatic
        fun getAccountViewModel(activity: SignUpSelectCountryActivity): AccountViewModel = activity.mAccountViewModel

        @JvmStatic
        fun updateSignUpButton(activity: SignUpSelectCountryActivity) = activity.updateSignUpButton()
    }
}
