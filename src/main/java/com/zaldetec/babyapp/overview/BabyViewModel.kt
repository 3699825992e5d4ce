package com.zaldetec.babyapp.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.baby.BabyMeasurement
import app.baby.BreastfeedEvent
import app.baby.DiaperChangeActivity
import app.baby.EventDeletion
import app.baby.FeedingActivity
import app.baby.FeedingSession
import app.baby.FeedingType
import app.baby.BabyProfile
import app.baby.RecurringEvent
import app.baby.ScheduledActivity
import app.baby.VolumeEvent
import app.baby.VolumeUnit
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.fetcher.ResponseFetcher
import com.zaldetec.babyapp.repository.AppSyncRepository
import com.zaldetec.babyapp.repository.BabyRepository
import com.zaldetec.babyapp.repository.SyncRepository
import com.zaldetec.babyapp.repository.SyncResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class BabyViewModel : ViewModel() {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others started in this
     * scope.
     */
    private val job = SupervisorJob()

    /**
     * Work in this scope runs on the IO dispatcher, so anything launched here must not touch
     * LiveData.value directly; that setter only works on the main thread.
     */
    private val coroutineScope:CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine still running in coroutineScope once the ViewModel is discarded.
        job.cancel()
    }

    /**
     * Each input below is a trigger: assigning it runs the matching switchMap, and nothing reaches
     * the repository until the result LiveData is also observed.
     */
    private val babyInput = MutableLiveData<BabyProfile.Builder>()
    private val babyIdInput = MutableLiveData<String>()
    private val babyReminderInput = MutableLiveData<RecurringEvent.Builder>()
    private val babyListInput = MutableLiveData<List<BabyProfile>>()
    private val userReminderInput = MutableLiveData<ScheduledActivity.ScheduledActivityBuilder>()
    private val reminderDateInput = MutableLiveData<String>()
    private val reminderIdInput = MutableLiveData<String>()
    private val futureRemindersInput = MutableLiveData<String>()
    private val reminderLookup = MutableLiveData<Map<String, String>>()
    private val reminderDateMap = MutableLiveData<Map<String, String>>()
    private val babyRemindersBabyId = MutableLiveData<String>()
    private val recurringRemindersBabyId = MutableLiveData<String>()
    private val userReminderListInput = MutableLiveData<List<ScheduledActivity>>()
    private val userReminderDeleteList = MutableLiveData<List<ScheduledActivity>>()
    private val babyReminderDeleteList = MutableLiveData<List<RecurringEvent>>()
    private val babyReminderListInput = MutableLiveData<List<RecurringEvent>>()
    private val babyEventsBabyId = MutableLiveData<String>()
    private val babyEventsInput = MutableLiveData<String>()
    private val userReminderIdInput = MutableLiveData<String>()
    private val reminderParams = MutableLiveData<Map<String, String>>()
    private val dateRangeInput = MutableLiveData<Map<String, String>>()
    private val eventDateInput = MutableLiveData<String>()
    private val diaperChangeInput = MutableLiveData<DiaperChangeActivity.DiaperChangeActivityBuilder>()
    private val bottleFeedInput = MutableLiveData<VolumeEvent.Builder>()
    private val waterIntakeInput = MutableLiveData<Map<String, Any>>()
    private val smartPumpInput = MutableLiveData<FeedingSession.FeedingSessionBuilder>()
    private val nonSmartPumpInput = MutableLiveData<FeedingActivity.FeedingActivityBuilder>()
    private val smartPumpRegisterId = MutableLiveData<String>()
    private val breastFeedMap = MutableLiveData<Map<String, Any>>()
    private val userMeasurementInput = MutableLiveData<VolumeUnit>()
    private val deleteEventInput = MutableLiveData<EventDeletion.Builder>()
    private val deleteEventMap = MutableLiveData<Map<String, Any>>()
    private val cancelEventMap = MutableLiveData<Map<String, Any?>>()
    private val deleteBabyEventMap = MutableLiveData<Map<String, Any?>>()
    private val linkCodesInput = MutableLiveData<Map<String, Any?>>()
    private val activityInput = MutableLiveData<Map<String, Any>>()
    private val growthBabyIdInput = MutableLiveData<String>()
    private val babyGrowthInput = MutableLiveData<BabyMeasurement.BabyMeasurementBuilder>()
    private val archiveBabyInput = MutableLiveData<String>()

    /**
     * These mediators are filled by the observe/load methods below rather than by a switchMap
     * input.
     */
    private val fetchMediator = MediatorLiveData<SyncResult>()
    private val cacheMediator = MediatorLiveData<SyncResult>()
    private val smartPumpMediator = MediatorLiveData<SyncResult>()
    private val nonSmartPumpMediator = MediatorLiveData<SyncResult>()
    private val registerMediator = MediatorLiveData<SyncResult>()

    // The source most recently added to fetchMediator by loadWithFetcher.
    private var fetchSource: LiveData<SyncResult>? = null

    /**
     * switchMap drops the previous repository LiveData whenever the input changes, so only the
     * most recent request's result is delivered.
     */
    private val reminderDateList: LiveData<SyncResult> = reminderDateInput.switchMap { input ->
        BabyRepository.getDailySummary(input)
    }

    private val reminderRecord: LiveData<SyncResult> = reminderIdInput.switchMap { input ->
        BabyRepository.getRecordById(input)
    }

    private val babyReminderList: LiveData<SyncResult> = futureRemindersInput.switchMap { input ->
        BabyRepository.getBabyById(input)
    }

    /**
     * Both "babyid" and "id" must be present; a missing key throws NullPointerException when the
     * switchMap runs.
     */
    private val reminderById: LiveData<SyncResult> = reminderLookup.switchMap { input ->
        BabyRepository.getBabyReminder(input["babyid"]!!, input["id"]!!)
    }

    /**
     * Needs both "babyid" and "date" keys, or the switchMap throws.
     */
    private val reminderByDate: LiveData<SyncResult> = reminderDateMap.switchMap { input ->
        BabyRepository.getBabyEventsByDate(input["babyid"]!!, input["date"]!!)
    }

    private val babyRemindersResult: LiveData<SyncResult> = babyRemindersBabyId.switchMap { input ->
        BabyRepository.getBabyReminderList(input)
    }

    /**
     * Uses the same repository call as babyEventsResult but has its own trigger, so the two
     * results update independently.
     */
    private val babyEventsByIdResult: LiveData<SyncResult> = babyEventsInput.switchMap { input ->
        BabyRepository.getBabyFeedsCached(input)
    }

    private val babyEventsResult: LiveData<SyncResult> = babyEventsBabyId.switchMap { input ->
        BabyRepository.getBabyFeedsCached(input)
    }

    private val deleteReminderResult: LiveData<SyncResult> = userReminderIdInput.switchMap{ input ->
        BabyRepository.deleteReminder(input)
    }

    /**
     * Fed by setReminderLookup, which always supplies both "babyid" and "reminderId".
     */
    private val updateReminderResult: LiveData<SyncResult> = reminderParams.switchMap { input ->
        BabyRepository.updateReminder(input["babyid"]!!, input["reminderId"]!!)
    }

    private val getBabyResult: LiveData<SyncResult> = babyIdInput.switchMap { input ->
        BabyRepository.getLatestBabyData(input)
    }

    /**
     * Needs "date1" and "date2" keys; nothing in this class sets dateRangeInput.
     */
    private val babyDataInRange: LiveData<SyncResult> = dateRangeInput.switchMap { input ->
        BabyRepository.getBabyDataBetween(input["date1"]!!, input["date2"]!!)
    }

    private val eventsOnDateResult: LiveData<SyncResult> = eventDateInput.switchMap { input ->
        SyncRepository.fetchByDate(input)
    }

    private val babyReminderResult: LiveData<SyncResult> = recurringRemindersBabyId.switchMap { input ->
        BabyRepository.getBabyDiaries(input)
    }

    /**
     * A missing "babyid" becomes the text "null" through toString. A "breastFeed" value of another
     * type throws ClassCastException. setBreastFeedInput always supplies both keys with the right
     * types.
     */
    private val breastFeedResult: LiveData<SyncResult> = breastFeedMap.switchMap { input ->
        BabyRepository.saveBreastFeed(input["babyid"].toString(),
            input["breastFeed"] as BreastfeedEvent.Builder
        )
    }

    private val eventDeletionResult: LiveData<SyncResult> = deleteEventInput.switchMap { input ->
        BabyRepository.removeEvent(input)
    }

    private val deleteEventResult: LiveData<SyncResult> = deleteEventMap.switchMap { input ->
        BabyRepository.deleteEvent(input)
    }

    private val saveUserRemindersResult: LiveData<SyncResult> = userReminderListInput.switchMap { input ->
        BabyRepository.saveUserReminders(input)
    }

    private val saveBabyRemindersResult: LiveData<SyncResult> = babyReminderListInput.switchMap { input ->
        BabyRepository.saveBabyReminders(input)
    }

    private val updateUserReminderResult: LiveData<SyncResult> = userReminderDeleteList.switchMap { input ->
        BabyRepository.updateUserReminder(input)
    }

    private val babyReminderPairResult: LiveData<SyncResult> = babyReminderDeleteList.switchMap { input ->
        BabyRepository.saveBabyReminderPair(input)
    }

    // Same instance as fetchMediator, exposed read-only.
    private val babyListLiveData: LiveData<SyncResult> = fetchMediator

    /**
     * Both keys must hold the stated types, or the casts throw. setActivity guarantees this.
     */
    private val saveActivityResult: LiveData<SyncResult> = activityInput.switchMap { input ->
        BabyRepository.saveActivity(input["activity"] as FeedingType, input["state"] as Boolean)
    }

    private val multipleBabiesResult: LiveData<SyncResult> = babyListInput.switchMap { input ->
        AppSyncRepository.createBabyProfiles(input)
    }

    private val userMeasurementResult: LiveData<SyncResult> = userMeasurementInput.switchMap { input ->
        SyncRepository.updateMeasuringUnit(input)
    }

    private val growthResult: LiveData<SyncResult> = growthBabyIdInput.switchMap { input ->
        BabyRepository.getBabyFeeds(input)
    }

    private val linksResult: LiveData<SyncResult> = linkCodesInput.switchMap { input ->
        BabyRepository.getLinkByCodes(input)
    }

    private val cancelEventResult: LiveData<SyncResult> = cancelEventMap.switchMap { input ->
        BabyRepository.cancelEvent(input)
    }

    private val deleteBabyEventResult: LiveData<SyncResult> = deleteBabyEventMap.switchMap { input ->
        BabyRepository.deleteEventForBaby(input)
    }

    private val growthDetailsResult: LiveData<SyncResult> = babyGrowthInput.switchMap { input ->
        AppSyncRepository.recordGrowthEvent(input)
    }

    private val deleteBabyResult: LiveData<SyncResult> = archiveBabyInput.switchMap { input ->
        BabyRepository.archiveBaby(input)
    }

    private val smartPumpResult: LiveData<SyncResult> = smartPumpInput.switchMap { input ->
        BabyRepository.saveSmartPump(input)
    }

    private val nonSmartPumpResult: LiveData<SyncResult> = nonSmartPumpInput.switchMap { input ->
        BabyRepository.saveNonSmartPump(input)
    }

    /**
     * Triggered by setWaterBabyId, which can pass null through to removeBaby.
     */
    private val removeBabyResult: LiveData<SyncResult> = smartPumpRegisterId.switchMap { input ->
        BabyRepository.removeBaby(input)
    }

    private val waterIntakeResult: LiveData<SyncResult> = waterIntakeInput.switchMap { input ->
        BabyRepository.saveWaterIntake(input)
    }

    private val bottleFeedResult: LiveData<SyncResult> = bottleFeedInput.switchMap { input ->
        BabyRepository.saveBottleFeed(input)
    }

    private val diaperChangeResult: LiveData<SyncResult> = diaperChangeInput.switchMap { input ->
        BabyRepository.saveDiaperChange(input)
    }

    private val babySaveResult: LiveData<SyncResult> = babyInput.switchMap { input ->
        BabyRepository.saveBabyProfile(input)
    }

    private val babyReminderSaveResult: LiveData<SyncResult> = babyReminderInput.switchMap { input ->
        BabyRepository.saveBabyReminder(input)
    }

    private val userReminderSaveResult: LiveData<SyncResult> = userReminderInput.switchMap { input ->
        BabyRepository.saveUserReminder(input)
    }

    /**
     * Stays silent until observeRegisterSource has been called.
     */
    fun getRegisterSource() = registerMediator

    /**
     * Each getter hands out the LiveData instance built above. Several return a field whose name
     * differs from the getter, so check the field when wiring a screen.
     */
    fun getBabyReminderPairResult() = babyReminderPairResult

    fun getUserReminderUpdateResult() = updateUserReminderResult

    fun getBabySaveResult() = babySaveResult

    fun getBabyReminderSaveResult() = babyReminderSaveResult

    fun getBreastFeedResult() = breastFeedResult

    fun getActivityResult() = saveActivityResult

    fun getUserReminderSaveResult() = userReminderSaveResult

    fun getUserMeasurementResult() = userMeasurementResult

    /**
     * Stays silent until loadWithFetcher has been called.
     */
    fun getMediatorBabies() = fetchMediator

    /**
     * Every call adds another source to cacheMediator. If the repository returns the same LiveData
     * again, addSource throws IllegalArgumentException, because each call passes a new Observer.
     */
    fun fetchCacheAndNetwork() {
        cacheMediator.addSource(BabyRepository.getUserReminders(AppSyncResponseFetchers.CACHE_AND_NETWORK),
            Observer {
                // Forwards every emission unchanged; the newest value from any added source wins.
                cacheMediator.value = it
            }
        )
    }


    fun getBabyList() = babyListLiveData

    /**
     * Same addSource rule as fetchCacheAndNetwork: call this once per ViewModel, or make sure the
     * repository returns a new LiveData each time.
     */
    fun observeSmartPumpSource() {
        smartPumpMediator.addSource(BabyRepository.getAllBabies(),
            Observer {
                smartPumpMediator.value = it
            })
    }

    fun observeNonSmartPumpSource() {
        // Bridges clearUserData into nonSmartPumpMediator. Call it once, for the same reason as
        // above.
        nonSmartPumpMediator.addSource(BabyRepository.clearUserData(),
            Observer {
                nonSmartPumpMediator.value = it
            })
    }

    fun observeRegisterSource() {
        // Bridges clearBabyData into registerMediator. Call it once.
        registerMediator.addSource(BabyRepository.clearBabyData(),
            Observer {
                    registerMediator.value = it
            })
    }


    fun getGrowthDetailsResult() = growthDetailsResult

    fun setSmartPumpInput(smartpumpInput: FeedingSession.FeedingSessionBuilder) {
        // Must be called on the main thread, because LiveData.value asserts it. The same applies
        // to every setter here.
        smartPumpInput.value = smartpumpInput
    }

    /**
     * Returns the bottle feed result, not the smart pump result.
     */
    fun getSmartPumpLiveData() = bottleFeedResult

    fun setBabyEventsBabyId(babyId:String) {
        babyEventsBabyId.value = babyId
    }

    /**
     * Returns the diaper change result.
     */
    fun getNonSmartPumpLiveData() = diaperChangeResult

    fun setBabyReminders(userRemindersInput: List<ScheduledActivity>) {
        userReminderListInput.value = userRemindersInput
    }

    fun getMultipleBabiesResult() = multipleBabiesResult

    fun setBabyId(id:String) {
        babyIdInput.value = id
    }

    fun getNonSmartPumpResult() = nonSmartPumpResult

    fun getSmartPumpResult() = smartPumpResult

    fun getWaterIntakeResult() = waterIntakeResult

    fun setEventDate(date:String) {
        eventDateInput.value = date
    }

    fun getDeleteBabyResult() = deleteBabyResult

    /**
     * Null is accepted and forwarded to the switchMap as-is.
     */
    fun setWaterBabyId(s: String?) {
        smartPumpRegisterId.value = s
    }

    fun getDeleteBabyEventResult() = deleteBabyEventResult

    /**
     * Returns the result of saveBabyReminders.
     */
    fun getUserReminderDeleteResult() = saveBabyRemindersResult


    fun getUserReminderResult() = updateReminderResult

    /**
     * Returns the result of deleteEvent.
     */
    fun getBottleFeedResult() = deleteEventResult

    fun getDeleteUserEventResult() = cancelEventResult

    fun getUserRemindersResult() = saveUserRemindersResult

    /**
     * Returns the result of deleteReminder.
     */
    fun getUserReminderFetchResult() = deleteReminderResult

    fun getBabyEventsResult() = babyEventsResult

    fun getGrowthResult() = growthResult

    fun getBabyProfileResult() = getBabyResult

    fun getBabyReminderResult() = babyRemindersResult

    fun getLinksResult() = linksResult

    fun getBabyEventsByIdResult() = babyEventsByIdResult

    fun getCacheMediator() = cacheMediator

    fun getEventsOnDateResult() = eventsOnDateResult

    fun getSmartPumpMediator() = smartPumpMediator

    fun getNonSmartPumpMediator() = nonSmartPumpMediator

    /**
     * Returns the result of removeBaby, triggered by setWaterBabyId.
     */
    fun getRegisterLiveData() = removeBabyResult

    fun setNonSmartPumpInput(nonSmartPump: FeedingActivity.FeedingActivityBuilder) {
        nonSmartPumpInput.value = nonSmartPump
    }

    fun setBabyEventsInput(babyId: String) {
        babyEventsInput.value = babyId
    }

    fun setDeleteEvent(deleteEvent:Map<String, Any>) {
        deleteEventMap.value = deleteEvent
    }

    fun setBabyReminderDeletes(babyReminderList: List<RecurringEvent>) {
        babyReminderDeleteList.value = babyReminderList
    }

    fun setBabyRemindersBabyId(babyId: String) {
        babyRemindersBabyId.value = babyId
    }

    fun setBabyRemindersList(babyRemindersInput: List<RecurringEvent>) {
        babyReminderListInput.value = babyRemindersInput
    }

    fun setUserReminderDeletes(userReminderList: List<ScheduledActivity>) {
        userReminderDeleteList.value = userReminderList
    }

    fun setBottleFeedInput(bottleFeedInput: VolumeEvent.Builder) {
        this.bottleFeedInput.value = bottleFeedInput
    }

    fun setDeleteBabyEvent(deleteEvent: Map<String, Any>) {
        deleteBabyEventMap.value = deleteEvent
    }

    fun setGrowthBabyId(babyId: String) {
        growthBabyIdInput.value = babyId
    }

    fun setCancelEvent(deleteEvent: Map<String, Any>) {
        cancelEventMap.value = deleteEvent
    }

    fun setLinkCodes(map: Map<String, Any>) {
        linkCodesInput.value = map
    }

    fun setDiaperChangeInput(diaperChangeInput: DiaperChangeActivity.DiaperChangeActivityBuilder) {
        this.diaperChangeInput.value = diaperChangeInput
    }

    /**
     * Defaults to CACHE_AND_NETWORK, so observers may get a cached SyncResult first and a network
     * one after. Each call replaces the source that the previous call added to fetchMediator.
     */
    fun loadWithFetcher(responseFetcher: ResponseFetcher = AppSyncResponseFetchers.CACHE_AND_NETWORK) {
        fetchSource?.let { fetchMediator.removeSource(it) }
        val source = BabyRepository.getWithFetcher(responseFetcher)
        fetchSource = source
        fetchMediator.addSource(source,
            Observer {
                // getMediatorBabies() is fetchMediator itself, so this forwards each emission to
                // babyList observers too.
                getMediatorBabies().value = it
            }
        )
    }

    fun setBabyInput(input: BabyProfile.Builder) {
        babyInput.value = input
    }

    fun setBabyReminderInput(input: RecurringEvent.Builder) {
        babyReminderInput.value = input
    }

    fun setUserReminderInput(input: ScheduledActivity.ScheduledActivityBuilder) {
        userReminderInput.value = input
    }

    fun setUserReminderId(reminderId:String) {
        userReminderIdInput.value = reminderId
    }

    fun setReminderLookup(babyId: String, reminderId: String) {
        // Builds the map that updateReminderResult reads; the key spelling must match "babyid" and
        // "reminderId" there.
        reminderParams.value = mapOf(Pair("babyid", babyId), Pair("reminderId", reminderId))
    }

    fun setBreastFeedInput(babyId: String, breastFeedInput: BreastfeedEvent.Builder) {
        // Keys must match the "babyid" and "breastFeed" lookups in breastFeedResult.
        breastFeedMap.value = mapOf(Pair("babyid", babyId), Pair("breastFeed", breastFeedInput))
    }

    fun setActivity(activityType: FeedingType, state: Boolean) {
        // Keys must match the "activity" and "state" casts in saveActivityResult.
        activityInput.value = mapOf(Pair("activity", activityType), Pair("state", state))
    }

    fun setBabyList(babyList: List<BabyProfile>) {
        babyListInput.value = babyList
    }

    fun setUserMeasurement(unit: VolumeUnit) {
        userMeasurementInput.value = unit
    }

    fun setBabyGrowthInput(babyGrowthInput: BabyMeasurement.BabyMeasurementBuilder) {
        this.babyGrowthInput.value = babyGrowthInput
    }

    fun setWaterIntake(waterIntake: Map<String, Any>) {
        waterIntakeInput.value = waterIntake
    }

    /*
     * The names the screens call. Each one feeds the input whose result LiveData that screen
     * observes (see the getters above and the properties below the class).
     */

    /**
     * LogBottleActivity's save: runs saveBottleFeed; the result is getSmartPumpLiveData().
     */
    fun setSmartPumpInput(bottleFeedInput: VolumeEvent.Builder) {
        setBottleFeedInput(bottleFeedInput)
    }

    /**
     * DiapersActivity's save: runs saveDiaperChange; the result is getNonSmartPumpLiveData().
     */
    fun setSmartPumpInput(diaperChangeInput: DiaperChangeActivity.DiaperChangeActivityBuilder) {
        setDiaperChangeInput(diaperChangeInput)
    }

    /**
     * GrowthActivity's save: runs recordGrowthEvent; the result is getGrowthDetailsResult().
     */
    fun setSmartPumpInput(babyGrowthInput: BabyMeasurement.BabyMeasurementBuilder) {
        setBabyGrowthInput(babyGrowthInput)
    }

    /**
     * LogWaterActivity's save (WaterActionClickListener): the map holds the builder under
     * "waterIntakeInput"; runs saveWaterIntake, and the result is getWaterIntakeResult().
     */
    fun setSmartPumpInput(waterIntake: Map<String, Any>) {
        setWaterIntake(waterIntake)
    }

    /**
     * The profile load after sign-in, during migration and when adding a baby: loads the user
     * profile with the given fetcher into getBabyList().
     */
    fun setSmartPumpInput(responseFetcher: ResponseFetcher = AppSyncResponseFetchers.CACHE_AND_NETWORK) {
        loadWithFetcher(responseFetcher)
    }

    /**
     * HomeActivity's profile load (on create and on every resume), cached copy first and then the
     * server's, into getBabyList().
     */
    fun refreshBabies() {
        loadWithFetcher()
    }

    /**
     * The profile load state that refreshBabies feeds; the same LiveData as getBabyList().
     */
    fun getProfileStateLive() = getMediatorBabies()

    /**
     * Links by "country_code", "language_code" (may be null) and "link_type"; the result is
     * getLinksResult().
     */
    fun fetchLinks(linkCodes: Map<String, Any?>) {
        linkCodesInput.value = linkCodes
    }

    /**
     * HelpTutorialActivity's fetch of the tutorial links: the same query as fetchLinks.
     */
    fun fetchVideoLinks(linkCodes: Map<String, Any?>) {
        fetchLinks(linkCodes)
    }

    /**
     * Looks the baby up on the server before a bottle feed is saved or deleted; the result is
     * getBabyProfileResult().
     */
    fun fetchBaby(babyId: String) {
        setBabyId(babyId)
    }

    /**
     * Deletes a baby event (bottle feed) given "event_builder" and "baby_id"; the result is
     * getDeleteBabyEventResult().
     */
    fun deleteEvent(deleteEvent: Map<String, Any?>) {
        deleteBabyEventMap.value = deleteEvent
    }

    /**
     * GrowthActivity's delete: the same as deleteEvent.
     */
    fun deleteBabyEvent(deleteEvent: Map<String, Any?>) {
        deleteBabyEventMap.value = deleteEvent
    }

    /**
     * DiapersActivity's delete, with the map given as its entries: the same as deleteEvent.
     */
    fun setDeleteBabyEventInput(deleteEvent: List<Pair<String, Any?>>) {
        deleteBabyEventMap.value = deleteEvent.toMap()
    }

    /**
     * Deletes a user event (water intake, pump session) given "event_builder"; the result is
     * getDeleteUserEventResult().
     */
    fun deleteUserEvent(deleteEvent: Map<String, Any?>) {
        cancelEventMap.value = deleteEvent
    }

    /**
     * BabyProfileActivity's save of one baby; the result is getBabyUpdateResult().
     */
    fun saveBabyProfile(input: BabyProfile.Builder) {
        setBabyInput(input)
    }

    fun getBabyUpdateResult() = babySaveResult

    /**
     * BabyProfileActivity's save of two babies; the result is getMultipleBabiesResult().
     */
    fun saveBabyProfiles(babyList: List<BabyProfile>) {
        setBabyList(babyList)
    }

    /*
     * The reminder screen (AddReminder) saves and deletes reminders under these names. Each feeds
     * the input whose result the screen observes through the matching *Response() below.
     */

    /** Saves one user (mom) reminder; the result is reminderResponse(). */
    fun saveUserReminder(input: ScheduledActivity.ScheduledActivityBuilder) = setUserReminderInput(input)

    /** Saves one baby reminder; the result is babyReminderResponse(). */
    fun saveBabyReminder(input: RecurringEvent.Builder) = setBabyReminderInput(input)

    /** Saves several user reminders in one request; the result is remindersResponse(). */
    fun saveUserReminders(reminders: List<ScheduledActivity>) = setBabyReminders(reminders)

    /** Saves several reminders of one baby in one request; the result is remindersResponse(). */
    fun saveBabyReminders(reminders: List<RecurringEvent>) = setBabyRemindersList(reminders)

    /**
     * [old, new]: creates the new user reminder and deletes the old one; the result is
     * updateRemindersResponse().
     */
    fun replaceUserReminders(reminders: List<ScheduledActivity>) = setUserReminderDeletes(reminders)

    /** The same [old, new] replacement for a baby's reminders; the result is updateRemindersResponse(). */
    fun replaceBabyReminders(reminders: List<RecurringEvent>) = setBabyReminderDeletes(reminders)

    /** Deletes a user reminder; the result is deleteReminderResponse(). */
    fun deleteUserReminder(reminderId: String) = setUserReminderId(reminderId)

    /** Deletes a baby reminder; the result is deleteBabyReminderResponse(). */
    fun deleteBabyReminder(babyId: String, reminderId: String) = setReminderLookup(babyId, reminderId)

    fun reminderResponse(): LiveData<SyncResult> = userReminderSaveResult

    fun babyReminderResponse(): LiveData<SyncResult> = babyReminderSaveResult

    /** The results of saveUserReminders and saveBabyReminders. */
    fun remindersResponse(): LiveData<SyncResult> = reminderListsResult

    fun deleteReminderResponse(): LiveData<SyncResult> = deleteReminderResult

    fun deleteBabyReminderResponse(): LiveData<SyncResult> = updateReminderResult

    /** The results of replaceUserReminders and replaceBabyReminders. */
    fun updateRemindersResponse(): LiveData<SyncResult> = reminderPairsResult

    private val reminderListsResult = MediatorLiveData<SyncResult>().apply {
        addSource(saveUserRemindersResult) { value = it }
        addSource(saveBabyRemindersResult) { value = it }
    }

    private val reminderPairsResult = MediatorLiveData<SyncResult>().apply {
        addSource(updateUserReminderResult) { value = it }
        addSource(babyReminderPairResult) { value = it }
    }

    /**
     * Looks the baby up on the server before a reminder is saved or deleted, to learn whether it
     * still exists; the result is getBabyProfileResult().
     */
    fun fetchBabyStatus(babyId: String) = setBabyId(babyId)

    /** The same look-up as fetchBabyStatus. */
    fun fetchBabyData(babyId: String) = setBabyId(babyId)

    /*
     * The settings screen's names.
     */

    /**
     * Turns the notifications of one activity type on or off on the server
     * (UpdateNotificationMutation); the result is getNotificationSaveResult().
     */
    fun updateFeedingType(activityType: FeedingType, enabled: Boolean) = setActivity(activityType, enabled)

    fun getNotificationSaveResult(): LiveData<SyncResult> = saveActivityResult

    /** Sets the user's volume unit on the server; the result is getStatusCheckResult(). */
    fun setVolumeUnit(unit: VolumeUnit) = setUserMeasurement(unit)

    /** The result of setVolumeUnit. */
    fun getStatusCheckResult(): LiveData<SyncResult> = userMeasurementResult

    /**
     * Sets the user's active pump on the server (UpdatePumpOnboardingMutation); null forgets it.
     * The result is getRegisterLiveData().
     */
    fun setUserData(pumpSerialNumber: String?) = setWaterBabyId(pumpSerialNumber)

    /** Reloads the user profile (cached copy first, then the server's) into getBabyList(). */
    fun refresh() = loadWithFetcher()
}

