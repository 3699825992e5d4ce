/*
 * Draws section headers over a RecyclerView from one inflated header view. getItemOffsets leaves
 * headerOffset pixels above every item where a section starts, so there is room for the header.
 * onDrawOver then walks the visible children, asks the callback for each child's title, and draws
 * the header above the first child of each run of equal titles or at any section start. With
 * sticky on, a header whose child has scrolled near the top stays at the top edge.
 */
package com.zaldetec.babyapp

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.zaldetec.babyapp.R

class SectionHeaderDecoration(
    private val headerOffset: Int,
    private val sticky: Boolean,
    private val sectionCallback: SectionCallback
) : RecyclerView.ItemDecoration() {

    interface SectionCallback {

        fun isSectionStart(position: Int): Boolean

        fun getSectionTitle(position: Int): CharSequence
    }

    private var headerView: View? = null

    private var headerText: TextView? = null

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (sectionCallback.isSectionStart(position)) {
            outRect.top = headerOffset
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Inflated and measured once, on the first draw, then reused for every header after that.
        if (headerView == null) {
            headerView = LayoutInflater.from(parent.context).inflate(R.layout.view_header, parent, false)
            headerText = headerView!!.findViewById(R.id.tv_header)
            fixLayoutSize(headerView!!, parent)
        }

        var previousHeader: CharSequence = ""
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val title = sectionCallback.getSectionTitle(position)

            // The single shared view is retitled before each possible draw, so drawHeader always
            // renders the current child's title.
            headerText!!.text = title

            // For visible titles A, A, B, headers go above the first and third children only,
            // unless the callback marks the second as a section start.
            if (previousHeader != title || sectionCallback.isSectionStart(position)) {
                drawHeader(c, child, headerView!!)
                previousHeader = title
            }
        }
    }

    private fun drawHeader(canvas: Canvas, child: View, headerView: View) {
        canvas.save()
        // With child.top 20 and header height 60, the header draws at y 0 instead of −40, so it
        // stays visible.
        if (sticky) {
            canvas.translate(
                0F,
                Math.max(0, child.top - headerView.height).toFloat()
            )
        } else {
            canvas.translate(0F, (child.top - headerView.height).toFloat())
        }
        headerView.draw(canvas)
        canvas.restore()
    }

    /**
     * Measures the header at the parent's exact width less padding, with its own wanted height,
     * then lays it out at the origin so draw() has bounds.
     */
    private fun fixLayoutSize(headerView: View, parent: ViewGroup) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight, headerView.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom, headerView.layoutParams.height
        )
        headerView.measure(childWidth, childHeight)
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
    }
}
