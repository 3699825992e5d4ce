/*
 * Draws the text as one line running bottom to top along a vertical path; the base onDraw is never
 * called, so nothing else of the text view is drawn.
 */
package com.zaldetec.babyapp.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas) {
        val textColor = textColors.defaultColor
        val bottomPadd = paddingBottom
        val topPadd = paddingTop
        val width = width
        val height = height
        val paint = paint
        paint.color = textColor
        // A width of 110 puts the line at x 90. It starts 20 pixels above the height minus both
        // paddings and ends at the top padding.
        val x = width * 9f / 11
        val path = Path()
        path.moveTo(x, (height - bottomPadd - topPadd - 20).toFloat())
        path.lineTo(x, topPadd.toFloat())
        canvas.drawTextOnPath(text.toString(), path, 0f, 0f, paint)
    }
}
