/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. A line set joins its entries in list order. The app calls
 * most setters by the short names of its shrunk build (a, c, d, h, i); each says what it sets.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    /** How points are joined: straight segments, or a smooth curve through them. */
    public enum Mode {
        LINEAR,
        CUBIC_BEZIER
    }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private int circleColor = Color.rgb(140, 234, 255);
    private int circleHoleColor = Color.WHITE;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode == null ? Mode.LINEAR : mode;
    }

    /** setMode. */
    public void a(Mode mode) {
        setMode(mode);
    }

    public Mode getMode() {
        return mode;
    }

    /** setLineWidth, in dp. */
    public void c(float width) {
        lineWidth = width;
    }

    /** setDrawCircleHole: whether a drawn point has an inner dot in the hole colour. */
    public void c(boolean enabled) {
        drawCircleHole = enabled;
    }

    /** setCircleRadius, in dp. */
    public void d(float radius) {
        circleRadius = radius;
    }

    /** setDrawCircles: whether each point is marked with a dot. */
    public void d(boolean enabled) {
        drawCircles = enabled;
    }

    /** setCircleColor. */
    public void h(int color) {
        circleColor = color;
    }

    /** setCircleHoleColor. */
    public void i(int color) {
        circleHoleColor = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }
}
