/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. Draws a y axis: a label at each label value, left of the
 * content for the left axis and right of it for the right one. a(Canvas) works out the label
 * positions and hands them to a(Canvas, fixedPosition, positions, offset), which the app's
 * renderers override; positions holds x, y pixel pairs, one pair per label, bottom up.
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

    /** renderAxisLabels. */
    @Override
    public void a(Canvas c) {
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
        if (onLeft()) {
            e.setTextAlign(Paint.Align.RIGHT);
            fixedPosition = a_3.contentLeft() - gap;
        } else {
            e.setTextAlign(Paint.Align.LEFT);
            fixedPosition = a_3.contentRight() + gap;
        }
        // The baseline sits a third of a line below the value, which centres the text on it.
        float offset = Utils.lineHeight(e) / 3f + Utils.convertDpToPixel(yAxis.getYOffset());
        a(c, fixedPosition, positions, offset);
    }

    /** drawYLabels: writes each label at fixedPosition and its y position plus offset. */
    protected void a(Canvas c, float fixedPosition, float[] positions, float offset) {
        float[] values = yAxis.getEntries();
        int count = Math.min(values.length, positions.length / 2);
        for (int i = 0; i < count; i++) {
            if (i == count - 1 && !yAxis.isDrawTopYLabelEntryEnabled()) {
                break;
            }
            String label = yAxis.getValueFormatter().getAxisLabel(values[i], yAxis);
            if (label != null) {
                c.drawText(label, fixedPosition, positions[2 * i + 1] + offset, e);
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
            if (y >= a_3.contentTop() && y <= a_3.contentBottom()) {
                c.drawLine(a_3.contentLeft(), y, a_3.contentRight(), y, gridPaint());
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!yAxis.isEnabled() || !yAxis.isDrawAxisLineEnabled()) {
            return;
        }
        float x = onLeft() ? a_3.contentLeft() : a_3.contentRight();
        c.drawLine(x, a_3.contentTop(), x, a_3.contentBottom(), axisLinePaint());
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
            widest = Math.max(widest, Utils.calcTextWidth(e, yAxis.getValueFormatter().getAxisLabel(value, yAxis)));
        }
        return widest + Utils.convertDpToPixel(yAxis.getLabelOffset());
    }
}
