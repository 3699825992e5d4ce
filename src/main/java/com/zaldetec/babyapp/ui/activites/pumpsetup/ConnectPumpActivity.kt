/*
 * Shows the pump-connection instruction screen: a toolbar whose cross icon goes back, and two
 * controls that hand their clicks to a shared listener type.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

import android.os.Bundle
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import kotlinx.android.synthetic.main.activity_connect_pump.*
import kotlinx.android.synthetic.main.include_toolbar.*

/**
 * Instruction case when connecting pump
 */
class ConnectPumpActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connect_pump)
        setUpToolbar(toolbar, true)

        // Set up the toolbar.
        toolbar.setNavigationIcon(R.drawable.ic_cross)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Both controls use the same listener type, so only the index passed in (0 here, 1 below)
        // and this activity tell the two cases apart.
        tvDeviceKnowPump.setOnClickListener(PumpSetupClickListener(0, this))
        btPumpConnectNow.setOnClickListener(PumpSetupClickListener(1, this))
    }
}
