package com.renrazo.dravovik.audio

/**
 * A screen that shows the floating audio player (AudioBaseActivity): its pages turn the player
 * off while they need the bottom of the screen, hide or show it, and lift it above their own
 * bottom bars.
 */
interface AudioPlaybackHost {
    fun setPlayerEnabled(visible: Boolean)

    fun hidePlayer(isForce: Boolean)

    fun showPlayer()

    fun updateBottomOffset(offset: Int)
}
