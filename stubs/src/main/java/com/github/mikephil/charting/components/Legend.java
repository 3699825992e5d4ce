/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. The legend: a row of items the app gives (setCustom), each a
 * square in its colour followed by its label, above or below the data. Sizes are in dp.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Legend extends ComponentBase {

    public enum LegendForm {
        DEFAULT
    }

    public enum LegendHorizontalAlignment {
        LEFT,
        CENTER
    }

    public enum LegendVerticalAlignment {
        TOP,
        BOTTOM
    }

    public enum LegendDirection {
        LEFT_TO_RIGHT
    }

    private final List<LegendEntry> custom = new ArrayList<>();
    private float xEntrySpace = 6f;
    private float formSize = 8f;
    private float formToTextSpace = 5f;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendDirection direction = LegendDirection.LEFT_TO_RIGHT;

    /** The items to show, in order. */
    public void setCustom(List<LegendEntry> entries) {
        custom.clear();
        // A null list just empties the legend here; MPAndroidChart's setCustom would throw on
        // null.
        if (entries != null) {
            custom.addAll(entries);
        }
    }

    public List<LegendEntry> getEntries() {
        return Collections.unmodifiableList(custom);
    }

    /** Space between two items. */
    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    /** Size of an item's square, unless the item gives its own. */
    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    /** Space between an item's square and its label. */
    public float getFormToTextSpace() {
        return formToTextSpace;
    }

    public void setFormToTextSpace(float space) {
        formToTextSpace = space;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public LegendDirection getDirection() {
        return direction;
    }

    public void setDirection(LegendDirection direction) {
        this.direction = direction;
    }
}
