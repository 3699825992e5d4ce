/*
 * Shows the activity_force_update layout and wires its mbOpenPlayStore button to
 * openAppOnPlayStore, passing this activity. No other view in that layout gets a handler here.
 */
package com.zaldetec.babyapp.ui.activites

import android.os.Bundle
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.util.openAppOnPlayStore

class ForceUpdateActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_update)

        findViewById<MaterialButton>(R.id.mbOpenPlayStore).setOnClickListener {
            openAppOnPlayStore(this@ForceUpdateActivity)
        }
    }
}
