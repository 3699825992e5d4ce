/*
 * Turns a run of text into a link to a policy page. Tapping it opens SignUpPolicyActivity through
 * the settings activity, with the page's url and title passed as the "url" and "title" extras.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import cn.zaldetec.babyapp.R

import com.zaldetec.babyapp.ui.activites.signup.SignUpPolicyActivity

class PolicyLinkSpan internal constructor(
    private val activity: SettingsActivity,
    private val url: String,
    private val title: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        activity.startActivityFromLeft(SignUpPolicyActivity::class.java, Bundle().apply {
            putString("url", url)
            putString("title", title)
        })
    }

    /**
     * Keeps the default link styling from super, then swaps in the app's primary colour and forces
     * an underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(activity, R.color.colorPrimary)
        ds.isUnderlineText = true
    }
}
