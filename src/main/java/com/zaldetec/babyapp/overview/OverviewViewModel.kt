package com.zaldetec.babyapp.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.data.BreastFed
import com.zaldetec.babyapp.data.OverViewBabyGrowth
import com.zaldetec.babyapp.data.OverviewBaby
import com.zaldetec.babyapp.data.OverviewBabyBottleFed
import com.zaldetec.babyapp.data.OverviewBabyBreastFed
import com.zaldetec.babyapp.data.OverviewBabyDiaper
import com.zaldetec.babyapp.data.OverviewUsers
import com.zaldetec.babyapp.data.Pumped
import com.zaldetec.babyapp.data.WaterInTake
import com.zaldetec.babyapp.units.UnitSettings
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.M
import java.util.Calendar

class OverviewViewModel : ViewModel() {
    private var waterIntake: Double = 0.0
    private var waterAmount: Double = 0.0
    private var lastPumpTime: Long = 0
    private var breastLeft: Double = 0.0
    private var breastRight: Double = 0.0
    private var diaperWet: Int = 0
    private var diaperDirty: Int = 0
    private var bottleVolume: Double = 0.0
    private var pumpLeft: Double = 0.0
    private var pumpRight: Double = 0.0
    private var pumpTotal: Double = 0.0
    private var bottleLeft: Double = 0.0
    private var bottleRight: Double = 0.0
    private var lastBottleTime: Long = 0
    private var breastLeftTotal: Double = 0.0
    private var breastRightTotal: Double = 0.0
    private var waterTotal: Double = 0.0
    private var bottleTotal:Double = 0.0
    private var diaperTotal: Double = 0.0
    private var diaperVolume: Double = 0.0
    private var diaperCount: Int = 0
    private var diaperWetCount: Int = 0
    private var diaperDirtyCount: Int = 0
    private var diaperChangeCount = 0
    private var bottleCount: Int = 0
    private var pumpCount:Int = 0
    private var weight: Double = 0.00
    private var height: Double = 0.00
    private var headSize: Double = 0.00
    private var pumpVolume: Double = 0.00
    private val usersData = MutableLiveData<OverviewUsers>()
    private val babyData = MutableLiveData<OverviewBaby>()
    private var breastStartTime = System.currentTimeMillis()
    private var bottleStartTime = System.currentTimeMillis()
    private var diaperStartTime = System.currentTimeMillis()
    private var growthTime = System.currentTimeMillis()

    private val job = kotlinx.coroutines.d_2.a(null, 1, null)
    private val scope = weChatAuthService.a.a(M.a().plus(job))

    private val usersResult: LiveData<OverviewUsers>
        get() = usersData

    private val babyResult: LiveData<OverviewBaby>
        get() = babyData

    private var forUsers: Boolean = true
    private var lastQueryTime: Long = System.currentTimeMillis()
    private val exceptionHandler = OverviewExceptionHandler(CoroutineExceptionHandler.Key, this)
    val getBabyData: LiveData<OverviewBaby>
        get() = babyResult

    val getUsersData: LiveData<OverviewUsers>
        get() = usersResult

    override fun onCleared() {
        super.onCleared()
        // Cancels the job that scope was built with, which stops any calculation still running
        // once the ViewModel is cleared.
        weChatAuthService.a.a(job, null, 1, null)
    }

    fun resetCounters() {
        waterIntake = 0.0
        waterAmount = 0.0
        // Unlike lastBottleTime, this is reset to now rather than to zero.
        lastPumpTime = System.currentTimeMillis()
        breastLeft = 0.0
        breastRight = 0.0
        breastStartTime = System.currentTimeMillis()
        diaperWet = 0
        diaperDirty = 0
        bottleVolume = 0.0
        pumpLeft = 0.0
        pumpRight = 0.0
        pumpTotal = 0.0
        bottleLeft =0.0
        bottleRight = 0.0
        // Zero marks that no bottle time was recorded; computeUsers then falls back to the current
        // time.
        lastBottleTime = 0
        breastLeftTotal = 0.0
        breastRightTotal = 0.0
        waterTotal = 0.0
        bottleTotal = 0.0
        bottleStartTime = System.currentTimeMillis()
        diaperStartTime = System.currentTimeMillis()
        diaperTotal = 0.0
        diaperVolume = 0.0
        diaperCount = 0
        diaperWetCount = 0
        diaperDirtyCount = 0
        diaperChangeCount = 0
        bottleCount = 0
        pumpCount = 0
        growthTime = System.currentTimeMillis()
        weight = 0.0
        height =0.0
        headSize = 0.0
        pumpVolume = 0.0
    }

