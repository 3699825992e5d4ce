/*
 * Routes the app's reads and writes of babies, reminders, events and settings through the shared
 * AppSync client in AppSyncClientHolder, and returns each outcome as a new LiveData<SyncResult>.
 * The plain getters send one query and pick a response fetcher that decides whether the normalized
 * cache, the network or both answer, then feed the result into LiveDataCallback. Most writes
 * follow a two-step pattern: the mutation is enqueued with LoggingCallback, and a separate read of
 * the affected list, often cache-only, is enqueued with a dedicated callback. That callback gets
 * the query, the built input and the LiveData, so the returned value comes from the list read, not
 * from the mutation. Deletes by event id go through two private helpers that re-query the user's
 * or a baby's event list. Several methods take a Map and cast its entries, so callers must use
 * exactly the keys and types read here.
 */
package com.zaldetec.babyapp.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.graphql.CreateBabyReminderMutation
import app.graphql.CreateBabyRemindersMutation
import app.graphql.CreateBottleFeedMutation
import app.graphql.CreateBreastFeedEventMutation
import app.graphql.CreateDiaperMutation
import app.graphql.CreateNonSmartpumpMutation
import app.graphql.CreateSmartpumpMutation
import app.graphql.CreateUserReminderMutation
import app.graphql.CreateUserRemindersMutation
import app.graphql.CreateWaterIntakeMutation
import app.graphql.DeleteBabyMutation
import app.graphql.DeleteBabyReminderMutation
import app.graphql.DeleteEventMutation
import app.graphql.DeleteUserReminderMutation
import app.graphql.GetBabyRemindersQuery3 as GetBabyEventsByDateQuery
import app.graphql.GetBabyEventsQuery
import app.graphql.GetBabyRemindersQuery2 as GetBabyInitialDataQuery
import app.graphql.GetBabyQuery
import app.graphql.GetBabyReminderByIdQuery
import app.graphql.GetBabyRemindersQuery
import app.graphql.GetBabyQuery as GetLatestBabyDataQuery
import app.graphql.GetLinksByCodeQuery
import app.graphql.GetUserReminderByIdQuery as GetReminderQuery
import app.graphql.UserProfileQuery as GetSettingsQuery
import app.graphql.UserEventsQuery as GetUserEventsQuery
import app.graphql.GetUserRemindersByDateQuery
import app.graphql.GetUserRemindersOnDateQuery
import app.graphql.GetUserRemindersQuery
import app.graphql.InitiateMigrationMutation
import app.graphql.RejectMigrationMutation
import app.graphql.SaveBabyMutation
import app.graphql.UpdateNotificationMutation
import app.graphql.UpdatePumpOnboardingMutation
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers.CACHE_AND_NETWORK
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers.CACHE_FIRST
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers.CACHE_ONLY
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers.NETWORK_FIRST
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers.NETWORK_ONLY
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.fetcher.ResponseFetcher
import com.zaldetec.babyapp.util.AppSyncClientHolder
import com.zaldetec.babyapp.repository.AddReminderFromRefCallback as ReplaceUserReminderCallback
import com.zaldetec.babyapp.repository.RemoveItemCallback as UpdateBabyReminderCallback
import app.baby.BabyProfile as BabyProfileInput
import app.baby.RecurringEvent as BabyReminderInput
import app.baby.VolumeEvent as BottlefeedEventInput
import app.baby.BreastfeedEvent as BreastfeedEventInput
import app.baby.ScheduledActivity as ContentItemInput
import app.baby.Country as CountryCode
import app.baby.EventDeletion as DeleteEventInput
import app.baby.DiaperChangeActivity as DiaperChangeActivityInput
import app.baby.FeedingType
import app.baby.AppLanguage as LanguageCode
import app.baby.ContentType as LinkType
import app.baby.FeedingActivity as NonSmartpumpEventInput
import app.baby.FeedingSession as SmartpumpEventInput
import app.baby.FeedingEvent as WaterIntakeInput

