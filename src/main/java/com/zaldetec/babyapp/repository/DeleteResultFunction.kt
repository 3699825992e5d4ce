package com.zaldetec.babyapp.repository

import androidx.lifecycle.MutableLiveData
import app.baby.EventDeletion

/**
 * On success, asks [BabyRepository] to remove the deleted event;
 * on error, posts the [SyncError] to [liveData].
 */
class DeleteResultFunction(
    private val eventId: String,
    private val builder: EventDeletion.Builder,
    internal val liveData: MutableLiveData<Any>
) : (SyncResult) -> Unit {
    /**
     * Any result that is neither SyncSuccess nor SyncError is ignored.
     */
    override fun invoke(response: SyncResult) {
        if (response is SyncSuccess<*>) {
            // Passes itself inside a PostResultAction, so the follow-up result can reach this
            // liveData.
            BabyRepository.requestWithCallback(eventId, builder.build().eventId(), PostResultAction(this))
        } else if (response is SyncError) {
            liveData.postValue(response)
        }
    }
}
