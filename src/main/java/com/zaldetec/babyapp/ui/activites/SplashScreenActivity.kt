/*
 * Shows a splash screen that animates the logo and app name, then routes the user onward. onCreate
 * styles the title and starts a grow animation on the logo. When that ends,
 * SplashLogoAnimationListener calls startLogoAnimation, which slides the logo down and grows the
 * name. When the slide ends, SplashAnimatorListener waits one second and calls navigateNext, which
 * picks the privacy policy, WeChat entry or home screen from stored preferences.
 */
package com.zaldetec.babyapp.ui.activites

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import cn.zaldetec.babyapp.R
import cn.zaldetec.babyapp.wxapi.WXEntryActivity
import com.zaldetec.babyapp.CustomTypefaceSpan
import com.zaldetec.babyapp.ui.activites.china.ChinaPrivacyPolicyActivity
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.WeChatPreferences

class SplashScreenActivity : BaseActivity() {

    /**
     * Order matters: privacy acceptance is checked first, so a user with a stored open_id but no
     * accepted policy still goes to the policy screen. Every branch leaves through
     * launchActivityWithClearStack.
     */
    fun navigateNext() {

        if (!AppPreferences.getBoolean("privacy_policy", false)) {
                launchActivityWithClearStack(ChinaPrivacyPolicyActivity::class.java)
        } else
            if (WeChatPreferences.getString("open_id", "").isEmpty()) {
                launchActivityWithClearStack(WXEntryActivity::class.java)
            } else {
                launchActivityWithClearStack(HomeActivity::class.java)
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        // Screen size is read once here and carried through the logo listener to
        // startLogoAnimation, which uses its height for the slide distance.
        val display = windowManager.defaultDisplay
        val screenSize = Point()
        display.getSize(screenSize)

        val nameTextView = findViewById<TextView>(R.id.tvAppName)
        val boldItalicTypeface = ResourcesCompat.getFont(this, R.font.omnes_semi_bold_italic)
        val regularItalicTypeface = ResourcesCompat.getFont(this, R.font.omnes_regular_italic)

        // The split sits at the fixed index "Baby".length, which is 4. For a title of length 10,
        // characters 0 to 3 get bold italic and 4 to 9 regular italic. A title shorter than 4
        // characters makes setSpan throw.
        val spannableName = SpannableStringBuilder(this.getString(R.string.baby_title)).apply {
            setSpan(
                    CustomTypefaceSpan("", boldItalicTypeface),
                    0,
                    "Baby".length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            setSpan(
                    CustomTypefaceSpan("", regularItalicTypeface),
                    "Baby".length,
                    length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        nameTextView.text = spannableName

        // The listener is attached before the animation starts, so its end callback is what
        // triggers the second stage.
        val logoAnimation: Animation =
                AnimationUtils.loadAnimation(this, R.anim.grow)
        logoAnimation.setAnimationListener(SplashLogoAnimationListener(this, screenSize))
        findViewById<AppCompatImageView>(R.id.ivLogo).startAnimation(logoAnimation)
    }

    companion object {
        /**
         * Slides the logo down by one third of the screen height over 700 ms; on a 1920 px tall
         * screen that is 640 px.
         */
        fun startLogoAnimation(activity: SplashScreenActivity, screenSize: Point) {
            val animator = ObjectAnimator.ofFloat(
                    activity.findViewById<AppCompatImageView>(R.id.ivLogo),
                    "translationY",
                    (screenSize.y.toFloat() / 3).toFloat()
            )
            animator.duration = 700
            animator.start()
            // Adding the listener just after start() still catches the end, because the 700 ms run
            // finishes later on the main thread.
            animator.addListener(SplashAnimatorListener(activity))
            val nameAnimation: Animation =
                    AnimationUtils.loadAnimation(activity, R.anim.grow)

            // The name view is made visible before its own grow animation starts, so both run
            // alongside the logo slide.
            activity.findViewById<TextView>(R.id.tvAppName).apply {
                visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.tvAppName).startAnimation(nameAnimation)
            }
        }
    }

    /**
     * Ends the splash sequence. The stored activity must be a SplashScreenActivity, or the cast in
     * the posted block throws.
     */
    private class SplashAnimatorListener(val activity: Activity) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {}
        override fun onAnimationCancel(animation: Animator?) {}
        override fun onAnimationStart(animation: Animator?) {}

        override fun onAnimationEnd(animation: Animator?) {
            // Handler() binds to the calling thread's looper, which is the main thread where
            // animator callbacks run, so navigateNext runs on the UI thread one second later.
            Handler().postDelayed({
                (activity as SplashScreenActivity).navigateNext()
            }, 1000)
        }
    }

    /**
     * Bridges the logo grow animation to startLogoAnimation and carries the screen size measured
     * in onCreate.
     */
    private inner class SplashLogoAnimationListener(val activity: Activity, val screenSize: Point) : Animation.AnimationListener {

        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            startLogoAnimation(activity as SplashScreenActivity, screenSize)
        }
    }


}
