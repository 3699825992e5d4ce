/*
 * Editor step that writes the activity's selectedBabyId, read when invoked, under
 * breast_feed_baby_id and returns the same editor for chaining.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.content.SharedPreferences

internal class PutBabyIdEditor(
        private val activity: BreastfeedActivity
) : (SharedPreferences.Editor) ->  SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor = editor.putString(
                    "breast_feed_baby_id",
                    activity.selectedBabyId
            )
}
