/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what the
 * app calls, written from its callers: number rounding for axis steps, and drawing a label at an
 * anchor (drawXAxisValue). Also the dp conversion the stand-in uses.
 */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class Utils {

    private Utils() {
    }

    /**
     * Rounds to one significant digit: 2.67 gives 3, 0.043 gives 0.04, 1234 gives 1000. 0, NaN
     * and infinities give 0.
     */
    public static float roundToNextSignificant(double number) {
        if (number == 0 || Double.isNaN(number) || Double.isInfinite(number)) {
            return 0f;
        }
        int digits = (int) Math.ceil(Math.log10(number < 0 ? -number : number));
        double magnitude = Math.pow(10, 1 - digits);
        long shifted = Math.round(number * magnitude);
        return (float) (shifted / magnitude);
    }

    /** The next double above d, so a value computed with rounding error still passes a <= test. */
    public static double nextUp(double d) {
        return d == Double.POSITIVE_INFINITY ? d : Math.nextUp(d);
    }

    /**
     * Draws text at (x, y) placed by anchor (fractions of the text's width and height that sit on
     * the point) and turned by angleDegrees around that point.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor,
            float angleDegrees) {
        if (c == null || text == null || paint == null) {
            return;
        }
        float anchorX = anchor == null ? 0.5f : anchor.x;
        float anchorY = anchor == null ? 0f : anchor.y;
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        float width = paint.measureText(text);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float height = metrics.descent - metrics.ascent;
        float left = -width * anchorX;
        float baseline = -height * anchorY - metrics.ascent;
        c.save();
        c.translate(x, y);
        if (angleDegrees != 0f) {
            c.rotate(angleDegrees);
        }
        c.drawText(text, left, baseline, paint);
        c.restore();
        paint.setTextAlign(align);
    }

    public static float convertDpToPixel(float dp) {
        // Reads the system display density directly, so no init call is needed; MPAndroidChart
        // uses metrics set by Utils.init and returns dp unchanged until then.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float calcTextWidth(Paint paint, String text) {
        // Null gives 0 and the width keeps its fraction, unlike MPAndroidChart's calcTextWidth,
        // which returns an int.
        return text == null ? 0f : paint.measureText(text);
    }

    /** Height of one line of text in the paint's font. */
    public static float lineHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }
}
