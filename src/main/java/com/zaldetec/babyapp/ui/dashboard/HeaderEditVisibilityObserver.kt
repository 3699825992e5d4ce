/*
 * Shows or hides the header edit icon from a Boolean emission; hiding uses GONE, so the icon also
 * gives up its layout space.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R

class HeaderEditVisibilityObserver<T>(
    private val owner: TimeHeaderFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        val isVisible = t as Boolean
        val imageView = owner.requireView().findViewById<AppCompatImageView>(R.id.ivHeaderEdit)
        imageView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
