package com.zaldetec.babyapp

/**
 * Unlike SelectionListener, adds onRetry for a retry request.
 */
interface ImageSelectionListener {
    fun onComplete(images: ArrayList<String>)

    /**
     * on user cancel event  perform
     */
    fun onCancel()

    fun onRetry()
}
