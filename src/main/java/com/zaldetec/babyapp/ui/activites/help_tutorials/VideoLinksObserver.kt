/*
 * Turns each linksResult update into screen state. An error logs and shows the tutorials error
 * message, and a success converts the query response into VideoTutorial items for showTutorials.
 */
package com.zaldetec.babyapp.ui.activites.help_tutorials

import androidx.lifecycle.Observer
import app.graphql.GetLinksByCodeQuery
import cn.zaldetec.babyapp.R
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.logErrorActivity

internal class VideoLinksObserver(private val activity: HelpTutorialActivity) : Observer<SyncResult> {
    override fun onChanged(result: SyncResult?) {
        when(result) {
            is SyncError -> {
                activity.logErrorActivity("OnAppSyncError : Unable to fetch video links")
                val errorMsg = activity.getString(R.string.help_tutorials_error)
                HelpTutorialActivity.showError(activity, errorMsg)
            }
            is SyncSuccess<*> -> {
                val tutorials = mutableListOf<VideoTutorial>()
                // The cast is unchecked because SyncSuccess carries a star-projected response, and
                // this code treats it as a GetLinksByCodeQuery result.
                val response = result.response as Response<GetLinksByCodeQuery.Data>
                // A null anywhere in this chain leaves the list empty, so an empty list is shown
                // rather than an error.
                response.data()?.linksByCode2?.tutorials?.forEach {
                    // Null fields become empty strings, so a missing link reaches openVideo as an
                    // empty URL on tap.
                    tutorials.add(VideoTutorial(it.title ?: "", it.time ?: "", it.link ?: ""))
                }
                HelpTutorialActivity.showTutorials(activity, tutorials)
            }
            // Nothing posted yet: nothing to show.
            else -> {}
        }
    }
}
