/*
 * Lets the user set a new password, either to reset it with a verification code or to choose one
 * during sign-up. On every keystroke a TextWatcher on the single field etForgotPwdEmail colours
 * five rule rows green or red and clears any field error. submitPassword in the companion makes
 * the real checks and picks the path: sign-up puts the password into the account parcelable and
 * moves on to country selection, otherwise a ResetPassword goes to AccountViewModel, whose
 * reset-password LiveData is observed by ChangePasswordResultObserver. mAccountViewModel is set in
 * onCreate and must exist before any submit.
 */
package com.zaldetec.babyapp.ui.activites.profile

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.data.CreateAccount
import com.zaldetec.babyapp.data.ResetPassword
import com.zaldetec.babyapp.overview.AccountViewModel
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.signup.SignUpSelectCountryActivity
import com.zaldetec.babyapp.util.AnalyticsHelper
import kotlinx.android.synthetic.main.activity_change_password.*
import kotlinx.android.synthetic.main.include_toolbar.*

class ChangePasswordActivity: BaseActivity() {

    // Null when the intent has no extras, and false when the key is missing, so callers compare
    // with == true.
    private val fromSignUp by lazy {
        intent?.extras?.getBoolean("fromSignUp")
    }

    // The account built in earlier sign-up steps; submitPassword writes the password into it
    // before forwarding it.
    private val account by lazy {
        intent?.extras?.getParcelable<CreateAccount>("account")
    }


    // The rule rows only give feedback and never block submitting; submitPassword decides validity
    // through weChatAuthService.isValidInput.
    private val passwordTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Compares the edited text with the field's current text by hash code, so typing
            // clears the error that submitPassword set on tilChangePwdEmail.
            when(s?.hashCode()) {

                etForgotPwdEmail.text?.hashCode() -> {
                    if (tilChangePwdEmail.isErrorEnabled) {
                        tilChangePwdEmail.isErrorEnabled = false
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Not in use
        }

        // Check if new password eligibility
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            // Each rule is checked on the whole text every time: "Baby2024!" has no space, an
            // uppercase B, digits, the symbol ! and 9 characters, so all five rows turn green,
            // while "baby" fails every rule except the space rule.
            val input: String = s.toString()

            // A space is not allowed
            if (!input.contains(" ")) {
                change_pw_spaces.setTextColor(getColor(R.color.password_text_green))
                space_icon.setImageResource(R.drawable.ic_icon_copy_right)
            } else {
                change_pw_spaces.setTextColor(getColor(R.color.password_validation_error))
                space_icon.setImageResource(R.drawable.ic_icon_copy_wrong)
            }

            // must include at least 1 uppercase letter
            val upperCaseRegex = ".*[A-Z].*".toRegex()
            if (upperCaseRegex.matches(input)) {
                change_pw_letters.setTextColor(getColor(R.color.password_text_green))
                letters_icon.setImageResource(R.drawable.ic_icon_copy_right)
            } else {
                change_pw_letters.setTextColor(getColor(R.color.password_validation_error))
                letters_icon.setImageResource(R.drawable.ic_icon_copy_wrong)
            }

            // must also include at least 1 number
            val anyNumberRegex = ".*[0-9].*".toRegex()
            if (anyNumberRegex.matches(input)) {
                change_pw_numbers.setTextColor(getColor(R.color.password_text_green))
                numbers_icon.setImageResource(R.drawable.ic_icon_copy_right)
            } else {
                change_pw_numbers.setTextColor(getColor(R.color.password_validation_error))
                numbers_icon.setImageResource(R.drawable.ic_icon_copy_wrong)
            }

            // must contain a special character
            val anySymbolRegex = ".*[@$!%*?&#].*".toRegex()
            if (anySymbolRegex.matches(input)) {
                change_pw_charaters.setTextColor(getColor(R.color.password_text_green))
                characters_icon.setImageResource(R.drawable.ic_icon_copy_right)
            } else {
                change_pw_charaters.setTextColor(getColor(R.color.password_validation_error))
                characters_icon.setImageResource(R.drawable.ic_icon_copy_wrong)
            }

            // must be a valid limit
            val inputLimits = 8..20
            if (inputLimits.contains(input.length)) {
                change_pw_limit.setTextColor(getColor(R.color.password_text_green))
                limit_icon.setImageResource(R.drawable.ic_icon_copy_right)
            } else {
                change_pw_limit.setTextColor(getColor(R.color.password_validation_error))
                limit_icon.setImageResource(R.drawable.ic_icon_copy_wrong)
            }
        }
    }

