/*
 * Replaces a y-axis's labels with five time strings from a string array. Some of them get an icon
 * drawn above the text, and everything sits beside a filled strip left of the chart. drawYLabels
 * treats its float array as (x, y) pairs and uses the second value of pair k as the baseline of
 * label k. The icons and font load lazily on the first draw.
 */
package com.zaldetec.babyapp.ui.activites.history

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import androidx.core.content.res.ResourcesCompat

import cn.zaldetec.babyapp.R

import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class SleepAxisRenderer(viewPortHandler: ViewPortHandler?, xAxis: YAxis?, trans: Transformer?, val context: Context) : YAxisRenderer(viewPortHandler, xAxis, trans) {
    /**
     * Entry k belongs to times[k], and null entries draw text only. This puts icons on labels 0, 2
     * and 4.
     */
    private val signs by lazy {
        arrayListOf(
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_night),
            null,
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_day),
            null,
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_night)
        )
    }

    private val typeFace  by lazy {
        ResourcesCompat.getFont(context, R.font.omnes_medium)
    }

    /**
     * Must hold at least five strings, because drawYLabels reads indexes 0 to 4.
     */
    private val times = context.resources.getStringArray(R.array.overview_graph_times)

    private val bktRec =  Paint().apply {
        color = context.getColor(R.color.sheetHeader)
    }

    override fun drawYLabels(c: Canvas?, xOffset: Float, centeringEnabled: FloatArray?, y: Float) {
        // The labels are centered on half of this value.
        val chartRight = mViewPortHandler.offsetLeft() - 70
        c?.drawRect( chartRight , 0f,  0f, mViewPortHandler.chartHeight, bktRec);

        // Pairing turns [10, 50, 10, 90] into [[10, 50], [10, 90]]. At least ten values are
        // needed, or get throws for the missing pairs.
        val step = centeringEnabled?.let {
            val points = when (it.size) {
                0 -> emptyList()
                1 -> listOf(it[0])
                else -> centeringEnabled.toList()
            }
            points.chunked(2)
        }

        val paints = arrayListOf<Paint>()
        // The five paints are configured the same way. The text size is 12 scaled by density, so
        // it is 36 px at density 3.
        for (i in 0..4) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG).apply {
                textSize = context.resources.displayMetrics.density * 12
                typeface = typeFace
                color = context.getColor(R.color.subTitle)
            }
            step?.get(1)?.get(1)
            paints.add(paint)
        }

        var im: Bitmap

        for (k in 0..4) {
            val rect = Rect()
            paints[k].getTextBounds( times[k], 0, times[k].length, rect )
            val textWidth = rect.width()
            val textHeight = rect.height()

            // textWidth is an Int, so its half is truncated. With chartRight 100 and a width of
            // 41, the text starts at 50 − 20 = 30.
            c?.drawText( times[k], chartRight/2 - textWidth/2, step?.get(k)?.get(1) ?: 0f, paints[k])

            signs[k]?.let {
                // Each draw makes a new copy with one pixel cropped from the right and bottom
                // edges.
                im = Bitmap.createBitmap(it, 0,0, it.width-1, it.height-1)
                // The icon's bottom sits 5 px above the text's top, which is textHeight above the
                // baseline.
                c?.drawBitmap(im, chartRight/2 - textWidth/2, (step?.get(k)?.get(1) ?: 0f) - (im.height + textHeight + 5), null)
            }
        }
    }
}