/*
 * Kotlin screens read these results with property syntax (`viewModel.linksResult`), which Kotlin
 * offers only for Java getters; these properties give each name the LiveData of its getter.
 */

val BabyViewModel.babyProfileResult: LiveData<SyncResult> get() = getBabyProfileResult()

val BabyViewModel.smartPumpLiveData: LiveData<SyncResult> get() = getSmartPumpLiveData()

val BabyViewModel.nonSmartPumpLiveData: LiveData<SyncResult> get() = getNonSmartPumpLiveData()

val BabyViewModel.growthDetailsResult: LiveData<SyncResult> get() = getGrowthDetailsResult()

val BabyViewModel.waterIntakeResult: LiveData<SyncResult> get() = getWaterIntakeResult()

val BabyViewModel.deleteBabyEventResult: LiveData<SyncResult> get() = getDeleteBabyEventResult()

val BabyViewModel.deleteUserEventResult: LiveData<SyncResult> get() = getDeleteUserEventResult()

val BabyViewModel.babyList: LiveData<SyncResult> get() = getBabyList()

val BabyViewModel.linksResult: LiveData<SyncResult> get() = getLinksResult()

val BabyViewModel.smartPumpResult: LiveData<SyncResult> get() = getSmartPumpResult()

val BabyViewModel.nonSmartPumpResult: LiveData<SyncResult> get() = getNonSmartPumpResult()

val BabyViewModel.smartPumpMediator: LiveData<SyncResult> get() = getSmartPumpMediator()

val BabyViewModel.nonSmartPumpMediator: LiveData<SyncResult> get() = getNonSmartPumpMediator()

val BabyViewModel.registerSource: LiveData<SyncResult> get() = getRegisterSource()

val BabyViewModel.cacheMediator: LiveData<SyncResult> get() = getCacheMediator()

val BabyViewModel.babyEventsResult: LiveData<SyncResult> get() = getBabyEventsResult()

val BabyViewModel.babyEventsByIdResult: LiveData<SyncResult> get() = getBabyEventsByIdResult()

val BabyViewModel.growthResult: LiveData<SyncResult> get() = getGrowthResult()
