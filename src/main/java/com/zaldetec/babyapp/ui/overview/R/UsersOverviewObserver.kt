/*
 * Switches the shared overview screen to the user layout and binds an OverviewUsers value into it.
 * onChanged stops the refresh indicator and turns the water card into a water-drank card with its
 * info line. It then hides the growth and diaper cards, shows pumping and rewires the constraints.
 * Binding of water, breastfeeding and pumping data is then handed to the fragment, in that order,
 * after all layout changes.
 */
package com.zaldetec.babyapp.ui.overview.R

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.google.android.material.card.MaterialCardView
import com.zaldetec.babyapp.data.OverviewUsers

internal class UsersOverviewObserver<T>(
    private val fragment: OverviewFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        // Every value is cast to OverviewUsers, so this observer must only be registered on a
        // source emitting that type or a ClassCastException is thrown.
        val data = t as OverviewUsers

        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srlOverview)
            .isRefreshing = false

        fragment.requireView().findViewById<TextView>(R.id.tvWaterInfo).visibility =
            View.VISIBLE

        fragment.requireView().findViewById<TextView>(R.id.tvWaterTitle).text =
            fragment.getString(R.string.water_drank)

        fragment.requireView().findViewById<MaterialCardView>(R.id.mcvGrowth).visibility =
            View.GONE

        fragment.requireView().findViewById<TextView>(R.id.tvWater).textSize = 32f

        // The water card gets zero height, meaning match constraints, and the breastfeeding card
        // wraps. The link below ties the water card's bottom to the breastfeeding card's bottom,
        // so both cards end on the same line.
        fragment.requireView().findViewById<MaterialCardView>(R.id.mcvWater).layoutParams.height = 0

        fragment.requireView().findViewById<MaterialCardView>(R.id.mcvBreastfeeding).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Only these links and the tvWaterDiff bottom margin are changed; every other constraint,
        // including any set by the baby layout, stays as cloned.
        ConstraintSet().also {
            it.clone(fragment.requireView().findViewById<ConstraintLayout>(R.id.clOverview))
            it.connect(
                R.id.mcvWater,
                ConstraintSet.BOTTOM,
                R.id.mcvBreastfeeding,
                ConstraintSet.BOTTOM
            )

            it.connect(
                R.id.tvWaterDiff,
                ConstraintSet.BOTTOM,
                R.id.tvWaterInfo,
                ConstraintSet.TOP
            )

            // The diaper card is anchored under guideHCenter, because the growth card it sits
            // below in the baby layout is hidden here.
            it.connect(R.id.mcvDiaper, ConstraintSet.TOP, R.id.guideHCenter, ConstraintSet.BOTTOM)
            it.setMargin(R.id.tvWaterDiff, ConstraintSet.BOTTOM, 0)

            it.applyTo(fragment.requireView().findViewById<ConstraintLayout>(R.id.clOverview))
        }

        fragment.requireView().findViewById<AppCompatImageView>(R.id.ivDashboardWater)
            .setImageResource(R.drawable.ic_water_dashboard)

        fragment.requireView().findViewById<MaterialCardView>(R.id.mcvPumping).visibility =
            View.VISIBLE

        fragment.requireView().findViewById<MaterialCardView>(R.id.mcvDiaper).visibility =
            View.GONE

        fragment.bindWater(data)
        fragment.bindBreastFedUser(data)
        fragment.bindPumped(data)
        // Only a hint to the runtime to collect garbage, which it may ignore.
        System.gc()
    }

}
