package com.zaldetec.babyapp.ui.bottlefeedgraph

import app.graphql.GetHistoryQuery
import com.apollographql.apollo.api.Response

/** The data of an answer, as the history observers read it (Response keeps its field private). */
internal val <T> Response<T>.data: T?
    get() = data()

/** The history of a GetHistoryQuery answer. */
internal val GetHistoryQuery.Data.history: GetHistoryQuery.GetHistory?
    get() = getHistory2()
