/*
 * Clickable span that opens the privacy policy page under its title, but only while the privacy
 * policy text view is clickable.
 */
package com.zaldetec.babyapp.ui.activites.signup

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import cn.zaldetec.babyapp.R

class PrivacyPolicySpan(private val activity: SignUpSelectCountryActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (activity.findViewById<TextView>(R.id.tvPrivacyPolicy).isClickable) {
            activity.openPolicy(activity.privacyPolicyUrl, activity.getString(R.string.title_privacy_policy))
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the colours set by the superclass and only removes the underline.
        ds.isUnderlineText = false
    }
}
