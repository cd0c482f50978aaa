package com.renrazo.dravovik.audio2

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import com.renrazo.dravovik.audio.LessonCellPlayItem
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.entities.LessonEntity

/**
 * The lesson pages' handle on the audio session (AudioPlayerManager): what plays, the queue of
 * lessons, and play, pause, resume and stop.
 */
object AudioPlaybackController {

    /** The same controller, for callers that reach it as an instance. */
    @JvmStatic
    val instance: AudioPlaybackController
        get() = this

    /** The items of the queue now playing, as last given to the session (by whichever path played). */
    fun getPlayList(): ArrayList<LessonCellPlayItem>? = AudioPlayerManager.getPlayList()

    @JvmStatic
    fun playbackStateLiveData(): LiveData<PlaybackStateCompat> = AudioPlayerManager.getPlaybackStateLiveData()

    @JvmStatic
    fun metadataLiveData(): LiveData<MediaMetadataCompat> = AudioPlayerManager.getMetadataLiveData()

    @JvmStatic
    fun currentLessonId(): String = AudioPlayerManager.currentLessonId()

    @JvmStatic
    fun isCurrentLesson(lessonId: String?): Boolean = AudioPlayerManager.isCurrentLesson(lessonId)

    @JvmStatic
    fun isPlayingLesson(lessonId: String?): Boolean = AudioPlayerManager.isPlayingLesson(lessonId)

    /** True when the queue given to the session holds the lesson, or the lesson is its current item. */
    @JvmStatic
    fun isLessonInQueue(lessonId: String?): Boolean {
        if (lessonId.isNullOrEmpty()) return false
        val queue = getPlayList() ?: return isCurrentLesson(lessonId)
        return queue.any { it.lessonId == lessonId } || isCurrentLesson(lessonId)
    }

    /** The session is connected and has something loaded (not idle, stopped or failed). */
    @JvmStatic
    fun isSessionActive(): Boolean {
        val state = playbackStateLiveData().value ?: return false
        return AudioPlayerManager.getMediaController() != null
                && !PlaybackStateChecker.isIdle(state) && !PlaybackStateChecker.isStopped(state)
                && !PlaybackStateChecker.isError(state)
    }

    @JvmStatic
    fun isPlayerReady(): Boolean = AudioPlayerManager.getReadyLiveData().value == true

    /** The play queue of a lesson page: the lesson itself, opened again by openUrl. */
    @JvmStatic
    fun buildPlayItems(lesson: LessonEntity, openUrl: String?): ArrayList<LessonCellPlayItem> {
        val item = LessonCellPlayItem(lesson.lessonId ?: "", lesson.lessonId ?: "")
        item.title = lesson.title ?: ""
        item.description = lesson.courseName ?: ""
        item.imageUrl = lesson.imageUrl ?: ""
        item.duration = lesson.duration
        item.openUrl = openUrl ?: ""
        return arrayListOf(item)
    }

    /** Plays the lesson with its queue; extras carry how the play was asked for. */
    @JvmStatic
    fun playLesson(lessonId: String, items: ArrayList<LessonCellPlayItem>, extras: Bundle) {
        extras.putParcelableArrayList("play_list", items)
        AudioPlayerManager.playFromMediaId(lessonId, extras)
    }

    @JvmStatic
    fun pause() = AudioPlayerManager.pause()

    @JvmStatic
    fun resume() = AudioPlayerManager.resume()

    /**
     * Stops what plays. release: the session is stopped (the queue ends); otherwise playback is
     * only paused and can resume.
     */
    @JvmStatic
    @JvmOverloads
    fun stopPlayback(release: Boolean = false) {
        val controller = AudioPlayerManager.getMediaController() ?: return
        if (release) {
            controller.transportControls.stop()
        } else {
            controller.transportControls.pause()
        }
    }

    /** The media id of the session's current item, or "". */
    @JvmStatic
    fun currentPlayingMediaId(): String = AudioPlayerManager.getCurrentMediaId()

    /** True when the item is the session's current one and the session is active. */
    @JvmStatic
    fun isActiveItem(mediaId: String?): Boolean =
            !mediaId.isNullOrEmpty() && mediaId == currentPlayingMediaId() && isSessionActive()

    @JvmStatic
    fun currentRepeatMode(): Int =
            AudioPlayerManager.getMediaController()?.repeatMode ?: PlaybackStateCompat.REPEAT_MODE_NONE

    @JvmStatic
    fun changeRepeatMode(repeatMode: Int) {
        AudioPlayerManager.getMediaController()?.transportControls?.setRepeatMode(repeatMode)
    }

    @JvmStatic
    fun changeSpeed(speed: Float) {
        sendAction("com.renrazo.dravovik.speed_set", Bundle().apply { putFloat("player_speed_mode", speed) })
    }

    /** mode: the ordinal of PlayerConfig.TimingMode. */
    @JvmStatic
    fun applyTimingMode(mode: Int) {
        sendAction("com.renrazo.dravovik.timing_set", Bundle().apply { putInt("player_timing_mode", mode) })
    }

    @JvmStatic
    fun seekTo(position: Long) {
        AudioPlayerManager.getMediaController()?.transportControls?.seekTo(position)
    }

    /** Moves to the previous (step < 0) or next (step > 0) sentence of the current item. */
    @JvmStatic
    fun skipSentence(step: Int) {
        sendAction("com.renrazo.dravovik.action_sentence_seek_to", Bundle().apply { putInt("play_step", step) })
    }

    /**
     * Plays an item of the lesson page. When the lesson is not in the session's queue yet, the
     * lesson itself becomes the queue.
     */
    @JvmStatic
    fun playItem(mediaId: String, lessonDetail: LessonDetailEntity?, extras: Bundle) {
        val lesson = lessonDetail?.lessonMeta
        if (lesson != null && !isLessonInQueue(lesson.lessonId)) {
            val items = buildPlayItems(lesson, "")
            extras.putParcelableArrayList("play_list", items)
        }
        AudioPlayerManager.playFromMediaId(mediaId, extras)
    }

    @JvmStatic
    fun removeItem(mediaId: String) {
        getPlayList()?.removeAll { it.key == mediaId }
        sendAction("com.renrazo.dravovik.remove_item", Bundle().apply { putString("media_id", mediaId) })
    }

    /** Sets how the item repeats (PlayerConfig.AudioCycleType): never, one sentence or a module. */
    @JvmStatic
    fun changeCycleType(type: PlayerConfig.AudioCycleType, mediaId: String, lessonDetail: LessonDetailEntity?,
                        playType: String, playPosition: String) {
        sendAction("com.renrazo.dravovik.action_cycle_type", Bundle().apply {
            putInt("cycle_type", type.ordinal)
            putString("media_id", mediaId)
            putString("lesson_id", lessonDetail?.lessonMeta?.lessonId ?: "")
            putString("play_type", playType)
            putString("play_position", playPosition)
        })
    }

    /** Ends the session's playback (the service finishes its queue). */
    @JvmStatic
    fun release() {
        sendAction("com.renrazo.dravovik.quit", Bundle())
    }

    private fun sendAction(action: String, extras: Bundle) {
        AudioPlayerManager.getMediaController()?.transportControls?.sendCustomAction(action, extras)
    }
}
