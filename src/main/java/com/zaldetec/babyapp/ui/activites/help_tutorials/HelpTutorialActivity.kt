/*
 * Shows a list of tutorial videos fetched for the device's country and language. onCreate builds
 * the layout and toolbar, subscribes VideoLinksObserver to the view model's linksResult, and then
 * asks the view model to fetch tutorial links. The observer calls back into the companion
 * functions: showTutorials fills the RecyclerView and attaches TutorialClickHandler, which later
 * calls openVideo, while showError reveals the error text. The companion functions take the
 * activity as a parameter, so the listener classes only need an activity reference to reach them.
 */
package com.zaldetec.babyapp.ui.activites.help_tutorials

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.baby.ContentType
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.linksResult
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.util.getLanguageLocale
import com.zaldetec.babyapp.util.getLocaleCountry

class HelpTutorialActivity : BaseActivity() {
    private lateinit var networkViewModel: BabyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_tutorial)
        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // is returned across configuration changes.
        networkViewModel = ViewModelProviders.of(this).get(BabyViewModel::class.java)
        // Setup Toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, true, 0, getString(R.string.watch_tutorials), showMenu = false)
        toolbar.setNavigationOnClickListener(BackClickListener(this))
        // Register listeners
        networkViewModel.linksResult.observe(this, VideoLinksObserver(this))
        // Network Call
        val countryCode = getLocaleCountry()
        val languageCode = getLanguageLocale(this)
        // Nothing is returned here; the outcome is delivered through linksResult to the observer
        // registered above.
        networkViewModel.fetchVideoLinks(mapOf("country_code" to countryCode, "language_code" to languageCode, "link_type" to ContentType.TUTORIAL))
    }

    companion object {
        fun showTutorials(activity: HelpTutorialActivity, tutorials: List<VideoTutorial>) {
            val tutorialRecyclerView = activity.findViewById<RecyclerView>(R.id.rvTutorial)
            val tutorialAdapter = TutorialAdapter(tutorials)
            // The handler gets the same list as the adapter, so a clicked position indexes the
            // tutorial shown in that row.
            tutorialAdapter.itemClickListener = TutorialClickHandler(activity, tutorials)
            tutorialRecyclerView.adapter = tutorialAdapter
        }

        fun openVideo(activity: HelpTutorialActivity, videoUrl: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl))
            // split("v=")[1] takes the text after the first "v=", up to any later one, so
            // ".../watch?v=abc" gives "abc" for the vnd.youtube scheme; a URL with no "v=" throws
            // on index 1, and a missing app for that scheme throws from startActivity, and either
            // case falls back to opening the original URL.
            try {
                val vUrl = videoUrl.split("v=")[1]
                val vIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$vUrl"))
                activity.startActivity(vIntent)
            } catch (ex: Exception) {
                activity.startActivity(intent)
            }
        }

        fun showError(activity: HelpTutorialActivity, errorMsg: String) {
            val tvError = activity.findViewById<AppCompatTextView>(R.id.error_msg)
            tvError.visibility = View.VISIBLE
            activity.findViewById<AppCompatTextView>(R.id.error_msg).text = errorMsg
        }
    }
}
