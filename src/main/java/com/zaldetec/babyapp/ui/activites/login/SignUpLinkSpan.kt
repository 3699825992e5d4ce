/*
 * Makes a span of text a link that opens the email sign-up screen, keeping ClickableSpan's default
 * link drawing but with no underline.
 */
package com.zaldetec.babyapp.ui.activites.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zaldetec.babyapp.ui.activites.signup.SignUpEmailActivity

class SignUpLinkSpan(private val activity: LoginActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivityFromLeft(SignUpEmailActivity::class.java)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
