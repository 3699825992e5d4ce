/*
 * Construction inflates the content, places it between two triangle views in a vertical container,
 * and gives that container to one PopupWindow whose touch interceptor and dismiss listener are set
 * once. show waits for the anchor's window token. showAtAnchor then measures the container against
 * the screen width, picks the side, positions the popup and the triangle, adds the overlay for a
 * modal tooltip and starts watching the anchor for detachment. Every way of closing ends in the
 * popup's dismiss listener, which removes the overlay and the detach watcher, so both last exactly
 * one showing.
 */
package com.zaldetec.babyapp.ui.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import cn.zaldetec.babyapp.R

/**
 * A tooltip pointing at an anchor view: the content (a layout) in a rounded white card, with a
 * triangle towards the anchor. It opens below the anchor, or above it when the anchor sits in the
 * lower half of the screen, and follows the anchor's horizontal centre within the screen.
 *
 * Touches (see PopupTouchListener): with [dismissOnOutsideTouch] a touch outside closes it,
 * otherwise outside touches leave it open; with [dismissOnInsideTouch] a touch on the content
 * closes it. A modal tooltip also dims the screen around the anchor ([TooltipOverlayView]) and
 * keeps touches from the views below.
 *
 * Views of the content are reached with [findViewById] after [Builder.build] and before [show].
 */
class ToolTip private constructor(builder: Builder) {

    @JvmField
    val context: Context = builder.context

    @JvmField
    val anchorView: View = checkNotNull(builder.anchor) { "ToolTip needs an anchor view" }

    @JvmField
    val contentView: View = LayoutInflater.from(context).inflate(builder.layoutRes, null, false)

    @JvmField
    var dismissOnOutsideTouch: Boolean = builder.closeOnOutsideTouch

    @JvmField
    var dismissOnInsideTouch: Boolean = builder.closeOnInsideTouch

    @JvmField
    val modal: Boolean = builder.isModal

    private val density = context.resources.displayMetrics.density
    /**
     * The triangle is 16dp by 8dp, e.g. 48 by 24 px at density 3.
     */
    private val arrowWidth = (16 * density).toInt()
    private val arrowHeight = (8 * density).toInt()
    private val arrowUp = View(context)
    private val arrowDown = View(context)
    private val container = LinearLayout(context)
    private val popupWindow: PopupWindow
    private var overlay: View? = null

