package com.renrazo.dravovik.audio

/**
 * The floating player's host (AudioPlaybackHost) as the course detail and level result pages
 * name it: the player bar or popup switched on and off, shown, hidden and lifted.
 */
interface AudioPlayerHost : AudioPlaybackHost {
    fun setPlayerBarEnabled(enabled: Boolean) = setPlayerEnabled(enabled)

    fun setPlayerBarOffset(offset: Int) = updateBottomOffset(offset)

    fun showPlayerBar() = showPlayer()

    fun hidePlayerBar(isForce: Boolean) = hidePlayer(isForce)

    fun setPopupOffset(offset: Int) = updateBottomOffset(offset)

    fun showPopup() = showPlayer()

    fun hidePopup(isForce: Boolean) = hidePlayer(isForce)
}
