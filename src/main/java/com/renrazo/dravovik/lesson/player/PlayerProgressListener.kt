package com.renrazo.dravovik.lesson.player

/**
 * Follows the lesson player's position: onFirstPosition once (until positionNotified is reset),
 * then onProgressUpdate on every tick and every seek (fromUser).
 */
abstract class PlayerProgressListener {
    var positionNotified: Boolean = false

    abstract fun onFirstPosition(position: Long?)

    abstract fun onProgressUpdate(position: Long?, fromUser: Boolean)
}
