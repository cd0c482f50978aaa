package com.renrazo.dravovik.audio

/** The floating player's host (AudioPlaybackHost) as the latest-courses page names it. */
interface AudioFloatViewHost : AudioPlaybackHost {
    fun setFloatViewEnabled(enabled: Boolean) = setPlayerEnabled(enabled)

    fun setFloatViewBottomOffset(offset: Int) = updateBottomOffset(offset)

    fun showFloatView() = showPlayer()

    fun hideFloatView(isForce: Boolean) = hidePlayer(isForce)
}
