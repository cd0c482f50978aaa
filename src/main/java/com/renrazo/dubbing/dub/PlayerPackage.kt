package com.renrazo.dubbing.dub

/**
 * What a dubbing page's player controls (play button, progress bar, share / redub / delete, the
 * subtitle) ask of the page that holds the player.
 */
interface PlayerPackage {
    /** play (true) or pause (false) */
    fun onPlayToggled(auto: Boolean)

    /** the progress bar moved to [progress] (ms); [isSeek] when the user dragged it */
    fun onProgressChanged(progress: Long?, isSeek: Boolean)

    fun setProgressEnabled(enabled: Boolean)

    fun disableProgress()

    fun onShare()

    fun onReDub()

    fun onDelete()

    /** the line shown, and its translation */
    fun getOriginalText(): String

    fun getTranslatedText(): String

    /** the page's dubbing mode */
    fun getMode(): Int

    fun isShowingExpand(): Boolean
}
