/*
 * Applies a choice from the single-choice dialog: the index picks an entry of the activity's
 * country array, which is stored and shown, and an index outside the array throws.
 */
package com.zaldetec.babyapp.ui.activites.signup

import android.widget.TextView

import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.custom.SingleChoiceDialog

internal class CountrySelectListener(private val activity: SignUpSelectCountryActivity) : SingleChoiceDialog.GenderSelectListener {
    override fun onSelect(value: Int) {
        activity.selectedCountry = activity.mCountryArray[value]
        activity.findViewById<TextView>(R.id.tvSelectCountry).text = activity.selectedCountry
    }
}
