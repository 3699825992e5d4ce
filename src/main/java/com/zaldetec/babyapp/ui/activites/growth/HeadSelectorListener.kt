/*
 * Copies the value picked in the head number picker into the head selector text view, replacing
 * what it showed before.
 */
package com.zaldetec.babyapp.ui.activites.growth

import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.custom.NumberPickerDialog

class HeadSelectorListener(private val activity: GrowthActivity): NumberPickerDialog.PositiveCallback {

    override fun onValueSelected(value: String) {
        val textView: TextView = activity.findViewById(R.id.tvHeadSelector)
        textView.text = value
    }
}
