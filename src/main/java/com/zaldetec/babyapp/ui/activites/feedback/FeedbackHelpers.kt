package com.zaldetec.babyapp.ui.activites.feedback

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import com.zaldetec.babyapp.RestApi.weChatAuthService

/** Whether the field holds any text. */
internal fun TextView.hasText(): Boolean = weChatAuthService.hasText(this)

/** The field's text ("" when empty). */
internal fun TextView.textValue(): String = weChatAuthService.getText(this)

/** Shows [message] in a toast. */
internal fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) =
    weChatAuthService.showToast(this, message, duration)
