/*
 * Records the radio choice in the deleteAll flag shared with PositiveClickListener: the
 * current-event button sets it to false and the all-events button sets it to true.
 */
package com.zaldetec.babyapp.ui.custom

import android.widget.RadioButton
import android.widget.RadioGroup
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.dialog_multi_custom_alert.*

class RadioCheckedListener(
        private val fragment: MultiCustomAlertFragment,
        private val deleteAll: Ref.BooleanRef,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // A checked ID matching neither button leaves the flag unchanged.
        val radioButton = group?.findViewById<RadioButton>(checkedId) as RadioButton
        when(radioButton.id){
            fragment.rbDeleteCurrentEvent.id -> deleteAll.element = false
            fragment.rbDeleteAllEvents.id -> deleteAll.element = true
        }
    }

}
