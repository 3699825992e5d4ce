/*
 * Drives a six-field verification-code screen. Each field moves focus forward when it gets a digit
 * and back when delete is pressed in an empty field, and filling the sixth can fire the next
 * button. onCreate reads flags, the email and the password from the launching intent's extras. It
 * then wires listeners on all six fields and hands LiveData results and clicks to observer and
 * listener objects built with this activity. Those objects reach private state through the
 * companion accessors and the public methods, which work only after onCreate has set the view
 * models.
 */
package com.zaldetec.babyapp.ui.activites.common

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.overview.AccountViewModel
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.babyList
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.login.LoginActivity
import com.zaldetec.babyapp.util.AnalyticsHelper
import kotlinx.android.synthetic.main.activity_verification_code.*
import java.util.Locale

class VerificationCodeActivity : BaseActivity() {

    /**
     * Each flag is read once, on first use, from the launching intent. Missing extras give null
     * and a missing key gives false. Callers compare with == true, so both count as false.
     */
    private val reConfirmEmail by lazy { intent?.extras?.getBoolean("re_confirm_email") }
    private val userNotConfirmed by lazy { intent?.extras?.getBoolean("user_not_confirmed") }
    private val userFromPassword by lazy { intent?.extras?.getBoolean("user_from_pwd") }

    /**
     * Missing strings fall back to empty, so the alert text and the sign-in request never get
     * null.
     */
    private val signUpEmail by lazy { intent?.extras?.getString("sign_up_email") ?: "" }
    private val userPassword by lazy { intent?.extras?.getString("user_password") ?: "" }

    /**
     * Buffer for the entered code. Here only resetState touches it, by clearing it; other code
     * gets it through getCodeDigits.
     */
    private val codeDigits = StringBuilder()

    private lateinit var accountViewModel: AccountViewModel
    /**
     * Not private, unlike accountViewModel, but like it set only in onCreate, so reading it
     * earlier throws.
     */
    lateinit var networkViewModel: BabyViewModel