    fun loadUsers(userList: MutableCollection<Any>, responseTime: Long) {
        forUsers = true
        resetCounters()
        val sevenDaysEarlier: Long
        val todayCalendar: Calendar = Calendar.getInstance()
        // The window is based on the previous query's time, not on responseTime; lastQueryTime is
        // only updated once the job has been launched.
        todayCalendar.timeInMillis = lastQueryTime
        todayCalendar.add(Calendar.DATE, -1)
        // The window ends at 23:59:59 on the day before lastQueryTime.
        todayCalendar[Calendar.HOUR_OF_DAY] = 23
        todayCalendar[Calendar.MINUTE] = 59
        todayCalendar[Calendar.SECOND] = 59
        val today: Long = todayCalendar.timeInMillis
        // Going back a further six days and setting midnight gives a seven-day window. For
        // example, a query on the 10th covers the 3rd at 00:00:00 through the 9th at 23:59:59.
        todayCalendar.add(Calendar.DATE, -6)
        todayCalendar[Calendar.HOUR_OF_DAY] = 0
        todayCalendar[Calendar.MINUTE] = 0
        todayCalendar[Calendar.SECOND] = 0
        sevenDaysEarlier = todayCalendar.timeInMillis
        kotlinx.coroutines.d_2.b(scope, exceptionHandler, null, CalculateUserDataJob(this, userList, sevenDaysEarlier, today, null), 2, null)
        lastQueryTime = responseTime
    }

    fun isForUsers(): Boolean {
        return forUsers
    }

    fun loadBabies(babyList: MutableCollection<Any>, responseTime: Long, growthRecords: MutableCollection<Any>) {
        // The flag tells the exception handler which summary to post if the calculation fails.
        forUsers = false
        resetCounters()
        val sevenDaysEarlier: Long
        val todayCalendar = Calendar.getInstance()
        todayCalendar.timeInMillis = lastQueryTime
        todayCalendar.add(Calendar.DATE, -1)
        todayCalendar.set(Calendar.HOUR_OF_DAY, 23)
        todayCalendar.set(Calendar.MINUTE, 59)
        todayCalendar.set(Calendar.SECOND, 59)
        val today = todayCalendar.timeInMillis
        todayCalendar.add(Calendar.DATE, -6)
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
        todayCalendar.set(Calendar.MINUTE, 0)
        todayCalendar.set(Calendar.SECOND, 0)
        sevenDaysEarlier = todayCalendar.timeInMillis

              kotlinx.coroutines.d_2.b(
                scope,
                exceptionHandler,
                null,
                CalculateBabyDataCoroutine(
                    this, babyList, sevenDaysEarlier, today, null
                ),
                2,
                null
            )

        lastQueryTime = responseTime
    }

    /**
     * Each difference compares the current value with the seven-day total divided by 7, which is
     * the daily average.
     */
    fun computeBaby() {
        val breastFed = OverviewBabyBottleFed(
            UnitSettings.getMeasurement().convert(bottleTotal),
            UnitSettings.getMeasurement().convert(bottleTotal - (waterTotal / 7.0)),
            bottleStartTime
        )
        val diaper = OverviewBabyDiaper(
            diaperVolume.toInt(),
            (diaperVolume - (diaperTotal / 7.0)).toInt(),
            diaperWetCount,
            diaperWetCount - diaperCount,
            diaperChangeCount,
            diaperChangeCount - diaperDirtyCount,
            pumpCount,
            pumpCount - bottleCount,
            diaperStartTime
        )
        val breastData = OverviewBabyBreastFed(
            breastLeft + breastRight,
            breastLeft + breastRight - ((breastLeftTotal / 7.0) + (breastRightTotal / 7.0)),
            breastLeft,
            breastRight,
            breastStartTime
        )
        val growth = OverViewBabyGrowth(weight, height, headSize, growthTime, pumpVolume.toInt())
        val babyData = OverviewBaby()
        babyData.setBreastFed(breastData)
        babyData.setDiaper(diaper)
        babyData.setBottleFed(breastFed)
        babyData.setGrowth(growth)
        // Uses postValue, so this can run on a background coroutine.
        babyData.let {
            this.babyData.postValue(it)
        }
    }

    fun computeUsers() {
        val waterData =
            WaterInTake(waterAmount, waterAmount - (waterIntake / 7.0), lastPumpTime)
        val breastData = BreastFed(
            breastLeft + breastRight,
            breastLeft + breastRight - ((breastLeftTotal / 7.0) + (breastRightTotal / 7.0)),
            breastLeft,
            breastRight,
            breastStartTime
        )
        val pumped = Pumped(
            diaperDirty,
            (diaperDirty - (diaperWet / 7.0)).toInt(),
            pumpLeft,
            pumpLeft - (pumpTotal / 7.0).toInt(),
            UnitSettings.getMeasurement().convert(bottleVolume),
            UnitSettings.getMeasurement().convert(
                (bottleVolume - (pumpRight / 7.0))
            ),
            UnitSettings.getMeasurement().convert(bottleLeft),
            UnitSettings.getMeasurement().convert(bottleRight),
            if(lastBottleTime == 0L) System.currentTimeMillis() else lastBottleTime)
        val usersData = OverviewUsers()
        usersData.setWaterDrank(waterData)
        usersData.setBreastFed(breastData)
        usersData.setPumped(pumped)
        usersData.let {
            this.usersData.postValue(it)
        }
    }
}
