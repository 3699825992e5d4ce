/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. The chart's size and the rectangle inside it where the data
 * is drawn; the margins around it hold the axis labels and the legend.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF content = new RectF();
    private float chartWidth;
    private float chartHeight;

    /** Sets the chart size and the margins (in px) that leave the content rectangle. */
    public void setDimens(float width, float height, float left, float top, float right, float bottom) {
        chartWidth = width;
        chartHeight = height;
        content.set(left, top, Math.max(left, width - right), Math.max(top, height - bottom));
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    /** Width of the margin left of the content. */
    public float offsetLeft() {
        return content.left;
    }

    public RectF getContentRect() {
        // A copy, unlike MPAndroidChart, which hands back its content rectangle itself.
        return new RectF(content);
    }

    public float contentLeft() {
        return content.left;
    }

    public float contentTop() {
        return content.top;
    }

    public float contentRight() {
        return content.right;
    }

    public float contentBottom() {
        return content.bottom;
    }
}
