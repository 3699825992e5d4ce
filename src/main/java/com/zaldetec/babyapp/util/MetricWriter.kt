/*
 * Sets the is_metric preference flag: kind 0 writes false, kind 1 writes true, and any other kind
 * throws.
 */
package com.zaldetec.babyapp.util

import android.content.SharedPreferences

class MetricWriter(val kind: Int) : Function1<SharedPreferences.Editor, SharedPreferences.Editor> {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        if (this.kind != 0) {
            return if (this.kind != 1) {
                throw NullPointerException()
            } else {
                editor.putBoolean("is_metric", true)
            }
        } else {
            return editor.putBoolean("is_metric", false)
        }
    }

    /**
     * These shared instances hold no mutable state, so callers reuse them for the two accepted
     * kinds instead of constructing writers.
     */
    companion object {
        @JvmField
        val metricOff: MetricWriter = MetricWriter(0)
        @JvmField
        val metricOn: MetricWriter = MetricWriter(1)
    }
}
