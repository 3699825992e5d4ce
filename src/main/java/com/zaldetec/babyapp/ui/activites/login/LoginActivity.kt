/*
 * Runs the login screen: it checks the email and password fields, sends the credentials to the
 * account view model, and reacts to the profile result by saving the user id and babies and then
 * opening the next screen based on migration state. Both buttons use a LoginClickHandler, and the
 * sign-in result goes to a LoginResultObserver; these reach back into the activity through the
 * companion's static methods. The forceUpdateRequired flag is shared state: checkForceUpdate sets
 * it and attemptLogin refuses to submit while it is set. The progress spinner and the disabled
 * links stay in place from submission until the profile observer runs.
 */
package com.zaldetec.babyapp.ui.activites.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.zaldetec.babyapp.R

import app.graphql.UserProfileQuery as GetUserProfileQuery
import com.apollographql.apollo.api.Response
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.overview.AccountViewModel
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.babyList
import com.zaldetec.babyapp.overview.signInData
import com.zaldetec.babyapp.repository.BabyRepository
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.ForceUpdateActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.migration.MigrationAcitvity
import com.zaldetec.babyapp.ui.activites.migration.MigrationProgressActivity
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.BabyPreferences
import com.zaldetec.babyapp.util.FileCleaner
import com.zaldetec.babyapp.util.getAppVersionCode
import com.zaldetec.babyapp.util.getLanguageLocale
import com.zaldetec.babyapp.util.getLocaleCountry
import com.zaldetec.babyapp.util.getRemoteConfig
import com.zaldetec.babyapp.util.logInfoActivity
import app.baby.ContentType
import app.baby.TaskStatus as MigrationState
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity() {
    private lateinit var mAccountViewModel: AccountViewModel
    // Not private, so the companion's getNetworkViewModel can hand it to code outside the
    // activity.
    lateinit var mNetworkViewModel: BabyViewModel

    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }
    // Once set to true nothing in this class sets it back, so login stays blocked for the life of
    // the activity.
    private var forceUpdateRequired = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Both view models must exist before the listeners and observers below are registered,
        // because those read them.
        mAccountViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java)
        mNetworkViewModel = ViewModelProviders.of(this).get(BabyViewModel::class.java)

        // Both buttons share one handler class, told apart by its integer argument.
        btLoginForgotPwd.setOnClickListener(
            LoginClickHandler(0, this)
        )

        mbLogin.setOnClickListener(
            LoginClickHandler(1, this)
        )

        mAccountViewModel.signInData.observe(this, LoginResultObserver(this))
        // This runs for both success and error, so it always re-enables the two links that
        // attemptLogin disabled before submitting.
        mNetworkViewModel.babyList.observe(this, Observer { result ->
            btLoginForgotPwd.isEnabled = true
            tvLoginSignUp.isEnabled = true
            if (result is SyncSuccess<*>) {
                val response = result.response as Response<GetUserProfileQuery.Data>

                // save user id
                response.data?.user?.id.let {
                    AppPreferences.instance.edit {
                        // The value comes from let on a nullable chain, so a profile without a
                        // user id is passed through as null.
                        putString("user_id", it)
                    }
                }
                // save babies
                BabyPreferences.instance.saveBabies(response.data?.user?.baby)
                // A missing state at any level falls back to COMPLETED. For example, a profile
                // with no migrationStatus goes straight to the home screen.
                val migrationStatus = response.data?.user?.migrationStatus?.overallStatus?.state
                    ?: MigrationState.COMPLETED
                when (migrationStatus) {
                    MigrationState.TODO -> {
                        launchActivityWithClearStack(MigrationAcitvity::class.java)
                    }
                    MigrationState.COMPLETED -> {

                        FileCleaner.deleteUnselectedBabyFiles(this.cacheDir.path + "/diaper_img")
                        launchActivityWithClearStack(HomeActivity::class.java)
                    }
                    MigrationState.INPROGRESS -> {
                        launchActivityWithClearStack(MigrationProgressActivity::class.java)
                    }
                    MigrationState.REJECTED -> {
                        FileCleaner.deleteUnselectedBabyFiles(this.cacheDir.path + "/diaper_img")
                        launchActivityWithClearStack(HomeActivity::class.java)
                    }
                    else -> {
                        FileCleaner.deleteUnselectedBabyFiles(this.cacheDir.path + "/diaper_img")
                        launchActivityWithClearStack(HomeActivity::class.java)
                    }

                }

                // Called with no argument, showProgress hides the spinner and shows the login
                // button again. The three link requests below are sent after the next screen has
                // been launched, and their results are not read here.
                showProgress()
                BabyRepository.getLinkByCodes(
                    mapOf(
                        "country_code" to getLocaleCountry(),
                        "language_code" to getLanguageLocale(this@LoginActivity),
                        "link_type" to ContentType.RESOURCE
                    )
                )
                BabyRepository.getLinkByCodes(
                    mapOf(
                        "country_code" to getLocaleCountry(),
                        "language_code" to getLanguageLocale(this@LoginActivity),
                        "link_type" to ContentType.PUMP
                    )
                )
                BabyRepository.getLinkByCodes(
                    mapOf(
                        "country_code" to getLocaleCountry(),
                        "language_code" to getLanguageLocale(this@LoginActivity),
                        "link_type" to ContentType.TUTORIAL
                    )
                )
            }
            else if (result is SyncError) {
                // The error path only restores the button and shows a generic alert, so the user
                // can try again.
                showProgress()
                showErrorDialog(getString(R.string.some_thing_wrong_alert))
            }
        })
        etEmail.addTextChangedListener(emailPasswordWatcher)
        etPassword.addTextChangedListener(emailPasswordWatcher)

        try {
            val signUpTextView = tvLoginSignUp
            // This is the character position in the sign-up text where the colour changes, chosen
            // by language code.
            val indexToStartFrom = when (getString(R.string.language_split_code)) {
                "fr" -> 27
                "es" -> 23
                "zh" -> 7
                else -> 22
            }
            val wordtoSpan = SpannableString(tvLoginSignUp.text.toString())
            // With the default of 22, characters 0 to 21 get the backArrow colour and characters
            // 23 to the end get the accent colour. The character at 22 is covered by neither
            // colour span, but it is inside the clickable span.
            wordtoSpan.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(signUpTextView.context, R.color.backArrow)),
                0,
                indexToStartFrom,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            wordtoSpan.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        signUpTextView.context,
                        R.color.colorAccent
                    )
                ), indexToStartFrom + 1, wordtoSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The sign-up span runs from the split index to the end, so only the second part of
            // the text responds to taps.
            wordtoSpan.setSpan(
                SignUpLinkSpan(this),
                indexToStartFrom,
                wordtoSpan.toString().length,
                0
            )
            // Without this movement method, spans in the text would not receive touch events.
            signUpTextView.movementMethod = LinkMovementMethod.getInstance()
            signUpTextView.text = wordtoSpan
        } catch (e: Exception) {
            e.printStackTrace()
        }
        etPassword.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Done or Next on the password keyboard goes through the same path as tapping the
                // login button.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    hideKeyboard()
                    mbLogin.performClick()
                }
                // Returning true consumes every editor action, including ones that are not Done or
                // Next.
                return true
            }
        })

        etEmail.requestFocus()

    }

    // Clears a field's error as soon as the user edits that field again.
    private val emailPasswordWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The Editable that changed is matched to its field by comparing its hash code with
            // the hash code of each field's current text.
            when (s?.hashCode()) {
                etEmail.text?.hashCode() ->
                    if (tilEmail.isErrorEnabled)
                        tilEmail.isErrorEnabled = false

                etPassword.text?.hashCode() ->
                    if (tilPassword.isErrorEnabled)
                        tilPassword.isErrorEnabled = false
                else -> {
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the screen started with this request code returns anything other than RESULT_OK, the
        // login screen closes.
        if (requestCode == 1211) {
            if (resultCode != Activity.RESULT_OK) {
                finish()
            }
        }
    }

    fun checkForceUpdate() {
        val remoteConfig = getRemoteConfig()

        // The fetch finishes asynchronously and its listener only logs. The reads below do not
        // wait for it, so they use whatever values are active at the time of the call.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            logInfoActivity(
                this@LoginActivity,
                "config fetched ${task.isSuccessful}"
            )
        }

        val updateVersionCode = remoteConfig.getLong("android_force_update_version")
        val isForceUpdate = remoteConfig.getBoolean("android_show_force_update_screen")
        // Both conditions must hold. For example, with a remote version of 120, an app version of
        // 115 and the flag set to true, login is blocked and the force-update screen replaces the
        // whole stack.
        if (updateVersionCode > getAppVersionCode(this) && isForceUpdate) {
            forceUpdateRequired = true
            launchActivityWithClearStack(ForceUpdateActivity::class.java)
        }
    }

    // The checks run in order and only the first failure is reported. For example, if both fields
    // are empty, only the email error is shown.
    fun attemptLogin() {
        // Check for a valid email address.
        if (weChatAuthService.getText(etEmail).isEmpty()) {
            tilEmail.error = getString(R.string.error_enter_email_address)
        } else if (!weChatAuthService.isValidEmail(etEmail)) {
            tilEmail.error = getString(R.string.error_enter_valid_email)
        } else if (weChatAuthService.getText(etPassword).isEmpty()) {
            tilPassword.error = getString(R.string.error_login_pwd_empty)
        } else if (forceUpdateRequired) {
            weChatAuthService.showToast(this, getString(R.string.toast_newversion_text))
        } else {
                // Hiding the keyboard, showing the spinner and disabling the links all happen
                // before the request is sent. The babyList observer turns the links back on.
                if (isNetworkAvailable()) {
                    hideKeyboard()
                    showProgress(true)
                    btLoginForgotPwd.isEnabled = false
                    tvLoginSignUp.isEnabled = false
                    mAccountViewModel.setSignInData(
                        mapOf(
                            "username" to weChatAuthService.getText(etEmail),
                            "password" to weChatAuthService.getText(etPassword)
                        )
                    )
                } else {
                    // On API level 29 and above, the system internet connectivity panel opens
                    // instead of the alert dialog.
                    if (android.os.Build.VERSION.SDK_INT >= 29) {
                        // this works for Android 29 and up
                        @Suppress("DEPRECATION")
                        startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                    } else {
                        showErrorDialog(getString(R.string.alert_check_for_internet))
                    }

                }
        }
    }

    // The spinner and the login button are always shown one at a time, so the button cannot be
    // tapped while a request is showing progress.
    fun showProgress(show: Boolean = false) {
        pbWaiting.visibility = if (show) View.VISIBLE else View.GONE
        mbLogin.visibility = if (show) View.GONE else View.VISIBLE
    }

    /** The ways in for the result observer and the button handler (Java: static methods). */
    companion object {
        /**
         * Unlike the two methods below, this one has no JvmStatic annotation, so Java callers
         * reach it through the Companion object.
         */
        fun getNetworkViewModel(activity: LoginActivity): BabyViewModel = activity.mNetworkViewModel

        @JvmStatic
        fun checkForceUpdate(activity: LoginActivity) = activity.checkForceUpdate()

        @JvmStatic
        fun attemptLogin(activity: LoginActivity) = activity.attemptLogin()
    }
}
