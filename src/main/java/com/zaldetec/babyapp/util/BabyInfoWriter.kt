/*
 * Writes one baby's name, dates and gender into either the first-baby or the second-baby
 * preference keys, chosen by kind, as an editor function.
 */
package com.zaldetec.babyapp.util

import android.content.SharedPreferences
import app.baby.BabySex

class BabyInfoWriter(
        val kind: Int,
        val babyName: String?,
        val actualDate: String,
        val expectedDate: String,
        val babyGender: BabySex?
) : Function1<SharedPreferences.Editor, SharedPreferences.Editor> {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        // Kind 0 targets the first_ and _1 keys and kind 1 targets the second_ and _2 keys. The id
        // keys are never touched, so the slot keeps the baby id written earlier by BabiesWriter.
        when (this.kind) {
            0 -> {
                editor.putString("first_baby_name", this.babyName)
                editor.putString("actual_date_1", this.actualDate)
                editor.putString("expected_date_1", this.expectedDate)
                val it: BabySex? = this.babyGender
                // A null gender is stored as na, MALE as boy and any other value as girl. A null
                // babyName is passed to putString unchanged.
                return editor.putString("first_baby_gender", if (it == null) "na" else if (it.equals(BabySex.MALE)) "boy" else "girl")
            }
            1 -> {
                editor.putString("second_baby_name", this.babyName)
                editor.putString("actual_date_2", this.actualDate)
                editor.putString("expected_date_2", this.expectedDate)
                val it: BabySex? = this.babyGender
                return editor.putString("second_baby_gender", if (it == null) "na" else if (it.equals(BabySex.MALE)) "boy" else "girl")
            }
            // Only kinds 0 (first baby) and 1 (second baby) are ever created
            else -> throw NullPointerException()
        }
    }
}
