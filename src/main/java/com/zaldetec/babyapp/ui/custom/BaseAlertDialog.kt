/*
 * Inflates the alert layout, then fills it from the arguments bundle in onViewCreated, so the
 * arguments must be set before the fragment's view is created; subclasses supply only the two
 * button actions.
 */
package com.zaldetec.babyapp.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton

/**
 * An alert built from its arguments: "title", "message", "positive_button" and
 * "negative_button" (all optional strings). A missing title or message is hidden; the negative
 * button shows only when it has a text; the positive button falls back to "OK". Each button runs
 * its action, then closes the dialog.
 */
abstract class BaseAlertDialog : BaseDialogFragment() {

    /** Runs when the positive button is tapped. */
    protected abstract fun onPositive()

    /** Runs when the negative button is tapped. */
    protected abstract fun onNegative()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_custom_alert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments everything is hidden except the positive button, which is labelled OK.
        val args = arguments ?: Bundle()

        val title = view.findViewById<TextView>(R.id.tvAlertTitle)
        val titleText = args.getString("title")
        // An empty string counts as missing here.
        title.visibility = if (titleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        title.text = titleText

        val message = view.findViewById<TextView>(R.id.tvAlertMessage)
        val messageText = args.getString("message")
        message.visibility = if (messageText.isNullOrEmpty()) View.GONE else View.VISIBLE
        message.text = messageText

        val positive = view.findViewById<MaterialButton>(R.id.btPositive)
        // The OK fallback applies only to a missing or null value; an empty string gives a blank
        // label.
        positive.text = args.getString("positive_button") ?: getString(R.string.alert_ok)
        positive.setOnClickListener {
            onPositive()
            // The action runs first; dismissAllowingStateLoss closes the dialog even after the
            // host's state is saved, where dismiss() would throw.
            dismissAllowingStateLoss()
        }

        val negative = view.findViewById<MaterialButton>(R.id.btNegative)
        val negativeText = args.getString("negative_button")
        // Only null hides the negative button; an empty string still shows it, blank.
        negative.visibility = if (negativeText == null) View.GONE else View.VISIBLE
        negative.text = negativeText
        negative.setOnClickListener {
            onNegative()
            dismissAllowingStateLoss()
        }
    }
}
