/*
 * Copies the profile's baby list into shared preferences as an editor function. It always fills
 * the first-baby keys and either fills the second-baby keys or blanks them.
 */
package com.zaldetec.babyapp.util

import android.content.SharedPreferences
import app.graphql.UserProfileQuery
import app.baby.BabySex

/**
 * The list must not be empty, because index 0 is read unconditionally; BabyPreferences.saveBabies
 * checks this before creating a writer.
 */
internal class BabiesWriter(val babies: List<UserProfileQuery.Baby>) : Function1<SharedPreferences.Editor, SharedPreferences.Editor> {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        // Only the first two babies are stored, so a list of three still records total_babies as
        // 2.
        if (babies.size > 1) {
            editor.putInt("total_babies", 2)
            editor.putString("second_baby_id", babies[1].id)
            editor.putString("second_baby_name", babies[1].name)
            // A missing date is stored as an empty string rather than having its key removed.
            editor.putString("actual_date_2", if (babies[1].dateOfBirth != null) babies[1].dateOfBirth else "")
            editor.putString("expected_date_2", if (babies[1].dateExpected != null) babies[1].dateExpected else "")
            val it: BabySex? = babies[1].gender
            // A null gender maps to na, MALE maps to boy and every other value maps to girl.
            editor.putString("second_baby_gender", if (it == null) "na" else if (it === BabySex.MALE) "boy" else "girl")
        } else {
            editor.putInt("total_babies", 1)
            editor.putString("second_baby_id", "")
            editor.putString("second_baby_name", "")
            // When exactly one baby is present and the stored selected_type is 3,
            // PreferenceStore.edit runs with SetSelectedTypeEditor.instance. A missing value
            // defaults to 1, which never triggers this.
            val selectedType: Int = PreferenceStore.getInt("selected_type", 1)
            if (babies.size == 1 && selectedType == 3) {
                PreferenceStore.edit(SetSelectedTypeEditor.instance)
            }
        }
        editor.putString("first_baby_id", babies[0].id)
        editor.putString("first_baby_name", babies[0].name)
        editor.putString("actual_date_1", if (babies[0].dateOfBirth != null) babies[0].dateOfBirth else "")
        editor.putString("expected_date_1", if (babies[0].dateExpected != null) babies[0].dateExpected else "")
        val it: BabySex? = babies[0].gender
        return editor.putString("first_baby_gender", if (it == null) "na" else if (it === BabySex.MALE) "boy" else "girl")
    }
}