/**
 * Holds no fields. Each method builds its own MutableLiveData, so two calls never share a result,
 * and any other shared state lives in AppSyncClientHolder.client and its cache.
 */
object BabyRepository {

    /**
     * CACHE_FIRST answers from the normalized cache when it already holds this baby and reminder
     * pair, and goes to the network only on a miss, so a newer server copy stays hidden while a
     * cached one exists.
     */
    fun getBabyReminder(babyId: String, reminderId: String): LiveData<SyncResult> {
        // Returned before the request finishes and filled later by the callback, so callers must
        // observe it rather than read its value right away.
        val mCall = MutableLiveData<SyncResult>()
        val call = AppSyncClientHolder.client.query(GetBabyReminderByIdQuery.builder().babyId(babyId).reminderId(reminderId).build()).responseFetcher(CACHE_FIRST)
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    /**
     * The date string reaches the query unchanged; no format is checked here.
     */
    fun getBabyEventsByDate(babyId: String, date: String): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val call = AppSyncClientHolder.client.query(GetBabyEventsByDateQuery.builder().babyId(babyId).date(date).build()).responseFetcher(CACHE_FIRST)
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    fun getBabyById(babyId: String): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val call = AppSyncClientHolder.client.query(GetBabyQuery.builder().setBabyId(babyId).build()).responseFetcher(CACHE_FIRST)
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    fun getBabyFeeds(babyId: String): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        // NETWORK_FIRST tries the server first and falls back to the cache only when the request
        // fails. getBabyFeedsCached runs the same query with CACHE_AND_NETWORK.
        val call = AppSyncClientHolder.client.query(GetBabyEventsQuery.builder().setBabyId(babyId).build()).responseFetcher(NETWORK_FIRST)
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    fun getLatestBabyData(babyId: String): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        // NETWORK_ONLY keeps the normalized cache out of the answer, while the HTTP cache policy
        // NETWORK_FIRST lets the HTTP layer fall back to a stored response if the request fails.
        val call = AppSyncClientHolder.client.query(GetLatestBabyDataQuery.builder().babyId(babyId).build()).responseFetcher(NETWORK_ONLY).httpCachePolicy(HttpCachePolicy.NETWORK_FIRST)
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    fun getBabyDiaries(babyId: String): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val call = AppSyncClientHolder.client.query(GetBabyInitialDataQuery.builder().setBabyId(babyId).build()).responseFetcher(
            CACHE_FIRST
        )
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    fun getBabyReminderList(babyId: String): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        // CACHE_AND_NETWORK can deliver twice, first any cached list and then the server's, so
        // this LiveData may change value after its first emit.
        val call = AppSyncClientHolder.client.query(GetBabyRemindersQuery.builder().setBabyId(babyId).build()).responseFetcher(
            CACHE_AND_NETWORK
        )
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    fun getRecordById(id: String): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        // Looks up one user reminder by id, with the same possible double delivery as the baby
        // reminder list.
        val call = AppSyncClientHolder.client.query(GetReminderQuery.builder().reminderId(id).build()).responseFetcher(
            CACHE_AND_NETWORK
        )
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    fun getDailySummary(date: String): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val call = AppSyncClientHolder.client.query(GetUserRemindersOnDateQuery.builder().setDate(date).build()).responseFetcher(
            CACHE_AND_NETWORK
        )
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    /**
     * Takes only a pump serial number, which may be null and is passed to the onboarding mutation
     * unchanged; that mutation's outcome goes to LoggingCallback, not to mCall.
     */
    fun removeBaby(serialNumber: String?): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val settingsQuery = GetSettingsQuery.builder().build()
        val mutation = UpdatePumpOnboardingMutation.builder().setActivePumpSerialNumber(serialNumber).build()
        AppSyncClientHolder.client.mutate(mutation).enqueue(LoggingCallback())
        // The settings query bypasses the HTTP cache, and RenameBabyCallback gets the query, the
        // same serial number and mCall. Nothing here makes this query wait for the mutation.
        AppSyncClientHolder.client.query(settingsQuery)
            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(RenameBabyCallback(settingsQuery, serialNumber, mCall))
        return mCall
    }

