/*
 * Countdown for the right side: each tick stores the remaining and elapsed time on the service,
 * broadcasts, refreshes the notification and publishes the elapsed seconds.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.os.CountDownTimer

class RightBreastTimer(val service: BreastfeedingService, millisInFuture: Long, countDownInterval: Long):
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        service.rightRemaining = millisUntilFinished

        // Floors to whole seconds: remaining 3,540,500 gives 60500 / 1000 = 60.
        service.rightElapsed = (3601000 - service.rightRemaining) / 1000

        service.broadcastEventFor("right-start")
        service.showNotification()

        BreastfeedingService.rightElapsedLive.value = service.rightElapsed
    }

    override fun onFinish() {

    }


}
