/*
 * Shows each observed value as a long toast. Values are cast to String?, so any other non-null
 * type throws ClassCastException.
 */
package com.zaldetec.babyapp.ui.activites

import android.widget.Toast
import androidx.lifecycle.Observer

class ToastObserver<T>(private val activity: BaseActivity) : Observer<T> {
    override fun onChanged(t: T?) {
        val message = t as String?
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
