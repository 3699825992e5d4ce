/*
 * A dialog using Theme_CustomAlertDialog with no title and a centered window. Its
 * setContentView(View) override wraps the given view in a FrameLayout inset by margins from
 * dimension resources. It then attaches a TouchDismissListener to that wrapper, and the wrapper,
 * not the caller's view, becomes the window content.
 */
package com.zaldetec.babyapp.ui.custom

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import cn.zaldetec.babyapp.R

class CustomAlertDialog(context: Context) :
        AppCompatDialog(context, R.style.Theme_CustomAlertDialog) {


    init {
        // Title removal must be requested before any content is set, which running it in init
        // guarantees.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.window?.also { window ->
            window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

                val params = this.attributes.apply {
                    gravity = Gravity.CENTER
                }
                // Assigning the attributes back goes through the window's setter, so the changed
                // gravity is applied.
                this.attributes = params
            }
        }
    }


    /**
     * Only this overload wraps; setContentView with a layout ID or with explicit LayoutParams is
     * inherited and gets neither margins nor the touch listener.
     */
    override fun setContentView(view: View) {
        val resources = context.resources
        // The vertical margin goes top and bottom, the horizontal margin left and right.
        val verticalMargin = resources.getDimensionPixelSize(R.dimen.dialog_vertical_margin)
        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.dialog_horizontal_margin)

        val layout = FrameLayout(context)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        params.gravity = Gravity.CENTER
        layout.addView(view, params)
        val r = Rect()
        layout.setOnTouchListener(TouchDismissListener(r, this, view, horizontalMargin, verticalMargin))

        super.setContentView(layout)
    }


}
