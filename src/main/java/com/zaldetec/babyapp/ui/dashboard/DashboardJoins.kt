/*
 * Gives Kotlin property and function names to getter-style members of the Apollo responses, the
 * links query, the view models, the add-entry sheet and the resources screen. Each one is a single
 * call with no state of its own. ThreadUtils is the only part with state: a main-thread Handler
 * made on first use.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import app.graphql.GetLinksByCodeQuery
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ResponseFetcher
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.ToggleViewModel
import com.zaldetec.babyapp.ui.custom.ActionBottomSheet

/*
 * The members the dashboard screens call under names their classes lack; each forwards to the
 * member that does the work.
 */

// ----- Apollo responses and the links query, read with property syntax -----

/** The response's data; null when the server answered with errors only. */
internal val <T> Response<T>.data: T? get() = data()

/**
 * Null when the server reported no errors. A response may carry data and errors together, so check
 * both.
 */
internal val <T> Response<T>.errors: List<Error>? get() = errors()

/**
 * Returns the same value as the function below, so callers can use either the property form or the
 * call form.
 */
internal val GetLinksByCodeQuery.Data.linksByCode: GetLinksByCodeQuery.GetLinksByCode?
    get() = getLinksByCode2()

internal fun GetLinksByCodeQuery.Data.linksByCode(): GetLinksByCodeQuery.GetLinksByCode? = getLinksByCode2()

/**
 * Chained as data.linksByCode()?.resource()?.link(), this gives the link text, or null if any step
 * is missing.
 */
internal fun GetLinksByCodeQuery.GetLinksByCode.resource(): GetLinksByCodeQuery.Resource? = getResource()

internal fun GetLinksByCodeQuery.Resource.link(): String? = getLink()

// ----- view models -----

/** Whether the header's edit (date and time) icon is shown. */
internal val ToggleViewModel.enabled: LiveData<Boolean> get() = getEnabled()

/** The moment picked in the header, in epoch millis. */
internal val ToggleViewModel.timestamp: LiveData<Long> get() = getTimestamp()

/**
 * Reloads the user's profile (and so the list of babies) with the given fetcher; the result comes
 * in babyList.
 */
internal fun BabyViewModel.fetch(responseFetcher: ResponseFetcher) = loadWithFetcher(responseFetcher)

/**
 * Asks for the events of the second baby, once it is selected, a second time under their own
 * trigger; they come in getBabyEventsByIdResult(), from which the overview of the second baby is
 * computed.
 */
internal fun BabyViewModel.setSmartPumpBabyId(babyId: String) = setBabyEventsInput(babyId)

// ----- screens -----

/** Closes the add-entry sheet that holds the action pages. */
internal fun ActionBottomSheet.dismissSheet() = dismissDialog()

/** Loads url into the resources web view. */
internal fun ResourcesFragment.loadResource(url: String) = ResourcesFragment.loadResource(this, url)

/**
 * Runs work on the main (UI) thread: at once when called there, else posted to it.
 */
internal object ThreadUtils {
    // Built only when the first runnable is posted from a background thread; calls already on the
    // main thread never create it.
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun runOnUiThread(runnable: Runnable) {
        // Compares this thread's looper with the main looper. On the main thread the runnable
        // finishes before runOnUiThread returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            // The work runs later, after messages already queued on the main thread. The caller
            // does not wait for it.
            mainHandler.post(runnable)
        }
    }
}
