/*
 * Function object that logs its message at error level, tagged with the fragment's canonical class
 * name, when invoked.
 */
package com.zaldetec.babyapp.util

import android.util.Log
import androidx.fragment.app.Fragment

class FragmentErrorLogger(
    private val fragment: Fragment,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        Log.e(fragment.javaClass.canonicalName, message)
    }
}
