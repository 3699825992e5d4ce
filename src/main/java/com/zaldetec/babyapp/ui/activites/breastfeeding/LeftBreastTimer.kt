/*
 * Countdown for the left side: each tick stores the remaining and elapsed time on the service,
 * broadcasts, refreshes the notification and publishes the elapsed seconds.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.os.CountDownTimer

class LeftBreastTimer(val service: BreastfeedingService, millisInFuture: Long, countDownInterval: Long):
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        service.leftRemaining = millisUntilFinished

        // Floors to whole seconds: remaining 3,540,500 gives 60500 / 1000 = 60.
        service.leftElapsed = (3601000 - service.leftRemaining) / 1000

        service.broadcastEventFor("left-start")
        service.showNotification()

        BreastfeedingService.leftElapsedLive.value = service.leftElapsed
    }

    override fun onFinish() {

    }


}
