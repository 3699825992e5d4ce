/*
 * Common sealed base for the success and error outcomes that repository calls post to their
 * LiveData.
 */
package com.zaldetec.babyapp.repository

sealed class SyncResult
