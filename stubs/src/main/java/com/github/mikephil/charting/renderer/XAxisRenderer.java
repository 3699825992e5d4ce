/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. Draws the x axis: a label at each label value, above the
 * content (TOP) or below it (BOTTOM). renderAxisLabels goes through the labels and hands each to
 * drawLabel, which the app's renderers override.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {
    protected XAxis xAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        this.xAxis = xAxis;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (c == null || !labelsShown()) {
            return;
        }
        prepareLabelPaint();
        // Every position other than TOP is drawn below the content, including the inside and
        // both-sided positions that MPAndroidChart draws differently.
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float gap = Utils.convertDpToPixel(xAxis.getLabelOffset() + xAxis.getYOffset());
        float y = top ? mViewPortHandler.contentTop() - gap : mViewPortHandler.contentBottom() + gap;
        MPPointF anchor = new MPPointF(0.5f, top ? 1f : 0f);
        float slack = 1f;
        for (float value : xAxis.getEntries()) {
            float x = transformer.pixelX(xAxis.labelPosition(value));
            if (x < mViewPortHandler.contentLeft() - slack || x > mViewPortHandler.contentRight() + slack) {
                continue;
            }
            String label = xAxis.getValueFormatter().getAxisLabel(value, xAxis);
            drawLabel(c, label, x, y, anchor, xAxis.getLabelRotationAngle());
        }
    }

    /** Draws one label at (x, y) by its anchor. */
    protected void drawLabel(Canvas c, String label, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, label, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!xAxis.isEnabled() || !xAxis.isDrawGridLinesEnabled()) {
            return;
        }
        for (float value : xAxis.getEntries()) {
            float x = transformer.pixelX(value);
            if (x >= mViewPortHandler.contentLeft() && x <= mViewPortHandler.contentRight()) {
                c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), gridPaint());
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!xAxis.isEnabled() || !xAxis.isDrawAxisLineEnabled()) {
            return;
        }
        float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, axisLinePaint());
    }

    /** Height of the tallest label (by its number of lines and its turn) plus the gap. */
    @Override
    public float labelSpace() {
        if (!labelsShown()) {
            return 0f;
        }
        prepareLabelPaint();
        float lineHeight = Utils.lineHeight(mAxisLabelPaint);
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float tallest = 0f;
        for (float value : xAxis.getEntries()) {
            String label = xAxis.getValueFormatter().getAxisLabel(value, xAxis);
            if (label == null) {
                continue;
            }
            String[] lines = label.split("\n");
            float width = 0f;
            for (String line : lines) {
                width = Math.max(width, mAxisLabelPaint.measureText(line));
            }
            float height = lineHeight * lines.length;
            float turned = (float) (Math.abs(width * Math.sin(angle)) + Math.abs(height * Math.cos(angle)));
            tallest = Math.max(tallest, turned);
        }
        return tallest + Utils.convertDpToPixel(xAxis.getLabelOffset() + xAxis.getYOffset());
    }
}
