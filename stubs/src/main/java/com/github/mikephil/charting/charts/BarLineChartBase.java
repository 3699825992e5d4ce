/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers. A chart with an x axis and a y axis on each side. Drawing is
 * plain: the axis ranges come from the app or the data, the bars and lines are scaled into the
 * content rectangle, then grid, axis lines, labels and the legend are drawn. Every value uses the
 * left axis' range. Zoom (setScaleMinima) is only a kept setting.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private static final float PADDING_DP = 10f;

    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer leftTransformer = new Transformer(viewPortHandler);
    protected final Transformer rightTransformer = new Transformer(viewPortHandler);
    protected XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, leftTransformer);
    protected YAxisRenderer rendererLeftYAxis = new YAxisRenderer(viewPortHandler, axisLeft, leftTransformer);
    protected YAxisRenderer rendererRightYAxis = new YAxisRenderer(viewPortHandler, axisRight, rightTransformer);
    protected boolean drawValueAboveBar = true;
    private float scaleMinX = 1f;
    private float scaleMinY = 1f;

    private final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** The value-to-pixel transformer of the given axis side. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        if (renderer != null) {
            xAxisRenderer = renderer;
        }
    }

    public YAxisRenderer getRendererLeftYAxis() {
        return rendererLeftYAxis;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        if (renderer != null) {
            rendererLeftYAxis = renderer;
        }
    }

    /** Smallest zoom factors; kept only, the stand-in always shows the whole range. */
    public void setScaleMinima(float scaleX, float scaleY) {
        scaleMinX = scaleX;
        scaleMinY = scaleY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        float barWidth = barWidth();
        calcMinMax(sets, barWidth);
        layoutContent();
        leftTransformer.prepare(xAxis.getAxisMinimum(), xAxis.getAxisMaximum(),
                axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum());
        rightTransformer.prepare(xAxis.getAxisMinimum(), xAxis.getAxisMaximum(),
                axisRight.getAxisMinimum(), axisRight.getAxisMaximum());

        xAxisRenderer.renderGridLines(canvas);
        rendererLeftYAxis.renderGridLines(canvas);
        rendererRightYAxis.renderGridLines(canvas);

        canvas.save();
        canvas.clipRect(viewPortHandler.getContentRect());
        for (DataSet<? extends Entry> set : sets) {
            if (set instanceof BarDataSet) {
                drawBars(canvas, (BarDataSet) set, barWidth);
            }
        }
        for (DataSet<? extends Entry> set : sets) {
            if (set instanceof LineDataSet) {
                drawLine(canvas, (LineDataSet) set);
            }
        }
        canvas.restore();

        xAxisRenderer.renderAxisLine(canvas);
        rendererLeftYAxis.renderAxisLine(canvas);
        rendererRightYAxis.renderAxisLine(canvas);
        xAxisRenderer.renderAxisLabels(canvas);
        rendererLeftYAxis.renderAxisLabels(canvas);
        rendererRightYAxis.renderAxisLabels(canvas);
        drawLegend(canvas);
    }

    private float barWidth() {
        if (mData instanceof BarData) {
            return ((BarData) mData).getBarWidth();
        }
        if (mData instanceof CombinedData && ((CombinedData) mData).getBarData() != null) {
            return ((CombinedData) mData).getBarData().getBarWidth();
        }
        return 0.85f;
    }

    /** Data ranges over all non-empty sets; bars widen x by half a bar on each side. */
    private void calcMinMax(List<? extends DataSet<? extends Entry>> sets, float barWidth) {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : sets) {
            if (set.getEntries().isEmpty()) {
                continue;
            }
            // Half a bar of room is always added on each side. MPAndroidChart widens the x range
            // this way only when fitBars is set, and otherwise uses the entries' bare x range.
            float half = set instanceof BarDataSet ? barWidth / 2f : 0f;
            for (Entry entry : set.getEntries()) {
                xMin = Math.min(xMin, entry.getX() - half);
                xMax = Math.max(xMax, entry.getX() + half);
            }
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 1f;
        }
        if (yMin > yMax) {
            yMin = 0f;
            yMax = 1f;
        }
        xAxis.calculate(xMin, xMax);
        axisLeft.calculate(yMin, yMax);
        // Both y axes get the range of every set, while MPAndroidChart computes each axis from the
        // sets that depend on it.
        axisRight.calculate(yMin, yMax);
    }

    /** Margins: padding, the extra offsets, room for the axis labels and for the legend. */
    private void layoutContent() {
        float padding = Utils.convertDpToPixel(PADDING_DP);
        float left = padding + Utils.convertDpToPixel(getExtraLeftOffset()) + rendererLeftYAxis.labelSpace();
        float right = padding + Utils.convertDpToPixel(getExtraRightOffset()) + rendererRightYAxis.labelSpace();
        float top = padding + Utils.convertDpToPixel(getExtraTopOffset());
        float bottom = padding;
        float xLabels = xAxisRenderer.labelSpace();
        if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            top += xLabels;
        } else {
            bottom += xLabels;
        }
        float legendSpace = legendHeight();
        if (legendSpace > 0f) {
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += legendSpace;
            } else {
                bottom += legendSpace;
            }
        }
        viewPortHandler.setDimens(getWidth(), getHeight(), Math.max(0f, left), Math.max(0f, top),
                Math.max(0f, right), Math.max(0f, bottom));
    }

    private void drawBars(Canvas canvas, BarDataSet set, float barWidth) {
        dataPaint.setStyle(Paint.Style.FILL);
        dataPaint.setPathEffect(null);
        List<BarEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            float left = leftTransformer.pixelX(entry.getX() - barWidth / 2f);
            float right = leftTransformer.pixelX(entry.getX() + barWidth / 2f);
            float[] stack = entry.getYVals();
            if (stack == null) {
                dataPaint.setColor(set.getColor(i));
                drawBar(canvas, left, right, 0f, entry.getY());
            } else {
                float base = 0f;
                for (int k = 0; k < stack.length; k++) {
                    dataPaint.setColor(set.getColor(k));
                    drawBar(canvas, left, right, base, base + stack[k]);
                    base += stack[k];
                }
            }
            if (set.isDrawValuesEnabled()) {
                prepareValuePaint(set);
                valuePaint.setTextAlign(Paint.Align.CENTER);
                float top = leftTransformer.pixelY(entry.getY());
                float space = Utils.convertDpToPixel(3f);
                // The sign is not checked, so a negative bar's value is placed from its lower end
                // as if it were a positive top. MPAndroidChart flips the offset for negative
                // values so the text stays outside the bar.
                float y = drawValueAboveBar ? top - space : top + space + Utils.lineHeight(valuePaint);
                // A stacked bar gets one label with its total. MPAndroidChart writes each stack
                // segment's value separately.
                canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY()), (left + right) / 2f, y, valuePaint);
            }
        }
    }

    private void drawBar(Canvas canvas, float left, float right, float from, float to) {
        float y1 = leftTransformer.pixelY(from);
        float y2 = leftTransformer.pixelY(to);
        canvas.drawRect(left, Math.min(y1, y2), right, Math.max(y1, y2), dataPaint);
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        if (entries.size() > 1) {
            Path path = new Path();
            float prevX = 0f;
            float prevY = 0f;
            for (int i = 0; i < entries.size(); i++) {
                float x = leftTransformer.pixelX(entries.get(i).getX());
                float y = leftTransformer.pixelY(entries.get(i).getY());
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Control points halfway across, level with each end: a smooth curve through
                    // every point that stays flat where the values do.
                    float half = (x - prevX) / 2f;
                    // MPAndroidChart's curve reads the set's cubic intensity and the slopes
                    // through neighbouring points; this one reads neither.
                    path.cubicTo(prevX + half, prevY, x - half, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            dataPaint.setStyle(Paint.Style.STROKE);
            dataPaint.setPathEffect(null);
            dataPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            dataPaint.setColor(set.getColor(0));
            canvas.drawPath(path, dataPaint);
        }
        float radius = Utils.convertDpToPixel(set.getCircleRadius());
        dataPaint.setStyle(Paint.Style.FILL);
        for (Entry entry : entries) {
            float x = leftTransformer.pixelX(entry.getX());
            float y = leftTransformer.pixelY(entry.getY());
            if (set.isDrawCirclesEnabled()) {
                dataPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, dataPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    dataPaint.setColor(set.getCircleHoleColor());
                    // The hole is always half the circle's radius; MPAndroidChart uses the set's
                    // own circle-hole radius.
                    canvas.drawCircle(x, y, radius / 2f, dataPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                prepareValuePaint(set);
                valuePaint.setTextAlign(Paint.Align.CENTER);
                float lift = (set.isDrawCirclesEnabled() ? radius : 0f) + Utils.convertDpToPixel(3f);
                canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY()), x, y - lift, valuePaint);
            }
        }
    }

    private void prepareValuePaint(DataSet<? extends Entry> set) {
        valuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        valuePaint.setColor(set.getValueTextColor());
    }

    private boolean legendShown() {
        return legend.isEnabled() && !legend.getEntries().isEmpty();
    }

    private void prepareLegendPaint() {
        legendPaint.setTypeface(legend.getTypeface());
        legendPaint.setTextSize(Utils.convertDpToPixel(legend.getTextSize()));
        legendPaint.setColor(legend.getTextColor());
        legendPaint.setTextAlign(Paint.Align.LEFT);
    }

    private float legendHeight() {
        if (!legendShown()) {
            return 0f;
        }
        prepareLegendPaint();
        float height = Utils.lineHeight(legendPaint);
        for (LegendEntry entry : legend.getEntries()) {
            height = Math.max(height, Utils.convertDpToPixel(formSize(entry)));
        }
        return height + Utils.convertDpToPixel(legend.getYOffset());
    }

    private float formSize(LegendEntry entry) {
        return Float.isNaN(entry.formSize) ? legend.getFormSize() : entry.formSize;
    }

    /** One row of items: a square in the item's colour, then its label. */
    private void drawLegend(Canvas canvas) {
        if (!legendShown()) {
            return;
        }
        prepareLegendPaint();
        List<LegendEntry> entries = legend.getEntries();
        float formToText = Utils.convertDpToPixel(legend.getFormToTextSpace());
        float entrySpace = Utils.convertDpToPixel(legend.getXEntrySpace());
        float total = 0f;
        for (int i = 0; i < entries.size(); i++) {
            LegendEntry entry = entries.get(i);
            total += Utils.convertDpToPixel(formSize(entry)) + formToText
                    + Utils.calcTextWidth(legendPaint, entry.label);
            if (i > 0) {
                total += entrySpace;
            }
        }
        // Only CENTER is told apart: RIGHT starts at the content's left edge like LEFT, where
        // MPAndroidChart aligns the row to the right.
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER
                ? (getWidth() - total) / 2f
                : viewPortHandler.contentLeft();
        float rowHeight = legendHeight() - Utils.convertDpToPixel(legend.getYOffset());
        float padding = Utils.convertDpToPixel(PADDING_DP);
        float top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? padding + Utils.convertDpToPixel(legend.getYOffset())
                : getHeight() - padding - rowHeight - Utils.convertDpToPixel(legend.getYOffset());
        float centreY = top + rowHeight / 2f;
        Paint.FontMetrics metrics = legendPaint.getFontMetrics();
        float baseline = centreY - (metrics.ascent + metrics.descent) / 2f;
        dataPaint.setStyle(Paint.Style.FILL);
        for (LegendEntry entry : entries) {
            float size = Utils.convertDpToPixel(formSize(entry));
            dataPaint.setColor(entry.formColor);
            // Always a square: any form named by the entry or the legend is not read, while
            // MPAndroidChart can also draw circles and lines.
            canvas.drawRect(x, centreY - size / 2f, x + size, centreY + size / 2f, dataPaint);
            x += size + formToText;
            if (entry.label != null) {
                canvas.drawText(entry.label, x, baseline, legendPaint);
                x += Utils.calcTextWidth(legendPaint, entry.label);
            }
            x += entrySpace;
        }
    }
}
