/*
 * Labels which side the session started on: a checked switch shows the started-with-right text,
 * and an unchecked one shows started-with-left.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.widget.CompoundButton
import android.widget.TextView
import cn.zaldetec.babyapp.R

class SideCheckedListener(private val activity: LogBreastfeedActivity): CompoundButton.OnCheckedChangeListener {
    /**
     * The view argument is ignored and may be null.
     */
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {

        activity.findViewById<TextView>(R.id.tvBreastfeedSessionSide).text =
            if (isChecked) activity.getString(R.string.breastfeeding_started_with_right) else activity.getString(
                R.string.breastfeeding_started_with_left
            )

    }
}
