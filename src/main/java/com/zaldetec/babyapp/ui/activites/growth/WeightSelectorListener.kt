/*
 * Writes the weight picked in the weight picker into the weight selector text, which
 * ProfileClickListener compares against the starting value before saving.
 */
package com.zaldetec.babyapp.ui.activites.growth

import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.custom.WeightPickerDialog

class WeightSelectorListener(private val activity: GrowthActivity): WeightPickerDialog.OnWeightSelectedListener {

    override fun onValueSelected(value: String) {
        val tvSelector: TextView = activity.findViewById(R.id.tvWeightSelector)
        tvSelector.text = value
    }
}
