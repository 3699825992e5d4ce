/*
 * Exposes four repository queries as LiveData driven by input setters. Each setter assigns a
 * MutableLiveData, and the matching `switchMap` output then calls a repository fetch with that
 * value and follows the LiveData it returns, dropping the one from the previous input. An output
 * emits nothing until its setter has run and the output is observed.
 */
package com.zaldetec.babyapp.chart.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.baby.ActivityExportRequest
import app.baby.BabyDueDate
import com.zaldetec.babyapp.repository.AppSyncRepository
import com.zaldetec.babyapp.repository.SyncRepository
import com.zaldetec.babyapp.repository.SyncResult

class HistoryViewModel: ViewModel() {
    private val summaryMapSource = MutableLiveData<Map<String, String>>()
    private val overviewMapSource = MutableLiveData<Map<String, String>>()
    private val historyParamsSource = MutableLiveData<ActivityExportRequest>()
    private val inputSource = MutableLiveData<BabyDueDate>()

    /**
     * These objects hold no state, so each Function is built once and shared by every instance of
     * this view model.
     */
    private object MapToHistoryMapper {
        val summaryMapper =
            Function { input: Map<String, String> -> SyncRepository.fetchByDateRange(input) }

        val overviewMapper =
            Function { input: Map<String, String> -> AppSyncRepository.fetchBabyEvents(input) }
    }

    private object ParamsMapper {
        val instance = Function { input: ActivityExportRequest ->
            SyncRepository.fetchByFilter(
                input
            )
        }
    }

    private object InputMapper {
        val instance = Function { input: BabyDueDate ->
            AppSyncRepository.fetchRecords(input)
        }
    }

    /**
     * Summary and overview both take a string map but query different repositories.
     */
    val summaryHistory: LiveData<SyncResult> =
        Transformations.switchMap(
            summaryMapSource,
            MapToHistoryMapper.summaryMapper
        )

    val overviewHistory: LiveData<SyncResult> =
        Transformations.switchMap(
            overviewMapSource,
            MapToHistoryMapper.overviewMapper
        )

    /**
     * The element type comes from `fetchByFilter`'s return type.
     */
    val paramsHistory =
        Transformations.switchMap(historyParamsSource, ParamsMapper.instance)


    val inputHistory =
        Transformations.switchMap(inputSource, InputMapper.instance)


    /**
     * Assigning `value` must happen on the main thread. Each assignment, even of an equal map,
     * starts a new fetch through `switchMap`.
     */
    fun setOverviewMap(map: Map<String, String>) {
        overviewMapSource.value = map
    }


    fun setSummaryMap(map: Map<String, String>) {
        summaryMapSource.value = map
    }


    fun setHistoryParams(params: ActivityExportRequest) {
        historyParamsSource.value = params
    }


    fun setInput(input: BabyDueDate) {
        inputSource.value = input
    }
}
