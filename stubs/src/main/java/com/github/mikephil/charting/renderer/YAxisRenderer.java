/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. Draws a y axis: a label at each label value, left of the
 * content for the left axis and right of it for the right one. renderAxisLabels works out the label
 * positions and hands them to drawYLabels, which the app's renderers override; positions holds
 * x, y pixel pairs, one pair per label, bottom up.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {
    protected YAxis yAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        this.yAxis = yAxis;
    }

    private boolean onLeft() {
        return yAxis.getAxisDependency() != YAxis.AxisDependency.RIGHT;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (c == null || !labelsShown()) {
            return;
        }
        prepareLabelPaint();
        float[] values = yAxis.getEntries();
        float[] positions = new float[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            positions[2 * i] = 0f;
            positions[2 * i + 1] = transformer.pixelY(values[i]);
        }
        float gap = Utils.convertDpToPixel(yAxis.getLabelOffset());
        float fixedPosition;
        // Labels always go outside the content here, even where MPAndroidChart's INSIDE_CHART
        // label position would put them inside.
        if (onLeft()) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            fixedPosition = mViewPortHandler.contentLeft() - gap;
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            fixedPosition = mViewPortHandler.contentRight() + gap;
        }
        // The baseline sits a third of a line below the value, which centres the text on it.
        float offset = Utils.lineHeight(mAxisLabelPaint) / 3f + Utils.convertDpToPixel(yAxis.getYOffset());
        drawYLabels(c, fixedPosition, positions, offset);
    }

    /** Writes each label at fixedPosition and its y position plus offset. */
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        float[] values = yAxis.getEntries();
        int count = Math.min(values.length, positions.length / 2);
        for (int i = 0; i < count; i++) {
            // Only the top label can be left out here; MPAndroidChart can also leave out the
            // bottom one.
            if (i == count - 1 && !yAxis.isDrawTopYLabelEntryEnabled()) {
                break;
            }
            String label = yAxis.getValueFormatter().getAxisLabel(values[i], yAxis);
            if (label != null) {
                c.drawText(label, fixedPosition, positions[2 * i + 1] + offset, mAxisLabelPaint);
            }
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!yAxis.isEnabled() || !yAxis.isDrawGridLinesEnabled()) {
            return;
        }
        for (float value : yAxis.getEntries()) {
            float y = transformer.pixelY(value);
            if (y >= mViewPortHandler.contentTop() && y <= mViewPortHandler.contentBottom()) {
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, gridPaint());
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!yAxis.isEnabled() || !yAxis.isDrawAxisLineEnabled()) {
            return;
        }
        float x = onLeft() ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), axisLinePaint());
    }

    /** Width of the widest label plus the gap. */
    @Override
    public float labelSpace() {
        if (!labelsShown()) {
            return 0f;
        }
        prepareLabelPaint();
        float widest = 0f;
        for (float value : yAxis.getEntries()) {
            widest = Math.max(widest, Utils.calcTextWidth(mAxisLabelPaint, yAxis.getValueFormatter().getAxisLabel(value, yAxis)));
        }
        return widest + Utils.convertDpToPixel(yAxis.getLabelOffset());
    }
}
