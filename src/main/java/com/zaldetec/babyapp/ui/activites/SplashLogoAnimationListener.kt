/*
 * Makes the ivLogo view visible when the logo animation starts. It calls
 * SplashScreenActivity.startLogoAnimation with the same activity and point 500 ms after the
 * animation ends.
 */
package com.zaldetec.babyapp.ui.activites

import android.graphics.Point
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import cn.zaldetec.babyapp.R

class SplashLogoAnimationListener(
    private val activity: SplashScreenActivity,
    private val logoPoint: Point
) :
    Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        Handler().postDelayed({
            SplashScreenActivity.startLogoAnimation(activity, logoPoint)
        }, 500)
    }

    override fun onAnimationStart(animation: Animation?) {
        // The logo is made visible only when the animation begins, not when this listener is
        // attached.
        activity.findViewById<AppCompatImageView>(R.id.ivLogo).visibility = View.VISIBLE
    }
}