    /**
     * An anchor leaving its window, for instance when its screen goes away, closes the tooltip
     * with it.
     */
    private val detachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            dismiss()
        }
    }

    init {
        val cardColor = ContextCompat.getColor(context, R.color.white)
        val card = GradientDrawable().apply {
            setColor(cardColor)
            cornerRadius = 8 * density
            // The border is at least 1 px: at density 0.75 the width rounds down to 0 and is
            // raised to 1.
            setStroke(density.toInt().coerceAtLeast(1), ContextCompat.getColor(context, R.color.graph_divider))
        }
        contentView.background = card

        arrowUp.background = TriangleDrawable(cardColor, 1)
        arrowDown.background = TriangleDrawable(cardColor, 3)
        container.orientation = LinearLayout.VERTICAL
        // Order matters: arrowUp sits above the content and arrowDown below it, and showAtAnchor
        // shows only one of them.
        container.addView(arrowUp, LinearLayout.LayoutParams(arrowWidth, arrowHeight))
        container.addView(contentView, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        container.addView(arrowDown, LinearLayout.LayoutParams(arrowWidth, arrowHeight))

        popupWindow = PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, builder.takesFocus)
        // The popup's own background stays transparent, so only the card and one triangle are
        // visible.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.elevation = 4 * density
        popupWindow.isTouchable = true
        // Outside touches must reach the popup for a touch outside to close it.
        popupWindow.isOutsideTouchable = builder.watchOutsideTouches || builder.closeOnOutsideTouch
        popupWindow.setTouchInterceptor(PopupTouchListener(this))
        popupWindow.setOnDismissListener {
            removeOverlay()
            anchorView.removeOnAttachStateChangeListener(detachListener)
        }
    }

    /** A view of the tooltip's content. */
    fun <T : View> findViewById(@IdRes id: Int): T = contentView.findViewById(id)

    fun isShowing(): Boolean = popupWindow.isShowing

    /** Opens the tooltip at its anchor, once the anchor is attached to a window. */
    fun show() {
        if (popupWindow.isShowing) return
        // If the anchor is not attached yet, this tries once more when the posted action runs. If
        // the anchor still has no window token then, the tooltip is not shown.
        if (anchorView.windowToken == null) {
            anchorView.post { if (anchorView.windowToken != null) showAtAnchor() }
        } else {
            showAtAnchor()
        }
    }

    /** Closes the tooltip (and its overlay). */
    fun dismiss() {
        // When the popup is not showing, only a leftover overlay is cleared.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        } else {
            removeOverlay()
        }
    }

    private fun showAtAnchor() {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val screenHeight = context.resources.displayMetrics.heightPixels
        val anchor = IntArray(2)
        anchorView.getLocationOnScreen(anchor)
        val anchorCenterX = anchor[0] + anchorView.width / 2
        // Compares the anchor's centre to mid-screen. With screen height 2000 and an anchor at
        // 1200 with height 100, the centre 1250 is not above 1000, so the tooltip opens above.
        val below = anchor[1] + anchorView.height / 2 < screenHeight / 2

        arrowUp.visibility = if (below) View.VISIBLE else View.GONE
        arrowDown.visibility = if (below) View.GONE else View.VISIBLE

        val margin = (8 * density).toInt()
        // The container is measured up front, at most the screen width less both margins, because
        // its size is needed to place the popup before it is shown.
        container.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth - 2 * margin, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val width = container.measuredWidth
        val height = container.measuredHeight
        // With screen width 1080, margin 24, card width 600 and anchor centre 1000, the start of
        // 700 is clamped to 456 so the card ends 24 px from the edge. A card wider than the room
        // starts at the margin.
        val x = (anchorCenterX - width / 2).coerceIn(margin, maxOf(margin, screenWidth - margin - width))
        // When placed above, the popup's bottom, with its lower triangle, meets the anchor's top.
        val y = if (below) anchor[1] + anchorView.height else anchor[1] - height

        // The triangle points at the anchor's centre, kept within the card.
        val arrowStart = (anchorCenterX - x - arrowWidth / 2).coerceIn(0, maxOf(0, width - arrowWidth))
        (arrowUp.layoutParams as LinearLayout.LayoutParams).marginStart = arrowStart
        (arrowDown.layoutParams as LinearLayout.LayoutParams).marginStart = arrowStart
        // With the numbers above, the triangle starts at 1000 - 456 - 24 = 520 px, within the
        // limit 600 - 48 = 552, so its tip lies under the anchor's centre.
        arrowUp.requestLayout()
        arrowDown.requestLayout()

        if (modal) addOverlay()
        // Added on each showing and removed by the dismiss listener, so it is never registered
        // twice.
        anchorView.addOnAttachStateChangeListener(detachListener)
        // x and y are screen coordinates; the anchor view only supplies the window to show in.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
    }

    private fun addOverlay() {
        // Without a ViewGroup root, a modal tooltip shows without an overlay.
        val root = anchorView.rootView as? ViewGroup ?: return
        val dim = TooltipOverlayView(context, anchorView, 0, 0f, Color.BLACK)
        // The overlay takes the touches meant for the views below it.
        dim.isClickable = true
        // Read when the overlay is made, so changing dismissOnOutsideTouch while the tooltip is
        // shown does not affect the overlay.
        if (dismissOnOutsideTouch) {
            dim.setOnClickListener { dismiss() }
        }
        root.addView(dim, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = dim
    }

    private fun removeOverlay() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }

    /** Sets up a [ToolTip]. Several setters have a second name; both do the same. */
    class Builder(val context: Context) {
        /**
         * Defaults: the tooltip closes on outside touches but not on inside ones, watches outside
         * touches, takes no focus and is not modal.
         */
        internal var anchor: View? = null
        @LayoutRes
        internal var layoutRes: Int = 0
        internal var closeOnOutsideTouch = true
        internal var closeOnInsideTouch = false
        internal var watchOutsideTouches = true
        internal var takesFocus = false
        internal var isModal = false

        /** The view the tooltip points at. */
        fun anchorView(view: View): Builder = apply { anchor = view }

        fun setAnchorView(view: View): Builder = anchorView(view)

        /** The layout shown in the tooltip. */
        fun contentView(@LayoutRes layout: Int): Builder = apply { layoutRes = layout }

        fun setLayout(@LayoutRes layout: Int): Builder = contentView(layout)

        /** Whether a touch outside the tooltip closes it. */
        fun dismissOnOutsideTouch(dismiss: Boolean): Builder = apply { closeOnOutsideTouch = dismiss }

        fun setCancelable(cancelable: Boolean): Builder = dismissOnOutsideTouch(cancelable)

        /** Whether a touch on the content closes the tooltip. */
        fun dismissOnInsideTouch(dismiss: Boolean): Builder = apply { closeOnInsideTouch = dismiss }

        /** Whether the popup is told of touches outside it (always so when such a touch closes it). */
        fun setOutsideTouchable(touchable: Boolean): Builder = apply { watchOutsideTouches = touchable }

        /** Whether the popup takes the focus (keys and Back). */
        fun setFocusable(focusable: Boolean): Builder = apply { takesFocus = focusable }

        /** Whether the screen around the anchor is dimmed and its views kept from touches. */
        fun modal(modal: Boolean): Builder = apply { isModal = modal }

        fun build(): ToolTip = ToolTip(this)
    }
}
