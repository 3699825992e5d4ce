/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. Entry is one chart point, x and y in data units.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    /**
     * Fixed once built in this stub, unlike MPAndroidChart's Entry, which also has setY.
     */
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** Moves the entry along x; BarData.groupBars places grouped bars this way. */
    public void setX(float x) {
        this.x = x;
    }

    @Override
    public String toString() {
        return "Entry{x=" + x + ", y=" + y + "}";
    }
}
