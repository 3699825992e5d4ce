/*
 * Collects the sign-up email, checks it, and passes it on to the password screen. onCreate wires
 * the toolbar, the submit button, the keyboard action and a text watcher. It also builds the
 * "already have an account" text with a clickable login link. Pressing the button, or Done or Next
 * on the keyboard, runs validateAndProceed. That method either sets an error on the email layout
 * or starts ChangePasswordActivity with the account bundle. Any later edit to the field runs
 * EmailTextWatcher, which clears that error again.
 */
package com.zaldetec.babyapp.ui.activites.signup

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.data.CreateAccount
import com.zaldetec.babyapp.repository.AuthRepository
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.login.LoginActivity
import com.zaldetec.babyapp.ui.activites.profile.ChangePasswordActivity
import java.util.Locale

class SignUpEmailActivity : BaseActivity() {

    private val loginLinkSpan = EmailLinkSpan()
    private val emailWatcher = EmailTextWatcher()

    /**
     * Tapping the span opens LoginActivity through launchActivityWithClearStack. It is drawn in
     * the link colour without an underline, so it reads as a link inside plain text.
     */
    inner class EmailLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            launchActivityWithClearStack(LoginActivity::class.java)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    inner class EmailTextWatcher : TextWatcher {
        /**
         * The watcher is attached to the email field only. It turns the error off after any edit,
         * so a message set by validateAndProceed stays visible until the user types again.
         */
        override fun afterTextChanged(editable: Editable?) {
            // Only react to edits of the email field's own text
            val currentHashCode = editable?.hashCode()
            if (currentHashCode == findViewById<TextInputEditText>(R.id.etSignUpEmail).text?.hashCode()) {
                // Turning error display off also removes the message. The next error assignment in
                // validateAndProceed shows it again.
                if (findViewById<TextInputLayout>(R.id.tilSignUpEmail).isErrorEnabled) {
                    findViewById<TextInputLayout>(R.id.tilSignUpEmail).isErrorEnabled = false
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up_email)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)
        toolbar.setNavigationOnClickListener(EmailBackClickListener(this))

        findViewById<MaterialButton>(R.id.mbSignUpNext).setOnClickListener(EmailSubmitClickListener(this))
        findViewById<TextInputEditText>(R.id.etSignUpEmail).addTextChangedListener(emailWatcher)

        // Character range of the login link inside the localized text
        val (linkStartIndex, linkEndIndex) = when (getString(R.string.language_split_code)) {
            "es" -> Pair(23, 30)
            "fr" -> Pair(44, 58)
            "zh" -> Pair(23, 26)
            else -> Pair(42, 47)
        }

        // The span indices are fixed per language code. For "zh" the span covers characters 23 to
        // 25, because the end index 26 is exclusive.
        val linkSpannableString = SpannableString(getString(R.string.sign_up_already_have_an_acc))
        try {
            // If the localized string is shorter than the chosen end index, setSpan throws. The
            // exception is caught and printed, so the text still appears, only without a link.
            linkSpannableString.setSpan(loginLinkSpan, linkStartIndex, linkEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        findViewById<TextView>(R.id.tvSignUpLogin).text = linkSpannableString
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the link text
        // would not respond.
        findViewById<TextView>(R.id.tvSignUpLogin).movementMethod = LinkMovementMethod.getInstance()

        findViewById<TextInputEditText>(R.id.etSignUpEmail).requestFocus()

        // Done and Next submit through the button, so both paths run the same check. Returning
        // true for every action consumes it, so the keyboard's default handling never runs.
        findViewById<TextInputEditText>(R.id.etSignUpEmail).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                findViewById<MaterialButton>(R.id.mbSignUpNext).performClick()
            }
            return@setOnEditorActionListener true
        }
        AuthRepository.fetchData()
    }

    /** The submit button's check and next step (see the companion's validateAndProceed). */
    fun validateAndProceed() = Companion.validateAndProceed(this)

    companion object {
        // The checks run in order. Empty text sets the "enter email" error. Text that fails
        // weChatAuthService.isValidEmail sets the "valid email" error. Only text that passes both
        // moves on.
        fun validateAndProceed(context: SignUpEmailActivity) {

            if (weChatAuthService.getText(context.findViewById<TextInputEditText>(R.id.etSignUpEmail)).isEmpty()) {
                context.findViewById<TextInputLayout>(R.id.tilSignUpEmail).error = context.getString(R.string.error_enter_email_address)
            } else if (!weChatAuthService.isValidEmail(context.findViewById<TextInputEditText>(R.id.etSignUpEmail))) {
                context.findViewById<TextInputLayout>(R.id.tilSignUpEmail).error = context.getString(R.string.error_enter_valid_email)
            } else {
                val bundle = Bundle()
                // The email is lowercased without locale rules before it is passed on, so case
                // differences never reach account creation.
                bundle.putParcelable("account", CreateAccount(weChatAuthService.getText(context.findViewById<TextInputEditText>(R.id.etSignUpEmail)).lowercase(Locale.ROOT)))
                // "fromSignUp" is set to true here, and "account" holds the CreateAccount built
                // from the email.
                bundle.putBoolean("fromSignUp", true)
                context.startActivityFromLeft(ChangePasswordActivity::class.java, bundle)
            }
        }
    }
}
