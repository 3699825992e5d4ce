/*
 * Handles the tap that leaves the migration progress screen. It runs an analytics callback with an
 * empty body, sets in_progress_migration to false, then opens HomeActivity with the back stack
 * cleared.
 */
package com.zaldetec.babyapp.ui.activites.migration

import android.content.SharedPreferences
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences

internal class HomeNavigationClickListener(private val activity: MigrationProgressActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        AnalyticsHelper.withFirebaseAnalytics(HomeAnalyticsNoOp.instance)

        AppPreferences.edit(InProgressFalseEditor.instance)

        activity.launchActivityWithClearStack(HomeActivity::class.java)
    }

    /**
     * Single shared instance whose invoke ignores its argument.
     */
    private class HomeAnalyticsNoOp private constructor() : (FirebaseAnalytics) -> Unit {
        override fun invoke(p1: FirebaseAnalytics) {}

        companion object {
            val instance = HomeAnalyticsNoOp()
        }
    }


    /**
     * Returns the editor from putBoolean, so the helper gets back the updated editor.
     */
    private class InProgressFalseEditor private constructor() : (SharedPreferences.Editor) -> SharedPreferences.Editor {
        override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
            return editor.putBoolean("in_progress_migration", false)
        }

        companion object {
            val instance = InProgressFalseEditor()
        }
    }
}
