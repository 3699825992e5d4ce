package com.zaldetec.babyapp.repository

/**
 * Carries the raw response; T is covariant, so any response type fits.
 */
data class OnAppSyncSuccess<out T>(val response: T) : SyncResult()

/** The name that most callers use. */
typealias SyncSuccess<T> = OnAppSyncSuccess<T>
