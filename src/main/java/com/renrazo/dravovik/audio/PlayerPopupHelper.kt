/*
 * Inflates a small popup and ties it to AudioPlayerManager's metadata and playback-state LiveData,
 * both of which route into update(). update() only redraws or dismisses and never shows the popup,
 * so a popup closed by the close button stays closed until showAtLocation is called again.
 * showAtLocation shows or moves it, and dismiss tells the listener only when the popup was
 * actually showing. After onDestroy sets the destroyed flag, no later call can show it.
 */
package com.renrazo.dravovik.audio

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.modulemanager.ModuleManager

/**
 * The floating mini player at the bottom of an audio screen: the current item's title, a
 * play/pause button and a close button, following the media session. It is shown only while the
 * session has an item; a tap on the title opens that lesson.
 */
class PlayerPopupHelper(private val activity: AppCompatActivity) {

    interface PlayerPopupListener {
        fun onPopupShown()

        fun onPopupDismissed()

        fun onPopupClicked()
    }

    private var listener: PlayerPopupListener? = null
    /**
     * Inflated with no parent, so the popup's size comes from the PopupWindow below: full width
     * and content height.
     */
    private val contentView: View = LayoutInflater.from(activity).inflate(R.layout.audio_player_popup, null)
    private val titleView: TextView = contentView.findViewById(R.id.audio_popup_title)
    private val playButton: ImageView = contentView.findViewById(R.id.audio_popup_play)
    private val closeButton: ImageView = contentView.findViewById(R.id.audio_popup_close)
    /**
     * With focusable false the popup does not take focus, so the activity underneath keeps
     * receiving key input.
     */
    private val popup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, false)
    private var destroyed = false

    init {
        // The listener hears every tap, even with no item; the lesson intent is sent only when
        // there is metadata, a courses module and an intent.
        contentView.setOnClickListener {
            listener?.onPopupClicked()
            val metadata = AudioPlayerManager.getMetadataLiveData().value ?: return@setOnClickListener
            ModuleManager.getCoursesModule()?.buildMediaIntent(activity, metadata)?.send()
        }
        // Decided by the player's state at tap time; the icon changes later, when the state
        // observer runs update().
        playButton.setOnClickListener {
            if (AudioPlayerManager.isPlaying()) AudioPlayerManager.pause() else AudioPlayerManager.play()
        }
        closeButton.setOnClickListener {
            // Pausing keeps the session's item, so the metadata stays non-null; only this dismiss
            // hides the popup.
            AudioPlayerManager.pause()
            dismiss()
        }
        // Observers bound to the activity's lifecycle deliver changes only while it is started and
        // are removed when it is destroyed.
        AudioPlayerManager.getMetadataLiveData().observe(activity, Observer { update() })
        AudioPlayerManager.getPlaybackStateLiveData().observe(activity, Observer { update() })
    }

    fun setListener(listener: PlayerPopupListener) {
        this.listener = listener
    }

    fun isShowing(): Boolean = popup.isShowing

    /**
     * Shows the current item and state; with no item the player goes away.
     */
    fun update() {
        val metadata: MediaMetadataCompat? = AudioPlayerManager.getMetadataLiveData().value
        if (metadata == null) {
            dismiss()
            return
        }
        titleView.text = metadata.description.title ?: ""
        val state = AudioPlayerManager.getPlaybackStateLiveData().value?.state
        // Buffering and connecting count as playing, so a play that is about to start already
        // shows pause: STATE_BUFFERING gives selected and the "pause" description, while paused or
        // a null state gives "play".
        playButton.isSelected = state == PlaybackStateCompat.STATE_PLAYING
                || state == PlaybackStateCompat.STATE_BUFFERING
                || state == PlaybackStateCompat.STATE_CONNECTING
        playButton.contentDescription = activity.getString(
                if (playButton.isSelected) R.string.audio_action_pause else R.string.audio_action_play)
    }

    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        // A parent without a window token is not attached, and PopupWindow cannot show on it.
        if (destroyed || activity.isFinishing || parent.windowToken == null
                || AudioPlayerManager.getMetadataLiveData().value == null) {
            return
        }
        update()
        // Already showing: the popup only moves to x, y, and -1 keeps its current width and
        // height; onPopupShown is not repeated.
        if (popup.isShowing) {
            popup.update(x, y, -1, -1)
            return
        }
        popup.showAtLocation(parent, gravity, x, y)
        listener?.onPopupShown()
    }

    fun dismiss() {
        // The guard makes onPopupDismissed fire once per show, however often dismiss is called.
        if (popup.isShowing) {
            popup.dismiss()
            listener?.onPopupDismissed()
        }
    }

    fun onResume() {
        update()
    }

    fun onStop() {
        // A stop caused by going to the background keeps the popup; only a finishing activity
        // drops it.
        if (activity.isFinishing) {
            dismiss()
        }
    }

    fun onDestroy() {
        destroyed = true
        dismiss()
    }

    fun onUserMetaRefresh() {
        update()
    }
}
