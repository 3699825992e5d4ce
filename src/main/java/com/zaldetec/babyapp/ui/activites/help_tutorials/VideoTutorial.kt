/*
 * Holds one tutorial row's title, displayed duration text and video URL.
 */
package com.zaldetec.babyapp.ui.activites.help_tutorials

data class VideoTutorial(val title: String, val duration: String, val url: String)
