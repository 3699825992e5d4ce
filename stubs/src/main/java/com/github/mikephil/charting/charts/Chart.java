/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. The base of the chart views: the data shown, the legend, the
 * description, the view port and the extra margins (dp) the app asks for. Touch is only a kept
 * setting: the stand-in has no gestures, animation or highlighting.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Legend legend = new Legend();
    protected final Description description = new Description();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private boolean touchEnabled = true;
    private float extraTopOffset;
    private float extraLeftOffset;
    private float extraRightOffset;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return mData;
    }

    /** Shows data (null for none); like any change to the view's content, invalidate() redraws. */
    public void setData(T data) {
        // Only stores the data; MPAndroidChart's setData also sets up default formatters and calls
        // notifyDataSetChanged, which recomputes the data ranges and offsets.
        mData = data;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Extra margin above the content, in dp. */
    public float getExtraTopOffset() {
        return extraTopOffset;
    }

    public void setExtraTopOffset(float offset) {
        // The value is kept in dp as given; MPAndroidChart converts it to pixels here, so its
        // getter returns pixels.
        extraTopOffset = offset;
    }

    /** Extra margin left of the content, in dp (may be negative to take room back). */
    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    /** Extra margin right of the content, in dp. */
    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    protected float getExtraLeftOffset() {
        return extraLeftOffset;
    }

    protected float getExtraRightOffset() {
        return extraRightOffset;
    }
}
