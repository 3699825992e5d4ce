/*
 * A countdown for the verify pump screen that does nothing on each tick. When it runs out, it
 * replaces the description text with the re-enter prompt and shows the re-enter code button, so
 * only the total duration matters.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton

class ReEnterCodeTimer internal constructor(private val activity: VerifyPumpActivity, millisInFuture: Long, countDownInterval: Long)
    : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        activity.findViewById<TextView>(R.id.tvPumpDesc).text = activity.getString(R.string.re_enter_code_desc)
        // The button is found with a safe call, so a layout without it simply skips this step.
        activity.findViewById<MaterialButton>(R.id.mbVerifyPumpReEnterCode)?.visibility = View.VISIBLE
    }

    override fun onTick(millisUntilFinished: Long) {
        //no op
    }
}
