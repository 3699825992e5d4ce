/*
 * A CountDownTimer whose ticks are ignored; when the countdown ends it calls setBackPressed(false)
 * on the HomeActivity it was given.
 */
package com.zaldetec.babyapp.ui.activites

import android.os.CountDownTimer

class SessionTimer(private val activity: HomeActivity,millisInFuture: Long,
                    countDownInterval: Long) : CountDownTimer(millisInFuture,countDownInterval){
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        activity.setBackPressed(false)
    }
}
