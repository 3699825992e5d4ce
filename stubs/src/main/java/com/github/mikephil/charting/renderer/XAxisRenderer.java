/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. Draws the x axis: a label at each label value, above the
 * content (TOP) or below it (BOTTOM). a(Canvas) goes through the labels and hands each to
 * a(Canvas, label, x, y, anchor, angle), which the app's renderers override.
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

    /** renderAxisLabels. */
    @Override
    public void a(Canvas c) {
        if (c == null || !labelsShown()) {
            return;
        }
        prepareLabelPaint();
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float gap = Utils.convertDpToPixel(xAxis.getLabelOffset() + xAxis.getYOffset());
        float y = top ? a_3.contentTop() - gap : a_3.contentBottom() + gap;
        MPPointF anchor = new MPPointF(0.5f, top ? 1f : 0f);
        float slack = 1f;
        for (float value : xAxis.getEntries()) {
            float x = transformer.pixelX(xAxis.labelPosition(value));
            if (x < a_3.contentLeft() - slack || x > a_3.contentRight() + slack) {
                continue;
            }
            String label = xAxis.getValueFormatter().getAxisLabel(value, xAxis);
            a(c, label, x, y, anchor, xAxis.getLabelRotationAngle());
        }
    }

    /** drawLabel: draws one label at (x, y) by its anchor. */
    protected void a(Canvas c, String label, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.a(c, label, x, y, e, anchor, angleDegrees);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!xAxis.isEnabled() || !xAxis.isDrawGridLinesEnabled()) {
            return;
        }
        for (float value : xAxis.getEntries()) {
            float x = transformer.pixelX(value);
            if (x >= a_3.contentLeft() && x <= a_3.contentRight()) {
                c.drawLine(x, a_3.contentTop(), x, a_3.contentBottom(), gridPaint());
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!xAxis.isEnabled() || !xAxis.isDrawAxisLineEnabled()) {
            return;
        }
        float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? a_3.contentTop() : a_3.contentBottom();
        c.drawLine(a_3.contentLeft(), y, a_3.contentRight(), y, axisLinePaint());
    }

    /** Height of the tallest label (by its number of lines and its turn) plus the gap. */
    @Override
    public float labelSpace() {
        if (!labelsShown()) {
            return 0f;
        }
        prepareLabelPaint();
        float lineHeight = Utils.lineHeight(e);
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
                width = Math.max(width, e.measureText(line));
            }
            float height = lineHeight * lines.length;
            float turned = (float) (Math.abs(width * Math.sin(angle)) + Math.abs(height * Math.cos(angle)));
            tallest = Math.max(tallest, turned);
        }
        return tallest + Utils.convertDpToPixel(xAxis.getLabelOffset() + xAxis.getYOffset());
    }
}
