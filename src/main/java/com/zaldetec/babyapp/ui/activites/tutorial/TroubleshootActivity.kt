/*
 * A static help screen whose only logic is wiring. The toolbar's up arrow and the back button both
 * use a BackClickListener bound to this activity, so both leave the same way.
 */
package com.zaldetec.babyapp.ui.activites.tutorial

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.ui.activites.BaseActivity

/**
 * What to check when the SmartPump does not connect (opened from the connection screen). The back
 * arrow and "Back to connecting" return to that screen.
 */
class TroubleshootActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_troubleshoot)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, true, title = getString(R.string.troubleshoot_title))
        // Each view gets its own listener instance; both act on the same activity.
        toolbar.setNavigationOnClickListener(BackClickListener(this))
        findViewById<MaterialButton>(R.id.mbTroubleshootBack).setOnClickListener(BackClickListener(this))
    }
}
