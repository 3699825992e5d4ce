/*
 * Decides where the splash screen goes once its animation ends. After a 500 ms delay it checks the
 * AWS sign-in state. Signed-in users go to the migration screen, the migration-progress screen or
 * HomeActivity, depending on two preference flags, and each launch clears the back stack.
 * Signed-out users are passed to the activity's navigateNext.
 */
package com.zaldetec.babyapp.ui.activites

import android.animation.Animator
import android.os.Handler
import com.amazonaws.mobile.client.AWSMobileClient
import com.zaldetec.babyapp.ui.activites.migration.MigrationAcitvity
import com.zaldetec.babyapp.ui.activites.migration.MigrationProgressActivity
import com.zaldetec.babyapp.util.AppPreferences

class SplashAnimatorListener(private val splashActivity: SplashScreenActivity) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {

        // A Handler built with no Looper binds to the looper of the thread that delivers
        // onAnimationEnd.
        Handler().postDelayed({
            val signedIn = AWSMobileClient.getInstance().isSignedIn
            if (signedIn) {
                // show_migration is checked first, so when both flags are true the migration
                // screen takes priority over migration progress.
                if (AppPreferences.instance.getBoolean(
                        "show_migration", false
                    )
                ) splashActivity.launchActivityWithClearStack(MigrationAcitvity::class.java)
                else if (AppPreferences.instance.getBoolean(
                        "in_progress_migration", false
                    )
                    ) splashActivity.launchActivityWithClearStack(MigrationProgressActivity::class.java)
                else
                    splashActivity.launchActivityWithClearStack(HomeActivity::class.java)
            } else {
                // Both cases currently take the same next step.
                if (AppPreferences.instance.getBoolean(
                        "on_board_shown",
                        false
                    )
                ) {
                    splashActivity.navigateNext()
                } else {
                    splashActivity.navigateNext()
                }
            }
        }, 500)

    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