    /**
     * Runs for five seconds. onTick does nothing, so only onFinish matters: it enables the resend
     * link at full opacity.
     */
    private val resendTimer = object : CountDownTimer(5000, 1) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            setResendState(true, 1f)
        }
    }

    /**
     * On any focus change, gained or lost, puts the caret after the field's text so a new digit
     * lands at the end; the focus flag b is not checked.
     */
    private val focusListener = View.OnFocusChangeListener { view, b ->
        when(view.id)   {
            R.id.etOne -> moveCursorToEnd(etOne)
            R.id.etTwo -> moveCursorToEnd(etTwo)
            R.id.etThree -> moveCursorToEnd(etThree)
            R.id.etFour -> moveCursorToEnd(etFour)
            R.id.etFive -> moveCursorToEnd(etFive)
            R.id.etSix -> moveCursorToEnd(etSix)
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // Empty text, as after a delete or resetState, moves no focus, so clearing fields never
        // makes focus jump forward.
        override fun afterTextChanged(editable: Editable?) {
            if(editable != null && editable.isNotEmpty()) {
                // Identify the edited field by its text and move focus to the next one
                val inputStringHashCode = editable.hashCode()
                when {
                    inputStringHashCode == etOne.text?.hashCode() -> {
                        etTwo.requestFocus()
                    }
                    inputStringHashCode == etTwo.text?.hashCode() -> {
                        etThree.requestFocus()
                    }
                    inputStringHashCode == etThree.text?.hashCode() -> {
                        etFour.requestFocus()
                    }
                    inputStringHashCode == etFour.text?.hashCode() -> {
                        etFive.requestFocus()
                    }
                    inputStringHashCode == etFive.text?.hashCode() -> {
                        etSix.requestFocus()
                    }
                    inputStringHashCode == etSix.text?.hashCode() -> {
                        // Only when the last field changes and weChatAuthService.isValid accepts
                        // it does the next button's click listener run, without a tap.
                        if(weChatAuthService.isValid(etSix))
                            mbVerifyCodeNext.performClick()
                    }
                }
            }
        }
    }

    // On delete in an empty field, step back to the previous one
    private val keyListener = View.OnKeyListener { view: View?, keyCode: Int, keyEvent ->
        if(keyCode == KeyEvent.KEYCODE_DEL) {
            // etOne has no earlier field, so a delete there only does its normal edit.
            when(view?.id) {
                R.id.etSix -> {
                    moveFocusIfEmpty(etSix, etFive)
                }
                R.id.etFive -> {
                    moveFocusIfEmpty(etFive, etFour)
                }
                R.id.etFour -> {
                    moveFocusIfEmpty(etFour, etThree)
                }
                R.id.etThree -> {
                    moveFocusIfEmpty(etThree, etTwo)
                }
                R.id.etTwo -> {
                    moveFocusIfEmpty(etTwo, etOne)
                }
            }
        }
        // Returning false leaves the key event unconsumed, so the field still handles the delete
        // itself.
        false
    }

    /**
     * Back goes through navigateBack so the failure event is logged and the re-confirm flow
     * returns to login.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_code)
        setupToolbar(toolbar)

        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java)
        networkViewModel = ViewModelProviders.of(this).get(BabyViewModel::class.java)

        // In the re-confirm flow the button reads as sign-up and the progress bar shows full. Only
        // in this flow is the confirm-sign-up result observed.
        if(reConfirmEmail == true) {
            mbVerifyCodeNext.text = getString(R.string.sign_up)
            pbVerification.progress = 100
            accountViewModel.getConfirmSignUpData().observe(this, VerifyAccountObserver<Any>(this))
        }

        if(userNotConfirmed == true) {
            // For an unconfirmed user a resend is requested at once with the stored email; its
            // result goes to the ResendCodeObserver registered further down.
            accountViewModel.setResendSignUpCodeData(signUpEmail)
        }

        // All six fields share the same three listeners, which tell fields apart by view id or, in
        // the text watcher, by text hash.
        etOne.apply {
            onFocusChangeListener = focusListener
            addTextChangedListener(textWatcher)
            setOnKeyListener(this@VerificationCodeActivity.keyListener)
        }

        etTwo.apply {
            onFocusChangeListener = focusListener
            addTextChangedListener(textWatcher)
            setOnKeyListener(this@VerificationCodeActivity.keyListener)
        }

        etThree.apply {
            onFocusChangeListener = focusListener
            addTextChangedListener(textWatcher)
            setOnKeyListener(this@VerificationCodeActivity.keyListener)
        }

        etFour.apply {
            onFocusChangeListener = focusListener
            addTextChangedListener(textWatcher)
            setOnKeyListener(this@VerificationCodeActivity.keyListener)
        }

        etFive.apply {
            onFocusChangeListener = focusListener
            addTextChangedListener(textWatcher)
            setOnKeyListener(this@VerificationCodeActivity.keyListener)
        }

        etSix.apply {
            onFocusChangeListener = focusListener
            addTextChangedListener(textWatcher)
            setOnKeyListener(this@VerificationCodeActivity.keyListener)
        }

        // Every observer and listener gets this activity and acts through its public methods and
        // companion accessors. The two VerificationClickListener instances differ only in their
        // first argument: 0 for the next button, 1 for the resend link.
        accountViewModel.getSignInData().observe(this, SignInResultObserver(this))
        accountViewModel.getResendSignUpCodeData().observe(this, ResendCodeObserver<Any>(this))
        accountViewModel.getVerificationCodeData().observe(this, ForgotPasswordObserver<Any>(this))
        networkViewModel.babyList.observe(this, MigrationStateObserver(this))
        toolbar.setNavigationOnClickListener(VerificationClickListener2(this))
        mbVerifyCodeNext.setOnClickListener(VerificationClickListener(0, this))
        tvVerifyResend.setOnClickListener(VerificationClickListener(1, this))
    }

    override fun onStart() {
        super.onStart()
        tvVerifyAlert.text = getString(R.string.verification_code_send, signUpEmail)
        // The timer starts with the screen; onStop cancels it, so after a stop the countdown
        // restarts when the screen returns.
        resendTimer.start()
    }

    override fun onStop() {
        super.onStop()
        resendTimer.cancel()
    }

    /**
     * Sends a sign-in with the intent's email and password plus the default locale's country and
     * language, upper-cased. For example, locale en_US gives countryCode US and languageCode EN.
     * The spinner stays in place of the button until something calls showProgress(false).
     */
    fun submitVerification() {
        if(isNetworkAvailable()) {
            showProgress(true)
            accountViewModel.setSignInData(mapOf(
                "username" to signUpEmail,
                "password" to userPassword,
                "custom:countryCode" to Locale.getDefault().country.toUpperCase(Locale.ROOT),
                "custom:languageCode" to Locale.getDefault().language.toUpperCase(Locale.ROOT)
            ))
        } else {
            // Android 10 and later open the system connectivity panel; older versions show an
            // alert instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val panelIntent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                startActivity(panelIntent)
            } else {
                showAlert(getString(R.string.alert_check_for_internet))
            }
        }
    }

    /**
     * Logs the failed-verification event on every exit. In the re-confirm flow it restarts at
     * login with a cleared stack and a left-to-right animation; otherwise it does the normal back.
     */
    fun navigateBack() {

        AnalyticsHelper.instance.withFirebaseAnalytics {
            logEvent("user_email_verify_failed", null)
        }

        if(reConfirmEmail == true) {
            launchActivityWithClearStack(LoginActivity::class.java)
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Spinner and next button swap visibility, so the button can't be pressed while a request is
     * pending. The default false brings the button back.
     */
    fun showProgress(boolean: Boolean = false) {
        pbWaiting.visibility = if(boolean) View.VISIBLE else View.GONE
        mbVerifyCodeNext.visibility = if(boolean) View.GONE else View.VISIBLE
    }

    private fun moveCursorToEnd(editText: EditText) {
        editText.setSelection(weChatAuthService.getInputText(editText).length)
    }

    private fun moveFocusIfEmpty(editText: EditText, previousEditText: EditText) {
        // Focus moves back only when the field is already empty, so a delete in a field that still
        // holds a digit keeps focus there.
        if(weChatAuthService.getInputText(editText).length == 0)
            previousEditText.requestFocus()
    }

    /**
     * The defaults give the disabled, half-transparent look; the timer's onFinish passes true and
     * 1f to enable it.
     */
    fun setResendState(isEnabled: Boolean = false, alpha: Float =  0.5f) {
        tvVerifyResend?.isEnabled = isEnabled
        tvVerifyResend?.alpha = alpha
    }

    /** The countdown that re-enables "resend" a few seconds after a code was sent. */
    @JvmName("resendCountdown")
    fun getResendTimer(): CountDownTimer = resendTimer

    /** Whether the screen was opened to verify the account from the password screen ("user_from_pwd"). */
    @JvmName("isUserFromPassword")
    fun getUserFromPassword(): Boolean? = userFromPassword

    /** Opens [activity] with [data] as its extras. */
    fun openActivity(activity: Class<*>, data: Bundle?) {
        startActivityFromLeft(activity, data)
    }

    /** Clears the entered code, so the user can type (or ask for) a new one. */
    fun resetState() {
        // The buffer is cleared before the fields. Each cleared field is empty, so the text
        // watcher moves no focus, and focus is then put on the first field directly.
        codeDigits.setLength(0)
        etOne.setText("")
        etTwo.setText("")
        etThree.setText("")
        etFour.setText("")
        etFive.setText("")
        etSix.setText("")
        etOne.requestFocus()
    }

    /** The screen's state as the Java click listener reads and changes it. */
    companion object {
        @JvmStatic
        fun getReConfirmEmail(activity: VerificationCodeActivity): Boolean? = activity.reConfirmEmail

        @JvmStatic
        fun getAccountViewModel(activity: VerificationCodeActivity): AccountViewModel = activity.accountViewModel

        @JvmStatic
        fun getSignUpEmail(activity: VerificationCodeActivity): String = activity.signUpEmail

        /**
         * Returns the builder itself, so a caller's appends change this screen's buffer and
         * resetState clears what the caller built.
         */
        @JvmStatic
        fun getCodeDigits(activity: VerificationCodeActivity): StringBuilder = activity.codeDigits

        @JvmStatic
        fun showProgress(activity: VerificationCodeActivity, show: Boolean) = activity.showProgress(show)

        /**
         * [setResendState] with a defaults mask: bit 0 set leaves isEnabled at its default (false),
         * bit 1 set leaves alpha at its default (0.5).
         */
        @JvmStatic
        fun setResendState(activity: VerificationCodeActivity, isEnabled: Boolean, alpha: Float, mask: Int) =
            activity.setResendState(
                if (mask and 1 == 0) isEnabled else false,
                if (mask and 2 == 0) alpha else 0.5f
            )
    }
}
