/*
 * Decides what a tap on a tutorial row does. When a network is available, it opens that tutorial's
 * URL through openVideo. Otherwise, Android 10 (Q) and later open the system internet-connectivity
 * panel, and older versions show the alert_check_for_internet message.
 */
package com.zaldetec.babyapp.ui.activites.help_tutorials

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity

/**
 * Implementing Function2<Int, View, Unit> matches the adapter's itemClickListener type, so an
 * instance can be assigned directly.
 */
internal class TutorialClickHandler(private val activity: HelpTutorialActivity, private val tutorials: List<VideoTutorial>) : Function2<Int, View, Unit> {
    override fun invoke(pos: Int, v: View) {
        val networkAvailable = activity.isNetworkAvailable()
        when {
            networkAvailable -> {
                val url = tutorials[pos].url
                HelpTutorialActivity.openVideo(activity, url)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                activity.startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
            }
            else -> {
                activity.showAlert(activity.getString(R.string.alert_check_for_internet))
            }
        }
    }
}
