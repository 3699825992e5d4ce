/*
 * Span that applies a given typeface when text is both measured and drawn, and fakes bold or
 * italic when the paint asks for a style the typeface lacks.
 */
package com.zaldetec.babyapp

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, private val typeface: Typeface?) : TypefaceSpan(family) {

    private fun applyTypeface(paint: Paint, tf: Typeface?) {
        if (tf == null)
            return

        // Style bits the paint already has but tf lacks: paint BOLD_ITALIC (3) with tf ITALIC (2)
        // gives 1, so only bold is faked.
        val fake = (paint.typeface?.style ?: 0) and tf.style.inv()

        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = tf
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }
}
