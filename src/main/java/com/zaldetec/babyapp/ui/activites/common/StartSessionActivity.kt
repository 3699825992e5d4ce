/*
 * Ends the SmartPump setup flow with a choice between starting a session and leaving. Every exit
 * goes through StartSessionClickListener: both buttons, the toolbar cross and Back. That keeps the
 * routing in one place. readShowDemo reads the "show_demo" extra for callers outside the activity,
 * keeping an absent extra apart from false.
 */
package com.zaldetec.babyapp.ui.activites.common

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.util.AppPreferences

/**
 * The last step of adding a SmartPump: the pump is connected and saved to the account.
 *
 * "Start a session" opens the pump tutorial first when the extra "show_demo" is true, otherwise the
 * SmartPump screen (StartSessionClickListener, kind 1). "Later", the toolbar's cross and Back leave
 * the flow: to the settings when it was opened from there ("settings_add_smartpump"), otherwise
 * home (kind 0).
 */
class StartSessionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_session)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, true, title = getString(R.string.reminder_smart_pump))
        // The cross replaces the up arrow. Pressing it is the same kind-0 exit as Later, not a
        // plain finish.
        toolbar.setNavigationIcon(R.drawable.ic_cross)
        toolbar.setNavigationOnClickListener(StartSessionClickListener(0, this))

        // The first SmartPump (pump_version 1) looks different from the later one.
        findViewById<AppCompatImageView>(R.id.ivStartSessionPump).setImageResource(
            if (AppPreferences.instance.getInt("pump_version", 2) == 1) R.drawable.smartpump_first_version
            else R.drawable.pump_two_connect_now
        )

        findViewById<MaterialButton>(R.id.mbStartSession).setOnClickListener(StartSessionClickListener(1, this))
        findViewById<MaterialButton>(R.id.mbStartLater).setOnClickListener(StartSessionClickListener(0, this))
    }

    override fun onBackPressed() {
        // Back builds a fresh kind-0 listener and calls it with a null view, so the listener must
        // not depend on the view it receives.
        StartSessionClickListener(0, this).onClick(null)
    }

    companion object {
        /** The "show_demo" extra, or null when the screen was opened without it. */
        @JvmStatic
        fun readShowDemo(activity: StartSessionActivity): Boolean? {
            // An intent with no extras at all also yields null.
            val extras = activity.intent?.extras ?: return null
            // containsKey is checked first because getBoolean returns false for a missing key.
            // Without the check, "not set" would look the same as false.
            return if (extras.containsKey("show_demo")) extras.getBoolean("show_demo") else null
        }
    }
}
