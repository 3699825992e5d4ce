/*
 * Fills a TutorialFragment's tutorial list from a links query result delivered through a lifecycle
 * Observer, or shows an error message when the sync fails. On success each returned tutorial
 * becomes a VideoTutorial. The list's click handler opens the chosen video, trying the YouTube app
 * first and falling back to the plain link.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.graphql.GetLinksByCodeQuery
import com.apollographql.apollo.api.Response
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.help_tutorials.TutorialAdapter
import com.zaldetec.babyapp.ui.activites.help_tutorials.VideoTutorial
import com.zaldetec.babyapp.util.logErrorFragment

internal class HelpTutorialsObserver<T>(private val fragment: TutorialFragment) :
    Observer<T> {

    /**
     * Results that are neither SyncError nor SyncSuccess are ignored.
     */
    override fun onChanged(result: T) {

        when (result) {

            is SyncError -> {
                fragment.logErrorFragment("OnAppSyncError : Unable to fetch video links")
                val stringId = R.string.help_tutorials_error
                fragment.requireView().findViewById<AppCompatTextView>(R.id.error_msg).visibility = View.VISIBLE
                fragment.requireView().findViewById<AppCompatTextView>(R.id.error_msg).text = fragment.getString(stringId)
            }

            is SyncSuccess<*> -> {
                val videoTutorials = arrayListOf<VideoTutorial>()

                // The success payload is cast unchecked to the links query response; missing data,
                // links or tutorials leave the list empty, and null fields become empty strings.
                val apolloResponse =
                    result.response as Response<GetLinksByCodeQuery.Data>
                apolloResponse.data?.linksByCode?.tutorials?.forEach {
                    val title = it.title ?: ""
                    val duration = it.time ?: ""
                    val videoUrl = it.link ?: ""
                    videoTutorials.add(VideoTutorial(title, duration, videoUrl))

                }
                fragment.requireView().findViewById<RecyclerView>(R.id.rvTutorial).adapter = TutorialAdapter(videoTutorials).apply {
                    // A connection is checked at click time; without one only a toast is shown.
                    itemClickListener = { index, _ ->
                        if (fragment.hasInternetConnection()) {
                            val url = videoTutorials[index].url

                            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            try {
                                // The video id is the segment after the first "v="; a URL without
                                // it throws here, as does starting the app intent with no app to
                                // handle it, and either case opens the URL itself instead.
                                val id = url.split("v=")[1]
                                val appIntent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$id"))
                                fragment.startActivity(appIntent)
                            } catch (e: Exception) {
                                fragment.startActivity(webIntent)
                            }

                        } else {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(R.string.alert_check_for_internet),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }


    }

}
