/*
 * Open callback base whose three hooks default to doing nothing.
 */
package com.renrazo.dravovik.courses.video

open class VideoPlayCallback {
    open fun onPlayStart() {}
    open fun onVisibilityChanged(showing: Boolean) {}
    open fun onProgress(total: Long?, show: Boolean) {}
}
