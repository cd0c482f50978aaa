package com.renrazo.dravovik.audio

import android.content.Context
import android.graphics.Color
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.doraemon.utility.toPx

/**
 * A lesson page with its own audio bar at the bottom of the page in place of the floating player:
 * the bar shows what plays (title, subtitle) and is shown while something is loaded.
 */
abstract class LessonBaseActivity : AudioBaseActivity<MvpPresenter<*>>() {

    /** The bar at the bottom of the page: the title and subtitle of what plays. */
    class AudioPlayerBar(context: Context) : LinearLayout(context) {
        val titleView = TextView(context).apply {
            setTextColor(Color.parseColor("#FF222222"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            maxLines = 1
        }
        val subtitleView = TextView(context).apply {
            setTextColor(Color.parseColor("#FF666666"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            maxLines = 1
        }

        init {
            orientation = VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(16.toPx(), 8.toPx(), 16.toPx(), 8.toPx())
            addView(titleView)
            addView(subtitleView)
        }
    }

    var audioPlayerBar: AudioPlayerBar? = null
        private set
    /** The last playback state of the player. */
    var playbackState: PlaybackStateCompat? = null
        private set
    /** The bar's distance from the bottom of the page. */
    var playerBarOffset: Int = 0
        private set

    fun getContext(): Context = this

    fun PlaybackStateCompat.isPlaying(): Boolean = state == PlaybackStateCompat.STATE_PLAYING

    override fun setupPlayerLayout() {
        val content = findViewById<ViewGroup>(android.R.id.content) as? FrameLayout ?: return
        val bar = AudioPlayerBar(this).apply { visibility = View.GONE }
        content.addView(bar, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        audioPlayerBar = bar
        setPlayerBarBottomMargin(playerBarOffset)
    }

    fun setPlayerBarBottomMargin(margin: Int) {
        playerBarOffset = margin
        val lp = audioPlayerBar?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.bottomMargin = margin
        audioPlayerBar?.layoutParams = lp
    }

    fun isAudioBarShown(): Boolean = audioPlayerBar?.visibility == View.VISIBLE

    /** The page's bar stands in for the floating player. */
    override fun showPlayer() {
        audioPlayerBar?.visibility = if (lastMetadata != null) View.VISIBLE else View.GONE
    }

    override fun hidePlayer(isForce: Boolean) {
        if (isInteractive || isForce) {
            audioPlayerBar?.visibility = View.GONE
        }
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        lastMetadata = metadata
        audioPlayerBar?.titleView?.text = metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
        audioPlayerBar?.subtitleView?.text = metadata?.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
        super.onMetadataChanged(metadata)
        showPlayer()
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        playbackState = state
    }

    private var lastMetadata: MediaMetadataCompat? = null
}
