/*
 * Collects an email for a password reset, checks it, and asks the account view model to start the
 * reset when a network is available. A Next click, or Done or Next on the keyboard, reaches the
 * static onNextClicked through a listener. The view model's result goes to ResetResultObserver,
 * which clears the loading state through setLoading. Typing in the email field clears any error
 * shown.
 */
package com.zaldetec.babyapp.ui.activites.forgot_password

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.overview.AccountViewModel
import com.zaldetec.babyapp.overview.passwordCodeGenData
import com.zaldetec.babyapp.ui.activites.BaseActivity

class ForgotPasswordActivity : BaseActivity() {

    /**
     * Set in onCreate, and onNextClicked reads it, so that method must not run before onCreate.
     */
    private lateinit var mAccountViewModel: AccountViewModel
    companion object {
        @JvmStatic
        fun setLoading(activity: ForgotPasswordActivity, loading: Boolean) = activity.showLoading(loading)
        @JvmStatic
        fun onNextClicked(activity: ForgotPasswordActivity) {
            val email = activity.findViewById<TextInputEditText>(R.id.etForgotPwdEmail)?.textValue()
            if(email?.isEmpty() == true)
                activity.findViewById<TextInputLayout>(R.id.tilForgotPwdEmail)?.error = activity.getString(R.string.error_enter_email_address)
            else if (activity.findViewById<TextInputEditText>(R.id.etForgotPwdEmail)?.isValidEmail() == false)
                activity.findViewById<TextInputLayout>(R.id.tilForgotPwdEmail)?.error = activity.getString(R.string.error_enter_valid_email)
            else {
                // Loading is shown first, so the Next button stays hidden until the observer hides
                // the progress bar again.
                if (activity.isNetworkAvailable()) {
                    activity.showLoading(true)
                    activity.mAccountViewModel.setPasswordCodeGenData(activity.findViewById<TextInputEditText>(R.id.etForgotPwdEmail)?.textValue())
                } else if (Build.VERSION.SDK_INT >= 29)
                    activity.startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                else
                    activity.showAlert(activity.getString(R.string.alert_check_for_internet))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        setupToolbar(findViewById(R.id.toolbar))
        mAccountViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java)
        findViewById<TextInputEditText>(R.id.etForgotPwdEmail)?.addTextChangedListener(emailWatcher)
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).setNavigationOnClickListener(ForgotPasswordBackListener(this))
        findViewById<MaterialButton>(R.id.mbForgotPwdNext)?.setOnClickListener(ForgotPasswordNextListener(this))
        // Bound to this activity's lifecycle, so results are delivered only while it is started.
        mAccountViewModel.passwordCodeGenData.observe(this, ResetResultObserver(this))
        // Returning true consumes every editor action, not only Done and Next.
        findViewById<TextInputEditText>(R.id.etForgotPwdEmail)?.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT)
                findViewById<MaterialButton>(R.id.mbForgotPwdNext)?.performClick()
            true
        }
    }

    /**
     * Swaps the progress bar and the Next button so that exactly one of them is visible.
     */
    private fun showLoading(loading: Boolean) {
        findViewById<ProgressBar>(R.id.pbWaiting)?.visibility = if(loading) View.VISIBLE else View.GONE
        findViewById<MaterialButton>(R.id.mbForgotPwdNext)?.visibility = if(loading) View.GONE else View.VISIBLE
    }

    private inner class EmailTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Compares the hash codes of the edited text and the field's current text. Only on a
            // match is an enabled error cleared.
            if (s?.hashCode() == findViewById<TextInputEditText>(R.id.etForgotPwdEmail)?.text?.hashCode()) {
                if (findViewById<TextInputLayout>(R.id.tilForgotPwdEmail)?.isErrorEnabled == true) {
                    findViewById<TextInputLayout>(R.id.tilForgotPwdEmail)?.isErrorEnabled = false
                }
            }
        }
    }
    /**
     * Set when the instance is built, before onCreate adds it to the field.
     */
    private val emailWatcher = EmailTextWatcher()
}
