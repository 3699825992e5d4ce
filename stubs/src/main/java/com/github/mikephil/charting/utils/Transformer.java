/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. Turns values into pixels: the axis range is stretched over
 * the content rectangle, x to the right and y upwards.
 */
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges shown; a range of 0 counts as 1. */
    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xRange = xMax - xMin == 0f ? 1f : xMax - xMin;
        this.yMin = yMin;
        this.yRange = yMax - yMin == 0f ? 1f : yMax - yMin;
    }

    public float pixelX(float x) {
        float left = viewPortHandler.contentLeft();
        // A plain linear map, without MPAndroidChart's matrices for zoom, pan and inverted axes.
        return left + (x - xMin) / xRange * (viewPortHandler.contentRight() - left);
    }

    public float pixelY(float y) {
        float bottom = viewPortHandler.contentBottom();
        return bottom - (y - yMin) / yRange * (bottom - viewPortHandler.contentTop());
    }
}
