package com.zaldetec.babyapp

/**
 * Callback for media selection results, receiving file paths.
 */
interface SelectionListener {
    /**
     * on user selection
     * @param images selected files list
     */
    fun onComplete(images: ArrayList<String>)


    /**
     * on user exit media activity
     */
    fun onCancel()
}
