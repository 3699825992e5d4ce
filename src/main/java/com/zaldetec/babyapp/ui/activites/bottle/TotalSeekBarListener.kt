/*
 * Keeps the stored volume, the total label, the bottle fill image and the stored progress in step
 * with the seek bar as it moves.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import android.widget.SeekBar
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.bottleDrawableOf
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.setProgressOf
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.setVolumeOf
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.unitsOf
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.updateSaveButton
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.volumeOf

class TotalSeekBarListener(private val activity: LogBottleActivity) :
    SeekBar.OnSeekBarChangeListener {
    /**
     * Runs for programmatic progress changes as well, because fromUser is ignored.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The progress passes through updateSaveButton, and its return value is stored as the
        // volume. The label below is formatted from that stored value.
        setVolumeOf(activity, updateSaveButton(activity, progress))

        val tv = activity.findViewById<TextView>(R.id.tvBottleTotalValue)
        tv.text = activity.formatVolume(volumeOf(activity))

        // The drawable may be null, and then only the fill update is skipped. For example,
        // progress 40 gives level 50 in oz (40 × 1.25) and 16 otherwise (40 × 0.42 = 16.8,
        // truncated).
        val drawable = bottleDrawableOf(activity)

        // Fill level of the bottle image follows the slider, scaled per unit
        drawable?.level =
            (progress * (if (unitsOf(activity) == activity.getString(R.string.units_oz)) 1.25 else 0.42)).toInt()

        // Progress is stored last, after the volume, label and image have been updated.
        setProgressOf(activity, progress)
    }

    /**
     * Nothing happens at touch start or stop; all work is done in onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
