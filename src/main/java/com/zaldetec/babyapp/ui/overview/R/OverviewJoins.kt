/*
 * Extension functions and properties that let the overview observers and OverviewFragment write
 * member-style calls. The fragment functions forward to OverviewFragment's companion helpers with
 * the fragment as first argument. The view-model properties expose getter methods as LiveData
 * properties, and the Response properties wrap Apollo's data() and errors(). Nothing here keeps
 * state: every call reads or changes the fragment or view model it is called on.
 */
package com.zaldetec.babyapp.ui.overview.R

import androidx.lifecycle.LiveData
import app.graphql.GetBabyEventsQuery
import com.zaldetec.babyapp.data.OverviewBaby
import com.zaldetec.babyapp.data.OverviewUsers
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.OverviewViewModel
import com.zaldetec.babyapp.overview.OverviewViewModel2
import com.zaldetec.babyapp.repository.SyncResult
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import java.util.HashMap

/*
 * The overview observers call OverviewFragment's companion helpers as members of the fragment
 * (`fragment.refreshOverview()`); these forward to them.
 */

internal fun OverviewFragment.bindWater(users: OverviewUsers) = OverviewFragment.bindWater(this, users)

/**
 * Like bindWater, each bind helper hands the mother's or a baby's summary to the companion
 * function of the same name, with this fragment as the first argument.
 */
internal fun OverviewFragment.bindBreastFedUser(users: OverviewUsers) = OverviewFragment.bindBreastFedUser(this, users)

internal fun OverviewFragment.bindPumped(users: OverviewUsers) = OverviewFragment.bindPumped(this, users)

internal fun OverviewFragment.bindBreastFedBaby(baby: OverviewBaby) = OverviewFragment.bindBreastFedBaby(this, baby)

internal fun OverviewFragment.bindGrowth(baby: OverviewBaby) = OverviewFragment.bindGrowth(this, baby)

/**
 * refreshOverview is the shared last step of the observers: it recomputes the overview after they
 * have changed the maps and flags below.
 */
internal fun OverviewFragment.refreshOverview() = OverviewFragment.refreshOverview(this)

/**
 * The observers change these maps in place through clear and keepLatest and then call
 * refreshOverview to recompute from them.
 */
internal fun OverviewFragment.getHashedUserList(): HashMap<String, Any> = OverviewFragment.getHashedUserList(this)

internal fun OverviewFragment.getHashedBabyList(): HashMap<String, Any> = OverviewFragment.getHashedBabyList(this)

internal fun OverviewFragment.getHashedSecondBabyList(): HashMap<String, Any> =
    OverviewFragment.getHashedSecondBabyList(this)

internal fun OverviewFragment.getHashedUserReminder() = OverviewFragment.getHashedUserReminder(this)

internal fun OverviewFragment.getHashedBabyReminder() = OverviewFragment.getHashedBabyReminder(this)

internal fun OverviewFragment.getHashedBabyGrowthRecords(): HashMap<String, Any> =
    OverviewFragment.getHashedBabyGrowthRecords(this)

/**
 * The observers set the loaded flags through these setters before they call refreshOverview, so
 * the recomputation already sees the new values.
 */
internal fun OverviewFragment.setHasBabyData(hasData: Boolean) = OverviewFragment.setHasBabyData(this, hasData)

internal fun OverviewFragment.setBabyCount(count: Int) = OverviewFragment.setBabyCount(this, count)

internal fun OverviewFragment.getBabyCount(): Int = OverviewFragment.getBabyCount(this)

internal fun OverviewFragment.setBabyDataLoaded(loaded: Boolean) = OverviewFragment.setBabyDataLoaded(this, loaded)

internal fun OverviewFragment.setGrowthDataLoaded(loaded: Boolean) = OverviewFragment.setGrowthDataLoaded(this, loaded)

/**
 * A null time is passed on unchanged; SelectedDateObserver sends null for now.
 */
internal fun OverviewFragment.setSelectedTime(time: Long?) = OverviewFragment.setSelectedTime(this, time)

/*
 * The view-model members OverviewFragment reads with property syntax.
 */

/** The mother's summary that loadUsers publishes. */
internal val OverviewViewModel.usersData: LiveData<OverviewUsers> get() = getUsersData

/** The first baby's summary that loadBabies publishes. */
internal val OverviewViewModel.babyData: LiveData<OverviewBaby> get() = getBabyData

/** The summary of the second baby (OverviewFragment's SecondBabyViewModel). */
internal val OverviewViewModel2.overview: LiveData<OverviewBaby> get() = getOverview()

/** The selected baby's one-time and recurring reminders (getBabyReminders). */
internal val BabyViewModel.babyReminderResult: LiveData<SyncResult> get() = getBabyReminderResult()

/**
 * refreshOverview hands the second baby's events and the growth records over as the fragment keeps
 * them, keyed by id with values of any type; the view model takes the events and the growth
 * measurements among them.
 */
internal fun OverviewViewModel2.refresh(
    babyList: MutableCollection<Any>,
    endTime: Long,
    growthRecords: MutableCollection<Any>
) = refresh(
    babyList.filterIsInstance<GetBabyEventsQuery.GetBabyEvent>(),
    endTime,
    growthRecords.filterIsInstance<GetBabyEventsQuery.GrowthEvent>()
)

/** The response's data; null when the server answered with errors only. */
internal val <T> Response<T>.data: T? get() = data()

/**
 * Apollo's errors() of the response, read with property syntax like data above.
 */
internal val <T> Response<T>.errors: List<Error>? get() = errors()
