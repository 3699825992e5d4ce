/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. What the axis renderers share: the chart's view port
 * (mViewPortHandler), the transformer from values to pixels and the label paint (mAxisLabelPaint),
 * which the app's renderers use. renderAxisLabels draws the labels; grid and axis line are drawn
 * here as well.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer {
    /** The chart's view port. */
    protected ViewPortHandler mViewPortHandler;
    protected Transformer transformer;
    protected AxisBase axis;
    /** The paint the labels are drawn with, set up from the axis before each drawing. */
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One paint serves both the grid and the axis line and is reset by gridPaint or axisLinePaint
     * on each use, unlike MPAndroidChart, which keeps a separate grid paint and axis-line paint.
     */
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected AxisRenderer(ViewPortHandler viewPortHandler, Transformer transformer, AxisBase axis) {
        this.mViewPortHandler = viewPortHandler;
        this.transformer = transformer;
        this.axis = axis;
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /** Draws the labels. */
    public abstract void renderAxisLabels(Canvas c);

    /** Draws a grid line at each label value, across the content. */
    public abstract void renderGridLines(Canvas c);

    /** Draws the axis line along the content's edge. */
    public abstract void renderAxisLine(Canvas c);

    /** Sets the label paint from the axis' text style. */
    protected void prepareLabelPaint() {
        mAxisLabelPaint.setTypeface(axis.getTypeface());
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        mAxisLabelPaint.setColor(axis.getTextColor());
    }

    /** Room the labels need across the axis (height below/above an x axis, width beside a y axis). */
    public abstract float labelSpace();

    protected Paint gridPaint() {
        linePaint.setColor(axis.getGridColor());
        linePaint.setStrokeWidth(Utils.convertDpToPixel(axis.getGridLineWidth()));
        linePaint.setPathEffect(axis.getGridDashPathEffect());
        return linePaint;
    }

    protected Paint axisLinePaint() {
        linePaint.setColor(axis.getAxisLineColor());
        linePaint.setStrokeWidth(Utils.convertDpToPixel(axis.getAxisLineWidth()));
        linePaint.setPathEffect(null);
        return linePaint;
    }

    protected boolean labelsShown() {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }
}
