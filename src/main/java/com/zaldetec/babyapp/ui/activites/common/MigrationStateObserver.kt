/*
 * Reacts to the result of the user-profile sync on the verification screen. On success it reads
 * the migration task state from the profile query data and launches the matching screen through
 * launchActivityWithClearStack. It then asks BabyRepository for resource, pump and tutorial links
 * for the device country and language. A missing data object, user, migration status or overall
 * status is treated as COMPLETED, so the sign-up profile screen is the fallback. A SyncError only
 * shows a toast.
 */
package com.zaldetec.babyapp.ui.activites.common

import android.os.Bundle
import androidx.lifecycle.Observer
import app.graphql.UserProfileQuery
import app.baby.ContentType
import app.baby.TaskStatus
import cn.zaldetec.babyapp.R
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.RestApi.weChatAuthService.EmailFieldUtils
import com.zaldetec.babyapp.repository.BabyRepository
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.migration.MigrationAcitvity
import com.zaldetec.babyapp.ui.activites.migration.MigrationProgressActivity
import com.zaldetec.babyapp.ui.activites.profile.BabyProfileActivity
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.getLanguageLocale
import com.zaldetec.babyapp.util.getLocaleCountry

/**
 * Generic only in name: onChanged casts every value to SyncResult, so it must observe LiveData
 * carrying SyncResult or the cast throws ClassCastException.
 */
internal class MigrationStateObserver<T>(
    private val activity: VerificationCodeActivity
) : Observer<T> {
    override fun onChanged(value: T) {
        val result: SyncResult = value as SyncResult
        // Runs before the branch, so it happens for success, error and any other SyncResult alike.
        activity.showProgress()
        if (result is SyncSuccess<*>) {
            // The success payload is cast to an Apollo Response whose data is expected to be
            // UserProfileQuery.Data; a null data() falls through to the COMPLETED default below.
            val data: UserProfileQuery.Data? = (result.response as Response<*>)
                .data() as UserProfileQuery.Data?
            val migrationState: TaskStatus = if (data != null) {
                val userProfile = data.user
                val migrationStatus = userProfile?.migrationStatus
                val statusDetails = migrationStatus?.overallStatus
                // Example: the user is present but migrationStatus is null, so this yields null
                // and the state becomes COMPLETED.
                statusDetails?.state ?: TaskStatus.COMPLETED
            } else {
                TaskStatus.COMPLETED
            }
            // Route the user according to the migration state
            when (migrationState) {
                TaskStatus.TODO -> {
                    AppPreferences.instance.edit(
                        ShowMigrationFlagEditor.instance
                    )
                    activity.launchActivityWithClearStack(MigrationAcitvity::class.java)
                }
                TaskStatus.INPROGRESS -> activity.launchActivityWithClearStack(MigrationProgressActivity::class.java)
                // REJECTED and COMPLETED both take the sign-up path and pass "is_sign_up" as
                // true to the profile screen.
                TaskStatus.REJECTED, TaskStatus.COMPLETED -> {
                    val bundle = Bundle()
                    bundle.putBoolean("is_sign_up", true)
                    activity.launchActivityWithClearStack(BabyProfileActivity::class.java, bundle)
                }
                TaskStatus.NOT_REQUIRED -> activity.launchActivityWithClearStack(HomeActivity::class.java)
            }
            // Request the resource, pump and tutorial links for the current country and language
            BabyRepository.getLinkByCodes(
                mutableMapOf(
                    "country_code" to getLocaleCountry(),
                    "language_code" to getLanguageLocale(activity),
                    "link_type" to ContentType.RESOURCE))
            // The three requests differ only in link_type, and each builds its own map. They are
            // issued after navigation whatever screen was chosen, and their results are not read
            // here.
            BabyRepository.getLinkByCodes(
                mutableMapOf(
                    "country_code" to getLocaleCountry(),
                    "language_code" to getLanguageLocale(activity),
                    "link_type" to ContentType.PUMP))
            BabyRepository.getLinkByCodes(
                mutableMapOf(
                    "country_code" to getLocaleCountry(),
                    "language_code" to getLanguageLocale(activity),
                    "link_type" to ContentType.TUTORIAL
                ))
        } else if (result is SyncError) {
            // The error branch launches no screen; the user is only told the request could not be
            // processed.
            val string: String = activity.getString(R.string.error_unable_to_process)
            EmailFieldUtils.showToast(activity, string)
        }
    }
}
