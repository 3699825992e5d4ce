/*
 * Clickable span that opens the terms of use page under its toolbar title, but only while the
 * terms of use text view is clickable.
 */
package com.zaldetec.babyapp.ui.activites.signup

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import cn.zaldetec.babyapp.R

class TermsOfUseSpan(private val activity: SignUpSelectCountryActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (activity.findViewById<TextView>(R.id.tvTermsOfUse).isClickable) {
            activity.openPolicy(activity.termsOfUseUrl, activity.getString(R.string.toolbar_title_terms_of_use))
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the colours set by the superclass and only removes the underline.
        ds.isUnderlineText = false
    }
}
