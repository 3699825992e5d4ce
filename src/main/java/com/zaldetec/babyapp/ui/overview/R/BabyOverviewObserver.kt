/*
 * Reconfigures the shared overview screen for a baby and fills it from an OverviewBaby value
 * whenever the observed value changes. onChanged stops the refresh indicator, turns the water card
 * into a bottle-feeding card, shows the growth and diaper cards, hides pumping and rewires the
 * card constraints before any data is bound. Breastfeeding and growth binding go to the fragment,
 * while the diaper and bottle-fed sections are written here only when present.
 * UsersOverviewObserver sets most of these same view properties to other values, so switching
 * modes depends on each observer setting every property its layout needs.
 */
package com.zaldetec.babyapp.ui.overview.R

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.zaldetec.babyapp.R
import com.google.android.material.card.MaterialCardView
import com.zaldetec.babyapp.data.OverviewBaby
import com.zaldetec.babyapp.units.UnitSettings

/**
 * Reaches every view through requireView on each change, so it must only receive values while the
 * fragment has a view; requireView throws otherwise.
 */
internal class BabyOverviewObserver<T>(
    private val fragment: OverviewFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        // Every value is cast to OverviewBaby, so this observer must only be registered on a
        // source emitting that type or a ClassCastException is thrown.
        val data = t as OverviewBaby

        // Stops the refresh indicator as soon as a new baby overview arrives, before any layout
        // work.
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srlOverview)
            .isRefreshing = false

        fragment.requireView().findViewById<TextView>(R.id.tvWaterTitle).text =
            fragment.getString(R.string.bottlefed)

        fragment.requireView().findViewById<TextView>(R.id.tvWaterInfo).visibility =
            View.GONE

        fragment.requireView().findViewById<MaterialCardView>(R.id.mcvGrowth).visibility =
            View.VISIBLE

        fragment.requireView().findViewById<TextView>(R.id.tvWater).textSize = 26f

        fragment.requireView().findViewById<AppCompatImageView>(R.id.ivDashboardWater)
            .setImageResource(R.drawable.ic_dashboard_bottlefeeding)

        fragment.requireView().findViewById<MaterialCardView>(R.id.mcvWater).layoutParams.height =
            ViewGroup.LayoutParams.WRAP_CONTENT

        // A height of 0 in a ConstraintLayout means match constraints, so the breastfeeding card's
        // height comes from the connections set below, while the water card wraps its content.
        fragment.requireView().findViewById<MaterialCardView>(R.id.mcvBreastfeeding).layoutParams.height =
            0

        // Clones the current constraints of clOverview, changes only the listed links and applies
        // them back, so every other constraint keeps its value. With these links, the water card
        // ends at the growth card's top, the breastfeeding card stretches down to the growth
        // card's bottom and the diaper card starts below the growth card.
        ConstraintSet().also {
            it.clone(fragment.requireView().findViewById<ConstraintLayout>(R.id.clOverview))
            it.connect(R.id.mcvWater, ConstraintSet.BOTTOM, R.id.mcvGrowth, ConstraintSet.TOP)
            it.connect(
                R.id.mcvBreastfeeding,
                ConstraintSet.BOTTOM,
                R.id.mcvGrowth,
                ConstraintSet.BOTTOM
            )

            it.connect(
                R.id.tvWaterDiff,
                ConstraintSet.BOTTOM,
                R.id.sWaterIntake,
                ConstraintSet.TOP
            )

            it.connect(R.id.mcvDiaper, ConstraintSet.TOP, R.id.mcvGrowth, ConstraintSet.BOTTOM)

            // The margin value is passed as is, with no density conversion.
            it.setMargin(R.id.mcvGrowth, ConstraintSet.TOP, 20)

            it.applyTo(fragment.requireView().findViewById<ConstraintLayout>(R.id.clOverview))
        }

        fragment.requireView().findViewById<MaterialCardView>(R.id.mcvDiaper).visibility =
            View.VISIBLE

        fragment.requireView().findViewById<MaterialCardView>(R.id.mcvPumping).visibility =
            View.GONE

        // Breastfeeding and growth are bound regardless of the rest; the diaper and bottle-fed
        // sections below are skipped when null and then keep whatever their views showed before.
        fragment.bindBreastFedBaby(data)
        fragment.bindGrowth(data)

        val diaper = data.diaper
        if (diaper != null) {
            fragment.setSessionsText(
                fragment.requireView().findViewById(R.id.tvDiaper), diaper.currentNoOfTime
            )
            // Splits the signed change into an arrow rotation and a magnitude: a difference of -3
            // gives rotation 180 and shows 3, while 0 or 2 gives rotation 0 and shows the value
            // unchanged.
            val noOfDiff = if (diaper.noOfTimeDiff >= 0) {
                Pair(0.0f, diaper.noOfTimeDiff)
            } else {
                Pair(180.0f, diaper.noOfTimeDiff * -1)
            }
            val timerRotation = noOfDiff.first
            fragment.requireView().findViewById<AppCompatImageView>(R.id.ivDiaperTimers).rotation =
                timerRotation
            fragment.setSessionsText(
                fragment.requireView().findViewById(R.id.tvDiaperDiff), noOfDiff.second
            )
            fragment.setSessionsText(
                fragment.requireView().findViewById(R.id.tvPeeTimes), diaper.peeCurrent
            )
            fragment.setSessionsText(
                fragment.requireView().findViewById(R.id.tvPooTimes), diaper.pooCurrent
            )
            fragment.setSessionsText(
                fragment.requireView().findViewById(R.id.tvBothTimes), diaper.bothCurrent
            )
            fragment.setRelativeTime(
                fragment.requireView().findViewById(R.id.tvDiaperLast),
                diaper.lastDuration,
                diaper.currentNoOfTime
            )
        }
        val bottlefed = data.bottleFed
        if (bottlefed != null) {
            // The volume is truncated to Int for setRelativeTime, so 0.5 is passed as 0.
            fragment.setRelativeTime(
                fragment.requireView().findViewById(R.id.tvWaterLast),
                bottlefed.lastDuration,
                bottlefed.volume.toInt()
            )
            // Only a volume of exactly 0.0 has every ".0" removed from its formatted text, so a
            // formatted "0.0" becomes "0", while any other volume keeps the formatter's output.
            fragment.requireView().findViewById<TextView>(R.id.tvWater).text =
                with(bottlefed.volume) {
                    if (this == 0.0) {
                        UnitSettings.getMeasurement().formatVolume(this@with, fragment.requireContext())
                            .replace(".0", "")
                    } else {
                        UnitSettings.getMeasurement().formatVolume(this@with, fragment.requireContext())
                    }
                }

            // Same sign split as for diapers: a difference of -30.0 flips the direction arrow 180
            // degrees and formats 30.0. A zero difference also gets its ".0" stripped below.
            val degreeDifference = if (bottlefed.difference >= 0) {
                Pair(0.0f, bottlefed.difference)
            } else {
                Pair(180.0f, bottlefed.difference * -1)
            }

            fragment.requireView().findViewById<AppCompatImageView>(R.id.ivWaterDirection).rotation =
                degreeDifference.first
            fragment.requireView().findViewById<TextView>(R.id.tvWaterDiff).text =
                with(degreeDifference.second) {
                    if (this == 0.0) {
                        UnitSettings.getMeasurement().formatVolume(this@with, fragment.requireContext())
                            .replace(".0", "")
                    } else {
                        UnitSettings.getMeasurement().formatVolume(this@with, fragment.requireContext())
                    }
                }
        }
    }
}
