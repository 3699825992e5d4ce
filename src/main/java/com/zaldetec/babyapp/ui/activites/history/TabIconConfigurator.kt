/*
 * Supplies tab icons to a TabLayoutMediator. Positions 0, 1 and 2 get the height, weight and
 * head-circumference drawables, and other positions are left unchanged.
 */
package com.zaldetec.babyapp.ui.activites.history

import cn.zaldetec.babyapp.R

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal object TabIconConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when(position) {
            0 ->tab.setIcon(R.drawable.ic_baby_height)
            1 ->tab.setIcon(R.drawable.ic_baby_weight)
            2 ->tab.setIcon(R.drawable.ic_head_circumfrence_growth)
        }
    }
}
