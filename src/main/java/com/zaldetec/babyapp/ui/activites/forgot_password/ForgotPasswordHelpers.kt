/*
 * Gives the forgot-password screen field and toast helpers under its own names, each delegating to
 * weChatAuthService.
 */
package com.zaldetec.babyapp.ui.activites.forgot_password

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import com.zaldetec.babyapp.RestApi.weChatAuthService

/*
 * The names the forgot-password screen uses for the shared field and toast helpers.
 */

/** The field's text as typed. */
internal fun TextView.textValue(): String = weChatAuthService.getText(this)

/** Whether the field holds an e-mail address. */
internal fun TextView.isValidEmail(): Boolean = weChatAuthService.isValidEmail(this)

/**
 * Shows message as a toast, short unless another duration is given.
 */
internal fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) =
    weChatAuthService.showToast(this, message, duration)
