/*
 * Runs the change-password screen, which has two password fields, a live checklist of five rules
 * for the new password, and a Done button that validates and submits the change. Each edit to the
 * new field calls updatePasswordRules, which colours every rule row and sets its icon to a right
 * or wrong mark through colorRuleIcon. Submitting goes through submitPasswordChange. It stops at
 * the first failed check; otherwise it hands the old and new passwords to the AccountViewModel,
 * whose change-password data onCreate observes. onCreate must run first, since it creates the view
 * model and attaches every listener.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes

import androidx.lifecycle.ViewModelProviders

import cn.zaldetec.babyapp.R

import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.overview.AccountViewModel
import com.zaldetec.babyapp.ui.activites.BaseActivity

import kotlinx.android.synthetic.main.activity_reset_password.*

class ResetPasswordActivity : BaseActivity() {

    companion object {

        /**
         * Checks the new password against five independent rules: no space, an uppercase A–Z
         * letter, a digit, one of @$!%*?&#, and a length of 8 to 20. For example "Abc12345" passes
         * every rule except the special-character one. A rule that is met gets the green colour
         * and the right mark; one that is not gets the error colour and the wrong mark.
         */
        @JvmStatic
        fun updatePasswordRules(activity: ResetPasswordActivity, constraintPassPrint: CharSequence?) {
            // A null input becomes the text "null", so it is checked as four lowercase letters.
            val pass = constraintPassPrint.toString()

            // Space
            if (!pass.contains(" ")) {
                activity.colorRuleIcon(R.color.password_text_green, activity.rst_change_pw_spaces, R.id.space_icon).setImageResource(R.drawable.ic_icon_copy_right)
            } else {
                activity.colorRuleIcon(R.color.password_validation_error, activity.rst_change_pw_spaces, R.id.space_icon).setImageResource(R.drawable.ic_icon_copy_wrong)
            }

            // Letters
            if (".*[A-Z].*".toRegex().matches(pass)) {
                activity.colorRuleIcon(R.color.password_text_green, activity.rst_change_pw_letters, R.id.letters_icon).setImageResource(R.drawable.ic_icon_copy_right)
            } else {
                activity.colorRuleIcon(R.color.password_validation_error, activity.rst_change_pw_letters, R.id.letters_icon).setImageResource(R.drawable.ic_icon_copy_wrong)
            }

            // Numbers
            if (".*[0-9].*".toRegex().matches(pass)) {
                activity.colorRuleIcon(R.color.password_text_green, activity.rst_change_pw_numbers, R.id.numbers_icon).setImageResource(R.drawable.ic_icon_copy_right)
            } else {
                activity.colorRuleIcon(R.color.password_validation_error, activity.rst_change_pw_numbers, R.id.numbers_icon).setImageResource(R.drawable.ic_icon_copy_wrong)
            }

            // Characters
            if (".*[@$!%*?&#].*".toRegex().matches(pass)) {
                activity.colorRuleIcon(R.color.password_text_green, activity.rst_change_pw_charaters, R.id.characters_icon).setImageResource(R.drawable.ic_icon_copy_right)
            } else {
                activity.colorRuleIcon(R.color.password_validation_error, activity.rst_change_pw_charaters, R.id.characters_icon).setImageResource(R.drawable.ic_icon_copy_wrong)
            }

            // Limit
            when {
                // The range is inclusive, so 8 and 20 characters pass, while 7 or 21 fail.
                pass.length !in 8..20 -> activity.colorRuleIcon(R.color.password_validation_error, activity.rst_change_pw_limit, R.id.limit_icon).setImageResource(R.drawable.ic_icon_copy_wrong)
                else -> activity.colorRuleIcon(R.color.password_text_green, activity.rst_change_pw_limit, R.id.limit_icon).setImageResource(R.drawable.ic_icon_copy_right)
            }
        }

        /**
         * Checks in a fixed order and reports only the first problem, on its own field: empty old
         * password, old password failing isMatch, empty new password, then new password failing
         * isMatch. Both texts are sent only when every check passes and the network is up. With no
         * network, Android 10 and later open the system connectivity panel and older versions show
         * an alert.
         */
        @JvmStatic
        fun submitPasswordChange(activity: ResetPasswordActivity) {
            activity.apply {
                when {
                    (weChatAuthService.textOf(etResetPwdOld).isEmpty()) -> tilChangePwdOld.error = getString(R.string.error_enter_password)
                    (!weChatAuthService.isMatch(etResetPwdOld)) -> tilChangePwdOld.error = getString(R.string.alert_current_pwd_incorrect)
                    (weChatAuthService.textOf(etResetPwdNew).isEmpty()) -> tilChangePwdNew.error = getString(R.string.error_new_pwd_empty)
                    (!weChatAuthService.isMatch(etResetPwdNew)) -> tilChangePwdNew.error = getString(R.string.error_pwd_do_not_match)
                    isNetworkAvailable() -> {
                        val params = mapOf(
                            "old_password" to weChatAuthService.textOf(etResetPwdOld),
                            "new_password" to weChatAuthService.textOf(etResetPwdNew)
                        )
                        // Swaps the Done button for the progress indicator before the request goes
                        // to the view model.
                        mbResetPwdDone.visibility = View.GONE
                        pbWaiting.visibility = View.VISIBLE
                        mAccountViewModel.setChangePasswordData(params)
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                    else -> showAlert(activity.getString(R.string.alert_check_for_internet))
                }
            }
        }

        /**
         * Sets all five rule rows back to the neutral subtitle colour and the same neutral icon,
         * which clears any right or wrong marks.
         */
        @JvmStatic
        fun resetPasswordRules(activity: ResetPasswordActivity) {
            activity.apply {
                colorRuleIcon(R.color.subTitle, rst_change_pw_spaces, R.id.space_icon).setImageResource(R.drawable.ic_save)
                colorRuleIcon(R.color.subTitle, rst_change_pw_letters, R.id.letters_icon).setImageResource(R.drawable.ic_save)
                colorRuleIcon(R.color.subTitle, rst_change_pw_numbers, R.id.numbers_icon).setImageResource(R.drawable.ic_save)
                colorRuleIcon(R.color.subTitle, rst_change_pw_charaters, R.id.characters_icon).setImageResource(R.drawable.ic_save)
                colorRuleIcon(R.color.subTitle, rst_change_pw_limit, R.id.limit_icon).setImageResource(R.drawable.ic_save)
            }
        }
    }

    // Assigned in onCreate and read by submitPasswordChange, so submitting must not happen before
    // onCreate.
    private lateinit var mAccountViewModel: AccountViewModel

    // Attached to the old-password field. It only clears error messages and leaves the rule
    // checklist alone.
    private val oldPasswordWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Finds the edited field by comparing the hash code of the edited text with each
            // field's text, then turns off that field's error so a corrected entry loses its stale
            // message. If neither field matches, nothing happens.
            when (s?.hashCode()) {
                etResetPwdOld.text?.hashCode() -> if (tilChangePwdOld.isErrorEnabled) tilChangePwdOld.isErrorEnabled = false
                etResetPwdNew.text?.hashCode() -> if (tilChangePwdNew.isErrorEnabled) tilChangePwdNew.isErrorEnabled = false
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    // Attached to the new-password field. Like the old-field watcher it clears errors, and it also
    // re-runs the rule checklist on every change.
    private val newPasswordWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            when (s?.hashCode()) {
                etResetPwdOld.text?.hashCode() -> if (tilChangePwdOld.isErrorEnabled) tilChangePwdOld.isErrorEnabled = false
                etResetPwdNew.text?.hashCode() -> if (tilChangePwdNew.isErrorEnabled) tilChangePwdNew.isErrorEnabled = false
            }
        }

        // Called before afterTextChanged for the same edit, with s already holding the full new
        // text.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            ResetPasswordActivity.updatePasswordRules(this@ResetPasswordActivity, s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)

        // The view model is scoped to this activity, so it survives configuration changes such as
        // rotation.
        mAccountViewModel = ViewModelProviders.of(this)[AccountViewModel::class.java]

        setupToolbar(
            toolbar,
            centerTitle = true,
            title = getString(R.string.toolbar_title_change_password)
        )
        // The toolbar's back arrow and the Done button each use a separate listener object that
        // holds this activity.
        toolbar.setNavigationOnClickListener(BackClickListener(this))

        etResetPwdOld.addTextChangedListener(oldPasswordWatcher)
        etResetPwdNew.addTextChangedListener(newPasswordWatcher)

        // Submit password
        mbResetPwdDone.setOnClickListener(ResetPasswordClickListener(this))
        // Each field gets its own focus listener, told apart by the index passed first.
        etResetPwdOld.onFocusChangeListener = ResetPasswordFocusListener(0, this)
        etResetPwdNew.onFocusChangeListener = ResetPasswordFocusListener(1, this)

        with(mAccountViewModel) {
            // Results of the change request go to ResetPasswordObserver, which is bound to this
            // activity's lifecycle.
            getChangePasswordData().observe(this@ResetPasswordActivity, ResetPasswordObserver(this@ResetPasswordActivity))
        }
    }

    /**
     * Colours the text of one password rule (the text views in its row) and hands back the rule's
     * icon (the view [iconId] in the row), which the caller sets to the matching mark.
     */
    internal fun colorRuleIcon(@ColorRes color: Int, ruleRow: ViewGroup, @IdRes iconId: Int): ImageView {
        // Only direct children are coloured, so a TextView nested deeper in the row keeps its
        // colour.
        for (index in 0 until ruleRow.childCount) {
            (ruleRow.getChildAt(index) as? TextView)?.setTextColor(getColor(color))
        }
        // findViewById searches the row's whole subtree, so the icon may be nested. The caller
        // then calls setImageResource on the returned view.
        return ruleRow.findViewById(iconId)
    }

    /** Checks the form and sends the password change (the Done button). */
    internal fun submitPasswordChange() = submitPasswordChange(this)
}
