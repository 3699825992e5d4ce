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
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        height = View.MeasureSpec.getSize(heightMeasureSpec)
        // Under EXACTLY the given height is kept. Otherwise the height follows
        // only the first child, capped under AT_MOST; for example, a limit of 500 and a child of
        // 320 give 320.
        if (heightMode == View.MeasureSpec.EXACTLY) { //exact

            // it is used
        } else {


            // try to guess height
            val childHeight = if (child != null) child.measuredHeight else 0
            height = if (heightMode == View.MeasureSpec.AT_MOST) { // at most
                Math.min(childHeight, height)
            } else {
                childHeight
            }
        }
        setMeasuredDimension(width, height)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
