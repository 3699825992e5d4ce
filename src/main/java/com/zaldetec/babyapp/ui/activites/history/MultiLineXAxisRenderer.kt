/*
 * Draws MPAndroidChart x-axis labels that may hold two lines separated by a newline, over a filled
 * band spanning the chart's width. The base class's renderAxisLabels calls drawLabel once per
 * label. The needsBackground flag makes only the first drawLabel call of each pass paint the band,
 * so every label's text lands on top of it.
 */
package com.zaldetec.babyapp.ui.activites.history

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Custom Renderer to implement multi line text x axis labels.
 */
class MultiLineXAxisRenderer(viewPortHandler: ViewPortHandler?, xAxis: XAxis?, trans: Transformer?) : XAxisRenderer(viewPortHandler, xAxis, trans) {
    private var needsBackground = true

    override fun renderAxisLabels(c: Canvas?) {
        super.renderAxisLabels(c)
        // The flag is reset after the base class has drawn all labels, so the next pass paints the
        // band again; it starts true for the first pass.
        needsBackground = true
    }

    override fun drawLabel(
        c: Canvas?,
        label: String?,
        x: Float,
        y: Float,
        staticLabels: MPPointF?,
        angleDegrees: Float
    ) {
        val paint = Paint().apply {
            color = Color.parseColor("#f7f7f7")
            style = Paint.Style.FILL_AND_STROKE
        }

        if (needsBackground) {
            // With y = 40 and a text size of 30, height = 20 + 70 = 90, which reaches past the
            // second line's baseline at y + textSize = 70.
            val height = y / 2 + (mAxisLabelPaint.textSize + y)
            c?.drawRect(0f, 0f, mViewPortHandler.chartWidth, height, paint)
            needsBackground = false
        }

        // Any line after the second is dropped; a label with no newline yields a single line.
        val lines = label?.split("\n")
        // Draws the first line, and the second line only when the label has one.
        if (!lines.isNullOrEmpty()) {
            Utils.drawXAxisValue(c, lines[0], x, y, mAxisLabelPaint, staticLabels, angleDegrees)
            // The second line's baseline sits one text size below the first line's.
            if (lines.size > 1) Utils.drawXAxisValue(c, lines[1], x, mAxisLabelPaint.textSize + y, mAxisLabelPaint, staticLabels, angleDegrees)
        }
    }
}
