package com.zaldetec.babyapp.repository

import com.apollographql.apollo.exception.ApolloException

/**
 * Wraps the Apollo exception raised by a failed call or cache operation.
 */
data class OnAppSyncError(val error: ApolloException) : SyncResult()

/** The name that most callers use. */
typealias SyncError = OnAppSyncError
