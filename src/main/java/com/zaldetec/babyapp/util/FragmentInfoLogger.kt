/*
 * Function object that logs its message at info level, tagged with the fragment's canonical class
 * name, when invoked.
 */
package com.zaldetec.babyapp.util

import android.util.Log
import androidx.fragment.app.Fragment

class FragmentInfoLogger(
    private val fragment: Fragment,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        Log.i(fragment.javaClass.canonicalName, message)
    }
}
