package com.zaldetec.babyapp.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

internal class WrapContentHeightViewPager : ViewPager {
    constructor(context: Context) : super(context)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var height = 0
        var child = getChildAt(0)
        if (child != null) {
            child.measure(widthMeasureSpec, heightMeasureSpec)
        }
        val width = measuredWidth
        val h = View.MeasureSpec.getMode(heightMeasureSpec)
        height = View.MeasureSpec.getSize(heightMeasureSpec)
        // 1 shl 30 is MeasureSpec.EXACTLY and 1 shl 31 is AT_MOST. Otherwise the height follows
        // only the first child, capped under AT_MOST; for example, a limit of 500 and a child of
        // 320 give 320.
        if (h == 1 shl 30) { //exact

            // it is used
        } else {


            // try to guess height
            val h2 = if (child != null) child.measuredHeight else 0
            height = if (h == 1 shl 31) { // at most
                Math.min(h2, height)
            } else {
                h2
            }
        }
        setMeasuredDimension(width, height)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
