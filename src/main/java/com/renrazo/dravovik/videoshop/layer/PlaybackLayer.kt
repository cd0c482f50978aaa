/*
 * Contract for a layer the player can show, hide and release.
 */
package com.renrazo.dravovik.videoshop.layer

interface PlaybackLayer {
    fun show()
    fun hide()
    fun release()
}