    fun saveUserReminder(userReminderInput: ContentItemInput.ScheduledActivityBuilder): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        // Built once, so the mutation and AddChildReminderCallback share this object; the callback
        // also receives the builder.
        val userReminder = userReminderInput.build()
        val getUserRemindersQuery = GetUserRemindersQuery.builder().build()

        AppSyncClientHolder.client.mutate(CreateUserReminderMutation.builder()
            .userReminderInput(userReminder).build())
            .enqueue(LoggingCallback())
        // CACHE_ONLY makes no network request, so the value posted to mCall rests on the cached
        // user reminder list and on AddChildReminderCallback, not on the server's answer to the
        // mutation.
        AppSyncClientHolder.client.query(getUserRemindersQuery)
            .responseFetcher(CACHE_ONLY).enqueue(AddChildReminderCallback(
                getUserRemindersQuery, userReminder,
                mCall, userReminderInput)
            )
        return mCall
    }

    /**
     * The caller picks the fetcher for the settings query, for example CACHE_ONLY for a local read
     * or NETWORK_ONLY to force a refresh.
     */
    fun getWithFetcher(responseFetcher: ResponseFetcher): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val call = AppSyncClientHolder.client.query(GetSettingsQuery.builder().build()).responseFetcher(responseFetcher)
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    fun getUserReminders(responseFetcher: ResponseFetcher): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val userEventsQuery = GetUserEventsQuery.builder().build()
        // Runs the user events query (imported as GetUserEventsQuery), the same list that the
        // event deletions and the water, pump and breastfeed saves re-query.
        val call = AppSyncClientHolder.client.query(userEventsQuery).responseFetcher(responseFetcher)
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    fun getBabyFeedsCached(babyId: String): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val call = AppSyncClientHolder.client.query(GetBabyEventsQuery.builder().setBabyId(babyId).build()).responseFetcher(CACHE_AND_NETWORK)
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    /**
     * Both strings reach the query unchanged; no ordering between them is checked here.
     */
    fun getBabyDataBetween(date1: String, date2: String): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val call = AppSyncClientHolder.client.query(GetUserRemindersByDateQuery.builder().setDate1(date1).setDate2(date2).build()).responseFetcher(
            CACHE_FIRST)
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    fun getLinkByCodes(map: Map<String, Any?>): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        // Only the language entry may be missing or null. The country and link-type casts throw if
        // their key is absent or holds another type, before any request is sent.
        val language = map["language_code"] as LanguageCode?
        val code = map["country_code"] as CountryCode
        val type: LinkType = map["link_type"] as LinkType
        val call = AppSyncClientHolder.client.query(GetLinksByCodeQuery
            .builder().setCountryCode(code).setLanguageCode(language).setLinkType(type).build()).responseFetcher(CACHE_FIRST)
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    fun saveBabyReminder(babyReminderInput: BabyReminderInput.Builder): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val babyReminder = babyReminderInput.build()

        // The baby id comes from the built input, so the reminder list read back belongs to the
        // baby the new reminder is for.
        val babyRemindersQuery = GetBabyRemindersQuery
            .builder().setBabyId(babyReminderInput.build().babyId()).build()

        AppSyncClientHolder.client.mutate(CreateBabyReminderMutation
            .builder().setBabyReminderInput(babyReminderInput.build()).build())
            .enqueue(LoggingCallback())

        // Reads that baby's reminder list from the cache only. AddReminderForItemCallback receives
        // the query, the built reminder, its builder and mCall, so mCall is fed by this read.
        AppSyncClientHolder.client.query(babyRemindersQuery).responseFetcher(CACHE_ONLY)
            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY).enqueue(AddReminderForItemCallback(babyRemindersQuery,
                babyReminder, babyReminderInput, mCall))
        return mCall
    }

    fun deleteBabyEvent(map: Map<String, Any?>): LiveData<SyncResult> {
        // Expects "event_builder" to hold a DeleteEventInput builder and "baby_id" a non-null
        // String; a missing key or another type throws at these casts.
        val deleteEventInput = map["event_builder"] as DeleteEventInput.Builder
        val babyId = map["baby_id"] as String
        val mCall = MutableLiveData<SyncResult>()

        AppSyncClientHolder.client.mutate(DeleteEventMutation.builder()
            .deleteEventInput(deleteEventInput.build()).build()).enqueue(LoggingCallback())

        // Chains two list updates. The lambda ignores the user-list result and only then starts
        // the baby-list step, whose SyncResult goes to mCall. So mCall gets a value only from the
        // baby step, and none if RemoveItemCallback2 never invokes the lambda. postValue lets
        // these callbacks hand values to the main thread from any thread, and LiveData keeps only
        // the latest if several arrive before dispatch.
        queryRecordCallback(deleteEventInput.build().eventId()) {
            queryReminderCallback(babyId, deleteEventInput.build().eventId(), mCall::postValue)
        }
        return mCall
    }

    fun saveBabyProfile(babyProfileInput: BabyProfileInput.Builder): LiveData<SyncResult> {
        val babyProfile = babyProfileInput.build()
        val mCall = MutableLiveData<SyncResult>()

        AppSyncClientHolder.client.mutate(SaveBabyMutation.builder()
            .setBaby(babyProfileInput.build()).build()).enqueue(LoggingCallback())

        // Reads the settings from the cache only and lets UpsertBabyCallback pair them with the
        // built profile. mCall is fed by that callback, while the SaveBabyMutation outcome goes
        // only to LoggingCallback.
        AppSyncClientHolder.client.query(GetSettingsQuery.builder().build())
            .responseFetcher(CACHE_ONLY).enqueue(UpsertBabyCallback(mCall, babyProfile))
        return mCall
    }

    /**
     * Takes the same map keys as deleteBabyEvent, but re-queries only the baby's event list and
     * leaves the user event list alone.
     */
    fun deleteEventForBaby(deleteEvent: Map<String, Any?>): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val deleteEventBuilder = deleteEvent["event_builder"] as DeleteEventInput.Builder
        val babyId = deleteEvent["baby_id"] as String

        AppSyncClientHolder.client.mutate(DeleteEventMutation.builder()
            .deleteEventInput(deleteEventBuilder.build()).build()).enqueue(LoggingCallback())

        queryReminderCallback(babyId, deleteEventBuilder.build().eventId(), mCall::postValue)
        return mCall
    }

    fun deleteReminder(reminderId: String): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val mutation = DeleteUserReminderMutation.builder().reminderId(reminderId).build()
        AppSyncClientHolder.client.mutate(mutation).enqueue(LoggingCallback())

        val getUserRemindersQuery = GetUserRemindersQuery.builder().build()
        // RemoveReminderCallback gets the query, the deleted id and mCall. The list is read from
        // the cache only, so the mutation's outcome is never reflected in mCall.
        AppSyncClientHolder.client.query(getUserRemindersQuery)
            .responseFetcher(CACHE_ONLY).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(RemoveReminderCallback(getUserRemindersQuery, reminderId, mCall))
        return mCall
    }

    /**
     * Reads only "event_builder". Any baby id in the map is ignored, and only the user's event
     * list is re-queried.
     */
    fun deleteUserEvent(deleteEvent: Map<String, Any?>): LiveData<SyncResult> {
        val deleteEventInput = deleteEvent["event_builder"] as DeleteEventInput.Builder
        val mCall = MutableLiveData<SyncResult>()

        AppSyncClientHolder.client.mutate(DeleteEventMutation.builder()
            .deleteEventInput(deleteEventInput.build()).build()).enqueue(LoggingCallback())

        queryRecordCallback(deleteEventInput.build().eventId(), mCall::postValue)
        return mCall
    }

    fun saveBabyReminders(babyRemindersInput: List<BabyReminderInput>): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        AppSyncClientHolder.client.mutate(CreateBabyRemindersMutation
            .builder().reminders(babyRemindersInput.toMutableList()).build())
            .enqueue(LoggingCallback())

        // Only the first reminder's baby list is read back. An empty list throws
        // IndexOutOfBoundsException here, after the mutation has already been enqueued.
        val babyRemindersQuery = GetBabyRemindersQuery
            .builder().setBabyId(babyRemindersInput[0].babyId()).build()

        AppSyncClientHolder.client.query(babyRemindersQuery)
            .responseFetcher(CACHE_ONLY).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY).enqueue(
                AddRemindersCallback(
                    babyRemindersQuery,
                    mCall, babyRemindersInput
                )
            )
        return mCall
    }

    fun saveUserReminders(userRemindersInput: List<ContentItemInput>): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()

        // toMutableList hands a copy to the mutation, while AddReminderListCallback gets the
        // caller's original list.
        AppSyncClientHolder.client.mutate(CreateUserRemindersMutation
            .builder().reminders(userRemindersInput.toMutableList()).build())
            .enqueue(LoggingCallback())

        val getUserRemindersQuery = GetUserRemindersQuery.builder().build()
        AppSyncClientHolder.client.query(getUserRemindersQuery)
            .responseFetcher(CACHE_ONLY).enqueue(AddReminderListCallback(
                getUserRemindersQuery,
                mCall, userRemindersInput)
            )
        return mCall
    }

    fun saveBottleFeed(bottleFeedInput: BottlefeedEventInput.Builder): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        bottleFeedInput.babyId(bottleFeedInput.build().babyId())
        val bottleFeed = bottleFeedInput.build()
        // The event list read back is the baby's own, keyed by the babyId already on the builder.
        // bottleFeed is the single built object sent in the mutation and handed to
        // BottleFeedEventCallback.
        val babyEventQuery = GetBabyEventsQuery
            .builder().setBabyId(bottleFeedInput.build().babyId()).build()

        AppSyncClientHolder.client.mutate(CreateBottleFeedMutation
            .builder().bottlefeed(bottleFeed).build())
            .enqueue(LoggingCallback())

        AppSyncClientHolder.client.query(babyEventQuery).responseFetcher(CACHE_ONLY)
            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY).enqueue(BottleFeedEventCallback(babyEventQuery, bottleFeed,
                bottleFeedInput, mCall))
        return mCall
    }

    fun saveUserReminderList(userReminderList: List<ContentItemInput>): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        // Expects at least two entries: index 1 is created and index 0's id is deleted. A shorter
        // list throws here before any request is sent. Entries past index 1 are not sent; they
        // reach only the callback.
        val userReminder = userReminderList[1]
        val getUserRemindersQuery = GetUserRemindersQuery.builder().build()

        AppSyncClientHolder.client.mutate(CreateUserReminderMutation.builder().userReminderInput(userReminder).build())
            .enqueue(LoggingCallback())

        // Neither mutation waits for the other, and both outcomes go only to LoggingCallback.
        AppSyncClientHolder.client.mutate(DeleteUserReminderMutation.builder().reminderId(userReminderList[0].id()).build())
            .enqueue(LoggingCallback())

        AppSyncClientHolder.client.query(getUserRemindersQuery).responseFetcher(CACHE_ONLY)
            .enqueue(ReplaceUserReminderCallback(getUserRemindersQuery, userReminder, userReminderList, mCall))
        return mCall
    }

    fun clearBabyData(): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        // Runs RejectMigrationMutation and forwards its result straight to mCall; no cached list
        // is touched.
        val call = AppSyncClientHolder.client.mutate(RejectMigrationMutation.builder().build())
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    fun saveDiaperChange(diaperChangeInput: DiaperChangeActivityInput.DiaperChangeActivityBuilder): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        diaperChangeInput.babyId(diaperChangeInput.build().babyId())
        val diaperChange = diaperChangeInput.build()
        // Follows the same pattern as saveBottleFeed: the baby's event list is read from the
        // cache, and DiaperChangeEventCallback gets the query, the built change, its builder and
        // mCall.
        val babyEventQuery = GetBabyEventsQuery.builder().setBabyId(diaperChangeInput.build().babyId()).build()

        AppSyncClientHolder.client.mutate(CreateDiaperMutation.builder().diaperChange(
            diaperChange).build()).enqueue(LoggingCallback())

        AppSyncClientHolder.client.query(babyEventQuery).responseFetcher(CACHE_ONLY)
            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY).enqueue(DiaperChangeEventCallback(babyEventQuery,
                diaperChange, diaperChangeInput, mCall))
        return mCall
    }

    fun clearUserData(): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val terminateMutation = InitiateMigrationMutation.builder().build()
        // Runs InitiateMigrationMutation with no arguments and forwards its result to mCall
        // through LiveDataCallback.
        val call = AppSyncClientHolder.client.mutate(terminateMutation)
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    fun saveWaterIntake(intakeWater: Map<String, Any?>): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        // Expects the key "waterIntakeInput" to hold a builder; a missing key or another type
        // throws here.
        val feedbuilder = intakeWater["waterIntakeInput"] as WaterIntakeInput.Builder
        val feedingEvent = feedbuilder.build()
        val getUserEventsQuery = GetUserEventsQuery.builder().build()

        AppSyncClientHolder.client.mutate(CreateWaterIntakeMutation
            .builder().setInput(feedingEvent).build()).enqueue(LoggingCallback())

        // No response fetcher is set, so the client's default decides between cache and network,
        // and only the HTTP layer is told to skip its cache. WaterIntakeEventCallback gets the
        // user event query, not a baby one.
        AppSyncClientHolder.client.query(getUserEventsQuery)
            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY).enqueue(WaterIntakeEventCallback(getUserEventsQuery,
                feedingEvent, feedbuilder, mCall))
        return mCall
    }

    fun saveSmartPump(smartpumpInput: SmartpumpEventInput.FeedingSessionBuilder): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val smartpumpEvent = smartpumpInput.build()
        // Pump sessions go to the user's event list, so no baby id is read anywhere in this
        // method.
        val getUserEventsQuery = GetUserEventsQuery.builder().build()

        AppSyncClientHolder.client.mutate(CreateSmartpumpMutation
            .builder().setSmartpump(smartpumpEvent).build()).enqueue(LoggingCallback())

        AppSyncClientHolder.client.query(getUserEventsQuery)
            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(SmartpumpEventCallback(getUserEventsQuery, smartpumpEvent, smartpumpInput, mCall))

        return mCall
    }

    fun saveNonSmartPump(nonSmartPumpInput: NonSmartpumpEventInput.FeedingActivityBuilder): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val nonSmartpumpEvent = nonSmartPumpInput.build()
        // Follows the same steps as saveSmartPump, with NonSmartpumpEventCallback updating the
        // user event list.
        val getUserEventsQuery = GetUserEventsQuery.builder().build()

        AppSyncClientHolder.client.mutate(CreateNonSmartpumpMutation
            .builder().nonsmartpump(nonSmartpumpEvent).build()).enqueue(LoggingCallback())

        AppSyncClientHolder.client.query(getUserEventsQuery)
            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(NonSmartpumpEventCallback(getUserEventsQuery, nonSmartpumpEvent, nonSmartPumpInput, mCall))
        return mCall
    }

    fun saveBreastFeed(babyId: String, breastFeedInput: BreastfeedEventInput.Builder): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val breastFeed = breastFeedInput.build()
        val getBabyEventsQuery = GetBabyEventsQuery.builder().setBabyId(babyId).build()

        // The user's event list is updated too; that result is not returned
        val userEventsResult = MutableLiveData<SyncResult>()
        val userBreastFeed = breastFeedInput.build()
        val getUserEventsQuery = GetUserEventsQuery.builder().build()
        // EventWriteCallback also receives babyId, even though the list it reads is the user's.
        AppSyncClientHolder.client.query(getUserEventsQuery)
            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(EventWriteCallback(getUserEventsQuery, userBreastFeed, breastFeedInput, babyId, userEventsResult))

        // mCall has two feeders here: BreastFeedEventCallback after this cache read, and
        // LiveDataCallback after the mutation below. An observer may therefore see two values and
        // keeps the last one posted.
        AppSyncClientHolder.client.query(getBabyEventsQuery).responseFetcher(CACHE_ONLY).
        httpCachePolicy(HttpCachePolicy.NETWORK_ONLY).enqueue(BreastFeedEventCallback(getBabyEventsQuery, breastFeed,
            babyId, breastFeedInput, mCall))

        // The mutation is enqueued after both list reads and takes babyId from the parameter, not
        // from the builder.
        val call = AppSyncClientHolder.client.
        mutate(CreateBreastFeedEventMutation.builder().babyId(babyId).breastfeedEvent(breastFeedInput.build()).build())
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    fun getUserReminderList(): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        // CACHE_AND_NETWORK may post the cached list first and the server list after.
        val call = AppSyncClientHolder.client.query(GetUserRemindersQuery
            .builder().build()).responseFetcher(CACHE_AND_NETWORK)
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    fun updateReminder(babyId: String, reminderId: String): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val mutation = DeleteBabyReminderMutation.builder().babyId(babyId).reminderId(reminderId).build()
        // Deletes the reminder for this baby and then trims the cached list.
        // UpdateBabyReminderCallback is the import alias of RemoveItemCallback and receives only
        // the removed id.
        AppSyncClientHolder.client.mutate(mutation).enqueue(LoggingCallback())
        val babyRemindersQuery = GetBabyRemindersQuery.builder().setBabyId(babyId).build()
        AppSyncClientHolder.client.query(babyRemindersQuery)
            .responseFetcher(CACHE_ONLY).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(UpdateBabyReminderCallback(babyRemindersQuery, mCall, reminderId))
        return mCall
    }

    /**
     * Re-queries the user event list with the HTTP cache bypassed and lets RemoveItemCallback2
     * handle eventId. The callback may be mCall::postValue or a lambda that starts the next step.
     */
    private fun queryRecordCallback(eventId: String, callback: (SyncResult) -> Unit) {
        val getUserEventsQuery = GetUserEventsQuery.builder().build()
        AppSyncClientHolder.client.query(getUserEventsQuery).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(RemoveItemCallback2(callback, eventId, getUserEventsQuery))
    }

    /**
     * Does the same as queryRecordCallback for one baby's event list, through RemoveEventCallback.
     * requestWithCallback also calls it from outside.
     */
    private fun queryReminderCallback(babyId: String, eventId: String, callback: (SyncResult) -> Unit) {
        val getBabyEventsQuery = GetBabyEventsQuery.builder().setBabyId(babyId).build()
        AppSyncClientHolder.client.query(getBabyEventsQuery).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(RemoveEventCallback(
                callback, eventId, getBabyEventsQuery))
    }

    fun removeEvent(deleteEventInput: DeleteEventInput.Builder): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        AppSyncClientHolder.client.mutate(DeleteEventMutation.builder().
            deleteEventInput(deleteEventInput.build()).build()).enqueue(LoggingCallback())

        // A null or empty babyId marks a user-level event. For example, babyId null or ""
        // re-queries the user list with RemoveFromListCallback, while "b1" re-queries that baby's
        // list with RemoveEventByIdCallback. Both callbacks get the builder, not the built input.
        if (deleteEventInput.build().babyId().isNullOrEmpty()) {
            val getUserEventsQuery = GetUserEventsQuery.builder().build()

            AppSyncClientHolder.client.query(getUserEventsQuery)
                .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                .enqueue(RemoveFromListCallback(mCall, deleteEventInput, getUserEventsQuery))
        } else {
            // The !! holds because this branch runs only for a non-null, non-empty babyId. build()
            // is called again, so the builder must not change in between.
            val getBabyEventsQuery = GetBabyEventsQuery.builder().setBabyId(deleteEventInput.build().babyId()!!).build()
            AppSyncClientHolder.client.query(getBabyEventsQuery).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                .enqueue(RemoveEventByIdCallback(mCall, deleteEventInput, getBabyEventsQuery))
        }
        return mCall
    }

    fun saveBabyReminderPair(babyReminderList: List<BabyReminderInput>): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        // Uses the same [old, new] contract as saveUserReminderList, for baby reminders: index 1
        // is created and index 0's id is deleted, so at least two entries are required.
        val babyReminder = babyReminderList[1]
        val babyRemindersQuery = GetBabyRemindersQuery.builder().setBabyId(babyReminder.babyId()).build()

        AppSyncClientHolder.client.mutate(CreateBabyReminderMutation
            .builder().setBabyReminderInput(babyReminder).build())
            .enqueue(LoggingCallback())

        // The delete uses the new reminder's babyId, so both entries are taken to belong to the
        // same baby.
        AppSyncClientHolder.client.mutate(DeleteBabyReminderMutation
            .builder().babyId(babyReminder.babyId()).reminderId(babyReminderList[0].id()).build())
            .enqueue(LoggingCallback())

        AppSyncClientHolder.client.query(babyRemindersQuery)
            .responseFetcher(CACHE_ONLY).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .enqueue(AddReminderCallback(babyRemindersQuery, babyReminder, babyReminderList, mCall))
        return mCall
    }

    fun saveActivity(activityType: FeedingType, enabled: Boolean): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        // Sets the on/off state for one feeding type and passes the result directly to mCall; no
        // cached list is read back.
        val activitymutation = UpdateNotificationMutation.builder().activityType(activityType).stateOf(enabled).build()
        val call = AppSyncClientHolder.client.mutate(activitymutation)
        call.enqueue(LiveDataCallback(mCall))
        return mCall
    }

    fun archiveBaby(babyId: String): LiveData<SyncResult> {
        val mCall = MutableLiveData<SyncResult>()
        val mutation = DeleteBabyMutation.builder().babyId(babyId).build()
        // The DeleteBabyMutation outcome reaches mCall through PostResultCallback rather than
        // LiveDataCallback, and no baby list is re-read.
        AppSyncClientHolder.client.mutate(mutation).enqueue(PostResultCallback(mCall))
        return mCall
    }

    /**
     * The name BabyViewModel uses for deleteBabyEvent: the same "event_builder"/"baby_id" map,
     * removed from the user's event list and then from the baby's.
     */
    fun deleteEvent(map: Map<String, Any?>): LiveData<SyncResult> = deleteBabyEvent(map)

    /**
     * The name BabyViewModel uses for deleteUserEvent: only "event_builder" is read, and only the
     * user's event list is trimmed.
     */
    fun cancelEvent(map: Map<String, Any?>): LiveData<SyncResult> = deleteUserEvent(map)

    /**
     * The name BabyViewModel uses for saveUserReminderList, with the same [old, new] contract.
     */
    fun updateUserReminder(userReminderList: List<ContentItemInput>): LiveData<SyncResult> =
        saveUserReminderList(userReminderList)

    /**
     * The source BabyViewModel.observeSmartPumpSource bridges into smartPumpMediator, whose only
     * readers (the dashboard's overview and timeline, UserRemindersObserver) take it as the user's
     * reminders: so this is getUserReminderList, the getUserReminders query with
     * CACHE_AND_NETWORK (the cached copy may come first and the server copy after). Each call
     * returns a new LiveData.
     */
    fun getAllBabies(): LiveData<SyncResult> = getUserReminderList()

    /**
     * Public entry to queryReminderCallback for DeleteResultFunction: removes eventId from the
     * cached event list of babyId and hands the outcome to callback.
     */
    fun requestWithCallback(babyId: String, eventId: String, callback: (SyncResult) -> Unit) {
        queryReminderCallback(babyId, eventId, callback)
    }
}