    // Read by submitPassword on the reset path, so submitting before onCreate has run would throw.
    private lateinit var mAccountViewModel: AccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)

        setupToolbar(toolbar)

        // Scoped to this activity, so the same view model and its LiveData last through
        // configuration changes.
        mAccountViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java)

        etForgotPwdEmail.addTextChangedListener(passwordTextWatcher)

        // With the activity as lifecycle owner, reset results reach the observer only while the
        // screen is active.
        mAccountViewModel.getResetPasswordData().observe(this, ChangePasswordResultObserver(this))

        toolbar.setNavigationOnClickListener {
            finish()
        }

        mbChangePwdDone.setOnClickListener {
            submitPassword(this)
        }

        // Sign-up reuses the screen: a half-filled progress bar, Next instead of Done, and a
        // choose-password title and hint.
        if (fromSignUp == true) {
            pbChangePwd.progress = 50
            mbChangePwdDone.text = getString(R.string.next)

            tvLoginTitle.text = getString(R.string.choose_password)
            tilChangePwdEmail.hint = getString(R.string.choose_password)
        }

        // Returning true consumes every editor action, but only DONE and NEXT go through the same
        // path as tapping the button.
        etForgotPwdEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                hideKeyboard()
                mbChangePwdDone.performClick()
            }
            true
        }

    }

    // The spinner and the Done button are never both visible, so the button cannot be pressed
    // again while a request is pending; the default false brings the button back.
    internal fun showProgress(show: Boolean = false) {
        pbWaiting.visibility = if (show) View.VISIBLE else View.GONE
        mbChangePwdDone.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * [showProgress] as the result observer calls it: bit 1 of [defaultsMask] leaves [show] at its
     * default (false), so the progress is hidden.
     */
    internal fun showProgressFor(show: Boolean, defaultsMask: Int) =
        showProgress(if (defaultsMask and 1 != 0) false else show)

    /** Checks the password and sends it on (the Done button). */
    internal fun submitPassword() = submitPassword(this)

    // The helpers take the activity as a parameter, so they reach its private fields such as
    // fromSignUp and mAccountViewModel from outside an instance.
    companion object {
        fun showProgressFor(activity: ChangePasswordActivity, show: Boolean) {
            activity.showProgress(show)
        }

        // The checks run in order and the first match wins: empty field, then invalid input, then
        // sign-up, which needs no network, then the network check.
        fun submitPassword(activity: ChangePasswordActivity) {
            if (weChatAuthService.getTrimmedText(activity.etForgotPwdEmail).isEmpty()) {
                activity.tilChangePwdEmail.error = activity.getString(R.string.error_login_pwd_empty)
            } else if (!weChatAuthService.isValidInput(activity.etForgotPwdEmail)) {
                // Only the invalid-input case is logged, as the event invalid_password with no
                // parameters.
                AnalyticsHelper.withFirebaseAnalytics {
                    logEvent("invalid_password", null)
                }
                activity.tilChangePwdEmail.error = activity.getString(R.string.error_change_pwd_enter_valid_pwd)
            } else if (activity.fromSignUp == true) {

                // save the password to account entity
                val bundle = Bundle()
                // When no account extra was passed, the ?. call skips the assignment and the
                // bundle carries null.
                activity.account?.password = weChatAuthService.getTrimmedText(activity.etForgotPwdEmail)
                bundle.putParcelable("account", activity.account)

                activity.startActivityFromLeft(SignUpSelectCountryActivity::class.java, bundle)

            } else if (activity.isNetworkAvailable()) {

                showProgressFor(activity, true)

                val password = weChatAuthService.getTrimmedText(activity.etForgotPwdEmail)

                // verification_code comes from the intent that opened the screen; when it is
                // missing, ResetPassword gets null.
                val bundle = activity.intent?.extras

                val verificationCode = bundle?.getString("verification_code")

                val resetPassword = ResetPassword(password, verificationCode)

                // Hands the ResetPassword to the view model; the result comes back through
                // getResetPasswordData, which is observed in onCreate.
                activity.mAccountViewModel.setResetPasswordData(resetPassword)
            } else {
                // On Android 10 (Q) and later the system internet-connectivity panel opens; older
                // versions only show an alert.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val panelIntent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                    activity.startActivity(panelIntent)
                } else {
                    activity.showAlert(activity.getString(R.string.alert_check_for_internet))
                }
            }
        }
    }
}
