package com.renrazo.dravovik.audio

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

/**
 * The play queue of the media session. A play request names a media id and may carry the list it
 * belongs to ("play_list", LessonCellPlayItem); the queue then holds that list with the requested
 * item current. It tells its listener about the current item, the metadata, the queue and the
 * repeat mode.
 */
class AudioQueue(private val listener: QueueListener) {

    interface QueueListener {
        fun onPlayItemChanged(currentIndex: Int)

        fun onMetadataChanged(compat: MediaMetadataCompat?)

        fun onQueueChanged(list: MutableList<out MediaBrowserCompat.MediaItem>?)

        fun onRepeatModeChanged(repeatMode: Int)
    }

    val queueItems = ArrayList<MediaBrowserCompat.MediaItem>()

    var currentIndex = 0
        private set

    var repeatMode = PlaybackStateCompat.REPEAT_MODE_NONE
        private set

    fun getCurrentPlayItem(): MediaBrowserCompat.MediaItem? = queueItems.getOrNull(currentIndex)

    fun setQueueFromMediaId(mediaId: String, extras: Bundle?) {
        extras?.classLoader = LessonCellPlayItem::class.java.classLoader
        val playList = extras?.getParcelableArrayList<LessonCellPlayItem>("play_list")
        val items = if (playList.isNullOrEmpty()) {
            listOf(MediaBrowserCompat.MediaItem(MediaDescriptionCompat.Builder()
                    .setMediaId(mediaId)
                    .setExtras(Bundle(extras ?: Bundle()))
                    .build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE))
        } else {
            playList.map { toMediaItem(it) }
        }
        queueItems.clear()
        queueItems.addAll(items)
        currentIndex = queueItems.indexOfFirst { it.mediaId == mediaId }.coerceAtLeast(0)
        listener.onQueueChanged(queueItems)
        updateMetadata()
        listener.onPlayItemChanged(currentIndex)
    }

    /**
     * Moves the current item by amount. Past either end it wraps only in REPEAT_MODE_ALL; the
     * player's own advance (byUser false) repeats the item in REPEAT_MODE_ONE.
     */
    fun skipQueuePosition(amount: Int, byUser: Boolean): Boolean {
        if (queueItems.isEmpty()) {
            return false
        }
        if (!byUser && repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
            return true
        }
        var index = currentIndex + amount
        if (index < 0 || index >= queueItems.size) {
            if (repeatMode != PlaybackStateCompat.REPEAT_MODE_ALL) {
                return false
            }
            index = (index % queueItems.size + queueItems.size) % queueItems.size
        }
        currentIndex = index
        return true
    }

    fun updateMetadata() {
        val item = getCurrentPlayItem()
        if (item == null) {
            listener.onMetadataChanged(null)
            return
        }
        val description = item.description
        val extras = description.extras
        val builder = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.mediaId)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, description.title?.toString())
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, description.title?.toString())
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, description.subtitle?.toString())
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, description.iconUri?.toString())
                .putString(EXTRA_LESSON_ID, extras?.getString(EXTRA_LESSON_ID) ?: description.mediaId)
                .putString(EXTRA_AUDIO_SEGMENT, extras?.getString(EXTRA_AUDIO_SEGMENT))
        extras?.getLong(EXTRA_DURATION)?.let { builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, it * 1000) }
        listener.onMetadataChanged(builder.build())
    }

    fun clearQueue() {
        queueItems.clear()
        currentIndex = 0
        listener.onQueueChanged(queueItems)
        listener.onMetadataChanged(null)
    }

    fun setRepeatMode(repeatMode: Int) {
        this.repeatMode = repeatMode
    }

    /**
     * Removes the item named by "media_id". True when it was the current one, so the caller moves
     * on to the next.
     */
    fun removeItem(extras: Bundle?): Boolean {
        val mediaId = extras?.getString("media_id") ?: return false
        val index = queueItems.indexOfFirst { it.mediaId == mediaId }
        if (index < 0) {
            return false
        }
        queueItems.removeAt(index)
        val wasCurrent = index == currentIndex
        if (index < currentIndex || (wasCurrent && currentIndex > 0)) {
            // Keeps pointing at the same item, or, for the current one, at the item before it so
            // that skipping to the next lands on the one that followed the removed item.
            currentIndex--
        } else if (wasCurrent) {
            currentIndex = -1
        }
        listener.onQueueChanged(queueItems)
        return wasCurrent
    }

    /**
     * Tells the listener again about the queue and the current item's metadata, after an item's
     * extras changed (an audio segment arrived).
     */
    fun refreshQueue() {
        listener.onQueueChanged(queueItems)
        updateMetadata()
    }

    private fun toMediaItem(item: LessonCellPlayItem): MediaBrowserCompat.MediaItem {
        val extras = Bundle().apply {
            putString(EXTRA_LESSON_ID, item.lessonId)
            putString(EXTRA_VID, item.vid)
            putString(EXTRA_OPEN_URL, item.openUrl)
            putString(EXTRA_QUEUE_KEY, item.key)
            putString(EXTRA_LOG_EXTRAS, item.logExtras)
            putInt(EXTRA_PLAY_ITEM_TYPE, item.playItemType)
            putLong(EXTRA_DURATION, item.duration)
        }
        val description = MediaDescriptionCompat.Builder()
                .setMediaId(item.lessonId)
                .setTitle(item.title)
                .setSubtitle(item.description)
                .setIconUri(if (item.imageUrl.isEmpty()) null else Uri.parse(item.imageUrl))
                .setExtras(extras)
                .build()
        return MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
    }

    companion object {
        const val EXTRA_LESSON_ID = "com.renrazo.dravovik.lessonId"
        const val EXTRA_VID = "com.renrazo.dravovik.vid"
        const val EXTRA_OPEN_URL = "com.renrazo.dravovik.openUrl"
        const val EXTRA_QUEUE_KEY = "com.renrazo.dravovik.queueKey"
        const val EXTRA_LOG_EXTRAS = "com.renrazo.dravovik.logExtras"
        const val EXTRA_PLAY_ITEM_TYPE = "com.renrazo.dravovik.playItemTyped"
        const val EXTRA_DURATION = "com.renrazo.dravovik.duration"
        const val EXTRA_AUDIO_SEGMENT = "com.renrazo.dravovik.audioSegment"
    }
}
