package com.renrazo.dravovik.audio

/** The floating player's host (AudioPlaybackHost) as the VIP course page names it. */
interface AudioViewHost : AudioPlaybackHost {
    fun setAudioViewOffset(offset: Int) = updateBottomOffset(offset)

    fun setAudioViewEnabled(enabled: Boolean) = setPlayerEnabled(enabled)

    fun showAudioView() = showPlayer()

    fun hideAudioView(isForce: Boolean) = hidePlayer(isForce)
}
