package com.renrazo.dravovik.lesson.player

import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bytedance.sdk.bridge.k
import com.renrazo.doraemon.utility.ActivityUtils
import com.renrazo.doraemon.utility.JsonUtils
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.ResourceUtils
import com.renrazo.doraemon.utility.ThreadPoolUtils
import com.renrazo.doraemon.utility.ToastUtils2
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioEventTracker
import com.renrazo.dravovik.audio.AudioTraceLogger
import com.renrazo.dravovik.audio.PlayerUpdateListener
import com.renrazo.dravovik.audio2.AudioPlaybackController
import com.renrazo.dravovik.audio2.PlaybackStateChecker
import com.renrazo.dravovik.audio2.PlayerConfig
import com.renrazo.dravovik.entities.AudioModuleStampEntity
import com.renrazo.dravovik.entities.AudioSegmentEntity
import com.renrazo.dravovik.courses.LessonContext
import com.renrazo.dravovik.lesson.LessonOperateListener
import com.renrazo.dravovik.lesson.LessonTimingTracker
import com.renrazo.uikit.widget.DonutProgress
import com.ss.android.agilelogger.ALog

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class LessonPlayerLayout @kotlin.jvm.JvmOverloads constructor(context: android.content.Context, attrs: android.util.AttributeSet? = null, defStyleAttr: Int = 0) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr), android.view.View.OnClickListener, com.renrazo.dravovik.audio.PlayerUpdateListener {

    private var listPopupWindow: com.renrazo.dravovik.lesson.player.PlayerListPopupWindow? = null

    private var morePopupWindow: PlayerMorePopupWindow? = null

    var mOperateListener: com.renrazo.dravovik.lesson.LessonOperateListener? = null

    var currentAudioCycleType: com.renrazo.dravovik.audio2.PlayerConfig.AudioCycleType = com.renrazo.dravovik.audio2.PlayerConfig.AudioCycleType.TYPE_NEVER
        private set

    var repeatMode: Int
        get() = com.renrazo.dravovik.audio2.AudioPlaybackController.currentRepeatMode()
        set(repeatMode) {
            com.renrazo.dravovik.audio2.AudioPlaybackController.changeRepeatMode(repeatMode)
            // The icon updates right away instead of waiting for the controller.
            updatePlayModeIcon(repeatMode)
        }

    var speedMode: Float
        get() {
            val playbackState = com.renrazo.dravovik.audio2.AudioPlaybackController.playbackStateLiveData().value
            return if (playbackState != null) {
                // With no state yet, the speed reads as the 1.0x default.
                playbackState.playbackSpeed
            } else com.renrazo.dravovik.audio2.PlayerConfig.SpeedMode.MULTIPLE_100.speed
        }
        set(speedMode) {
            com.renrazo.dravovik.audio2.AudioPlaybackController.changeSpeed(speedMode)
        }

    val playbackState: PlaybackStateCompat?
        get() = com.renrazo.dravovik.audio2.AudioPlaybackController.playbackStateLiveData().value

    val isIdleState: Boolean
        get() {
            // When no state has been seen yet, or it was cleared after a media change, the player
            // counts as idle.
            val state = if (lastPlaybackState != null) lastPlaybackState!!.state else return true
            return state == PlaybackStateCompat.STATE_PAUSED || state == PlaybackStateCompat.STATE_STOPPED || state == PlaybackStateCompat.STATE_NONE || state == PlaybackStateCompat.STATE_ERROR
        }

    override fun bindActivity(activity: AppCompatActivity) {
        com.renrazo.dravovik.audio2.AudioPlaybackController.metadataLiveData().observe(activity, object : Observer<MediaMetadataCompat> {
            override fun onChanged(mediaMetadataCompat: MediaMetadataCompat?) {
                val currentMediaItemId = com.renrazo.dravovik.audio2.AudioPlaybackController.currentPlayingMediaId()
                // The cycle type is reset on every metadata change. The next playback state
                // restores it from its extras.
                currentAudioCycleType = com.renrazo.dravovik.audio2.PlayerConfig.AudioCycleType.TYPE_NEVER
                k.a.a(TAG, "onMetadataChanged")
                if (isCurrentPlayingItem()) {
                    k.a.a(TAG, "onMetadataChanged isCurrentPlayingItem")
                    // A different media id means the stored state belongs to the previous item.
                    // Clearing it stops progress extrapolation and isIdleState from using that old
                    // state.
                    if (currentMediaId != currentMediaItemId) {
                        lastPlaybackState = null
                    }
                    currentMediaId = currentMediaItemId
                    applyMetadata(mediaMetadataCompat)
                    if (listPopupWindow != null) {
                        listPopupWindow!!.refreshList()
                    }
                } else {
                    // Another lesson (or none) is current, so this layout stops ticking instead of
                    // extrapolating from a state that does not belong to it.
                    cancelProgressTimer()
                }
            }
        })
        com.renrazo.dravovik.audio2.AudioPlaybackController.playbackStateLiveData().observe(activity, object : Observer<PlaybackStateCompat> {
            override fun onChanged(playbackStateCompat: PlaybackStateCompat?) {
                if (morePopupWindow != null) {
                    // The more popup gets every state change, even when this lesson is not the
                    // session's current item.
                    morePopupWindow!!.updatePlaybackState(com.renrazo.dravovik.audio2.AudioPlaybackController.playbackStateLiveData().value)
                }
                k.a.a(TAG, "onPlaybackStateChanged " + playbackStateCompat?.state)
                if (isCurrentPlayingItem()) {
                    k.a.a(TAG, "onPlaybackStateChanged isCurrentPlayingItem")
                    applyPlaybackState(playbackStateCompat)
                } else {
                    cancelProgressTimer()
                }
            }
        })
        // This sets the media id right away when this lesson is already the current item, so the
        // play button has an id before the first metadata callback.
        if (isCurrentPlayingItem()) {
            currentMediaId = com.renrazo.dravovik.audio2.AudioPlaybackController.currentPlayingMediaId()
        }
    }

    fun releasePopups() {
        if (listPopupWindow != null) {
            listPopupWindow!!.dismiss()
        }
        if (timingPopupWindow != null) {
            timingPopupWindow!!.dismiss()
        }
    }

    fun stopProgressUpdates() {
        cancelProgressTimer()
    }

    fun addProgressListener(l: PlayerProgressListener?) {
        if (l != null) progressListeners.add(l)
    }

    fun removeProgressListener(l: PlayerProgressListener?) {
        if (l != null) progressListeners.remove(l)
    }

    /** Whether the lesson audio is playing now (the lite lesson's list follows the sentence then). */
    fun isPlaying(): Boolean = PlaybackStateChecker.isPlaying(playbackState)

    /** Set by the lite (text) lesson page, whose player shows that page's audio. */
    private var liteMode = false

    fun setLiteMode(lite: Boolean) {
        liteMode = lite
    }

    private fun showDuration(duration: Long) {
        // The duration is in milliseconds and truncated to Int for the seek bar. formatElapsedTime
        // takes seconds, so 125000 ms shows as 02:05.
        val d = duration.toInt()
        seekBar.maxProgress = d
        seekBar.progress = 0
        durationView.text = DateUtils.formatElapsedTime((d / 1000).toLong())
    }

    private fun setCycleRange(start: Int, end: Int) {
        seekBar.cycleStart = start
        seekBar.cycleEnd = end
    }

    private fun updateSegmentMarks(stampList: List<AudioModuleStampEntity>?) {
        // The old marks are always cleared, so a null or empty stamp list leaves the bar without
        // marks.
        seekBar.segments.clear()
        if (stampList != null && !stampList.isEmpty()) {
            seekBar.segments.addAll(stampList)
        }
    }

     fun updateProgress() {
        val playbackState = lastPlaybackState ?: return
        var currentPosition: Long? = playbackState.position
        ALog.c(TAG, "updateProgress >>> pos: $currentPosition, state: " + playbackState.state)
        if (playbackState.state == PlaybackStateCompat.STATE_PLAYING || playbackState.state == PlaybackStateCompat.STATE_BUFFERING) {
            // Extrapolate the position from the last reported update
            val currentTime = SystemClock.elapsedRealtime()
            val timeDifference = currentTime - playbackState.lastPositionUpdateTime
            if (currentPosition != null) {
                // The position is extrapolated from the last report. For example, position 30000
                // ms, last update 1000 ms ago, speed 1.5: 30000 + 1000 * 1.5 = 31500 ms.
                currentPosition += (timeDifference.toInt().toFloat() * playbackState.playbackSpeed).toLong()
            }
        }

        if (currentPosition != null) {
            val progress = currentPosition.toInt()
            updateCounter++
            // The seek bar is only moved on every fifth tick
            if (updateCounter % 5 == 0) {
                ALog.c(TAG, "updateProgress >>> progress: $progress")
                seekBar.progress = progress
            }
        }

        if (!seekTracking) {
            // Right after a user seek, stopTrackingProgress holds the seek target. The first tick
            // skips listeners unless it already reports exactly that position. The value is
            // cleared after one tick either way, so only one tick is ever suppressed.
            if (stopTrackingProgress != 0L && (currentPosition == null || stopTrackingProgress != currentPosition)) {
                ALog.c(TAG, "updateProgress currentPosition = $currentPosition, mStopTrackingProgress = $stopTrackingProgress")
            } else if (progressListeners.size > 0) {
                for (l in progressListeners) {
                    l.onProgressUpdate(currentPosition, false)
                }
            }
            stopTrackingProgress = 0
        }
    }

    private fun toggleSentenceReplay() {
        if (audioSegment == null || audioSegment!!.itemStamp.isEmpty()) {
            ToastUtils2.showToast(R.string.sentence_replay_unavailable)
            return
        }
        if (currentAudioCycleType != com.renrazo.dravovik.audio2.PlayerConfig.AudioCycleType.TYPE_SENTENCE) {
            setCycleType(com.renrazo.dravovik.audio2.PlayerConfig.AudioCycleType.TYPE_SENTENCE)
            com.renrazo.dravovik.audio.AudioEventTracker.reportPlayerAction("sentence_replay")
        } else {
            setCycleType(com.renrazo.dravovik.audio2.PlayerConfig.AudioCycleType.TYPE_NEVER)
            com.renrazo.dravovik.audio.AudioEventTracker.reportPlayerAction("sentence_replay_close")
        }
    }

    private fun startProgressTimer() {
        // Cancelling first keeps at most one repeating future alive when playing states arrive
        // back to back.
        cancelProgressTimer()
        if (!scheduler.isShutdown) {
            // The first tick comes after 100 ms, then one every 200 ms on the scheduler thread.
            // Each tick posts updateProgress to the main handler, so view changes always happen on
            // the main thread.
            progressFuture = scheduler.scheduleAtFixedRate({ MainHandler.getInstance().post(updateProgressTask) }, 100, 200, TimeUnit.MILLISECONDS)
        }
    }

     fun cancelProgressTimer() {
        if (progressFuture != null) {
            // cancel(false) lets a tick that is already running finish. Resetting the counter
            // makes the seek bar move again on the fifth tick after a restart.
            progressFuture!!.cancel(false)
            updateCounter = 0
        }
    }

    fun setPlayIcon(pause: Boolean) {
        if (pause) {
            playBtn.setDonutInnerDrawable(ResourceUtils.getDrawable(R.drawable.ic_player_play))
        } else {
            playBtn.setDonutInnerDrawable(ResourceUtils.getDrawable(R.drawable.ic_player_pause))
        }
    }

    fun startDonutAnimation() {
        playBtn.startLoadingAnimation()
    }

    private fun stopDonutAnimation() {
        playBtn.stopLoadingAnimation()
    }

    private fun updateSentenceInfo(playbackState: PlaybackStateCompat?) {
        val metaData = com.renrazo.dravovik.audio2.AudioPlaybackController.metadataLiveData().value
        val sentenceInfoJson = metaData?.bundle?.getString("com.renrazo.dravovik.audioSegment") ?: ""
        audioSegment = JsonUtils.fromJson(sentenceInfoJson, AudioSegmentEntity::class.java)
        updateSegmentMarks(if (audioSegment != null) audioSegment!!.moduleStamp else null)
        // While connecting, the back and next icons keep their previous mode. Segment marks are
        // still refreshed.
        if (playbackState != null && playbackState.state == PlaybackStateCompat.STATE_CONNECTING) {
            return
        }
        // Back and next skip by sentence only when the segment has item stamps. Otherwise they
        // rewind or fast-forward 10 s.
        if (audioSegment != null && !audioSegment!!.itemStamp.isEmpty()) {
            setBackEnabled(true)
        } else {
            setBackEnabled(false)
        }
    }

    fun applyMetadata(metadata: MediaMetadataCompat?) {
        if (metadata != null) {
            showDuration(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION))
        }
        // A new item starts with the whole track as its cycle range until a playback state
        // supplies real bounds.
        setCycleRange(0, Integer.MAX_VALUE)
        updatePlayModeIcon(repeatMode)
    }

    fun applyPlaybackState(playbackState: PlaybackStateCompat?) {
        ALog.b(TAG, "onPlaybackStateChanged: " + playbackState)
        if (playbackState == null) {
            return
        }

        // "cycle_type" is an ordinal into AudioCycleType.values(), and it must be a valid index.
        // Missing extras fall back to ordinal 0, and the start and end bounds fall back to 0.
        val cycleType = com.renrazo.dravovik.audio2.PlayerConfig.AudioCycleType.values()[playbackState.extras?.getInt("cycle_type", 0) ?: 0]
        val cycleStart = playbackState.extras?.getInt("extra_cycle_start", 0) ?: 0
        val cycleEnd = playbackState.extras?.getInt("extra_cycle_end", 0) ?: 0
        setCycleRange(cycleStart, cycleEnd)
        if (cycleType != currentAudioCycleType) {
            currentAudioCycleType = cycleType
        }
        updateSentenceInfo(playbackState)

        lastPlaybackState = playbackState
        var paused = false
        when (playbackState.state) {
            PlaybackStateCompat.STATE_CONNECTING -> {
                cancelProgressTimer()
                startDonutAnimation()
            }
            PlaybackStateCompat.STATE_ERROR -> {
                cancelProgressTimer()
                stopDonutAnimation()
                ToastUtils2.showToast(R.string.player_play_error)
                paused = true
            }
            PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_STOPPED -> {
                cancelProgressTimer()
                stopDonutAnimation()
                paused = true
            }
            PlaybackStateCompat.STATE_NONE -> {
                paused = true
            }
            PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> {
                stopDonutAnimation()
                k.a.a(TAG, "onPlaybackStateChanged state " + playbackState.state + " position " + playbackState.position)
                startProgressTimer()
            }
        }
        setPlayIcon(paused)
        // CONNECTING is extrapolated like PLAYING here, unlike in updateProgress.
        if (playbackState.state == PlaybackStateCompat.STATE_BUFFERING || playbackState.state == PlaybackStateCompat.STATE_PLAYING || playbackState.state == PlaybackStateCompat.STATE_CONNECTING) {
            val delta = SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
            val pos = playbackState.position + (delta.toInt() * playbackState.playbackSpeed).toLong()
            // notifyProgress only reaches listeners that have not received a first position yet.
            notifyProgress(pos)
            seekBar.progress = pos.toInt()
        } else {
            notifyProgress(playbackState.position)
            seekBar.progress = playbackState.position.toInt()
        }
    }

    private fun initViews() {
        // This view only works inside a host whose context implements LessonDetailController; any
        // other host throws while the layout is being constructed, because lesson id and lesson
        // detail come from it.
        if (context !is com.renrazo.dravovik.courses.LessonContext) {
            throw IllegalArgumentException("context must is LessonDetailController")
        }
        lessonDetailController = context as com.renrazo.dravovik.courses.LessonContext
        LayoutInflater.from(context).inflate(R.layout.lesson_player_layout, this, true)
        playBtn = findViewById<DonutProgress>(R.id.player_play)
        playModeBtn = findViewById<ImageView>(R.id.player_list)
        playBackBtn = findViewById<ImageView>(R.id.player_back)
        playNextBtn = findViewById<ImageView>(R.id.player_next)
        moreBtn = findViewById<ImageView>(R.id.player_more)
        playTimerView = findViewById<TextView>(R.id.player_timer)
        durationView = findViewById<TextView>(R.id.player_duration)
        seekBar = findViewById<AudioSeekBar>(R.id.player_seekbar)
        sentenceReplayBtn = findViewById<ImageView>(R.id.player_sentence_replay)
        playerControllerLayout = findViewById(R.id.player_controller_layout)
        setBackEnabled()
        playBtn.setOnClickListener(this)
        playModeBtn.setOnClickListener(this)
        playBackBtn.setOnClickListener(this)
        playNextBtn.setOnClickListener(this)
        moreBtn.setOnClickListener(this)
        extraBtn?.setOnClickListener(this)
        sentenceReplayBtn?.setOnClickListener(this)
        seekBar.setPadding(0, 0, 0, 0)
        seekBar.onAudioSeekBarChangeListener = object : com.renrazo.dravovik.lesson.player.AudioSeekBar.OnAudioSeekBarChangeListener {
            override fun onProgressChanged(seekBar: com.renrazo.dravovik.lesson.player.AudioSeekBar, progress: Int, fromUser: Boolean) {
                this@LessonPlayerLayout.playTimerView.text = DateUtils.formatElapsedTime((progress / 1000).toLong())
            }

            override fun onStartTracking(seekBar: com.renrazo.dravovik.lesson.player.AudioSeekBar) {
                ALog.c(TAG, "onStartTrackingTouch")
                this@LessonPlayerLayout.stopTrackingProgress = 0
                this@LessonPlayerLayout.seekTracking = true
                this@LessonPlayerLayout.cancelProgressTimer()
            }

            override fun onStopTracking(seekBar: com.renrazo.dravovik.lesson.player.AudioSeekBar) {
                var progress = seekBar.progress
                // Dragging to the end when the list holds exactly one item seeks to 0 and restarts
                // it.
                if (progress.toLong() >= seekBar.maxProgress && (listPopupWindow != null && listPopupWindow!!.getListItemCount() == 1)) {
                    progress = 0
                }
                ALog.c(TAG, "onStopTrackingTouch mSeekBar.progress = $progress")
                // The target is remembered so the next timer tick can skip listeners until
                // playback reports it (see updateProgress).
                this@LessonPlayerLayout.stopTrackingProgress = progress.toLong()
                com.renrazo.dravovik.audio2.AudioPlaybackController.seekTo(progress.toLong())

                if (progressListeners.size > 0) {
                    for (l in progressListeners) {
                        l.onProgressUpdate(progress.toLong(), true)
                    }
                }

                // The flag is cleared only after listeners get the seek. The timer cancelled in
                // onStartTracking restarts with the next PLAYING or BUFFERING state.
                this@LessonPlayerLayout.seekTracking = false
            }
        }
    }

    /**
     * With no argument, sentence mode is turned on. initViews calls it this way before any segment
     * is known.
     */
    fun setBackEnabled(enabled: Boolean = true) {
        backEnabled = enabled
        if (backEnabled) {
            playBackBtn.setImageResource(R.drawable.ic_player_previous_sentence)
            playNextBtn.setImageResource(R.drawable.ic_player_next_sentence)
        } else {
            playBackBtn.setImageResource(R.drawable.ic_player_rewind)
            playNextBtn.setImageResource(R.drawable.ic_player_fast_forward)
        }
    }

    private fun togglePlayback(playbackState: PlaybackStateCompat?) {
        if (playbackState == null || PlaybackStateChecker.isIdle(playbackState)
                || PlaybackStateChecker.isEnded(playbackState) || PlaybackStateChecker.isError(playbackState)) {
            playMediaItem(currentMediaId, "manual", "detail")
        } else if (PlaybackStateChecker.isPaused(playbackState)) {
            com.renrazo.dravovik.audio2.AudioPlaybackController.resume()
        }
    }

    /**
     * Whether the bar's sentence controls (previous, next, sentence replay, seeking) work; a page
     * whose lesson has no sentence timing turns them off.
     */
    var isControlsEnabled: Boolean = true
        set(value) {
            field = value
            playBackBtn.isEnabled = value
            playNextBtn.isEnabled = value
            sentenceReplayBtn?.isEnabled = value
            seekBar.isEnabled = value
        }

    override fun onClick(v: android.view.View?) {
        // State that belongs to another media item is ignored, so pressing play starts this
        // layout's item instead of acting on that other state.
        val playbackState = if (isCurrentMediaActive) com.renrazo.dravovik.audio2.AudioPlaybackController.playbackStateLiveData().value else null
        val id = v?.id ?: 0
        if (id == R.id.player_play) {
            if (playbackState == null || PlaybackStateChecker.isIdle(playbackState)
                    || PlaybackStateChecker.isEnded(playbackState) || PlaybackStateChecker.isError(playbackState)) {
                playMediaItem(currentMediaId, "manual", "detail")
            } else if (PlaybackStateChecker.isPaused(playbackState)) {
                com.renrazo.dravovik.audio2.AudioPlaybackController.resume()
            } else if (playbackState.state == PlaybackStateCompat.STATE_BUFFERING || playbackState.state == PlaybackStateCompat.STATE_PLAYING || playbackState.state == PlaybackStateCompat.STATE_CONNECTING) {
                com.renrazo.dravovik.audio2.AudioPlaybackController.pause()
                cancelProgressTimer()
            }
        } else if (id == R.id.player_list) {
            showPlayerList()
        } else if (id == R.id.player_back) {
            // Back and next are blocked while loading or after an error, with a toast instead.
            if (lastPlaybackState?.state == PlaybackStateCompat.STATE_CONNECTING) {
                ToastUtils2.showToast("正在加载，请稍后再试")
                return
            }
            if (lastPlaybackState?.state == PlaybackStateCompat.STATE_ERROR) {
                ToastUtils2.showToast(R.string.player_play_error)
                return
            }
            if (backEnabled) {
                if (audioSegment != null && !audioSegment!!.itemStamp.isEmpty()) {
                    com.renrazo.dravovik.audio.AudioEventTracker.reportPlayerAction("forward_sentence")
                    com.renrazo.dravovik.audio2.AudioPlaybackController.skipSentence(-1)
                    if (mOperateListener != null) {
                        mOperateListener!!.onOperate(com.renrazo.dravovik.lesson.LessonOperateListener.previousSentence())
                    }
                    // After a sentence skip, playback starts or resumes when idle, ended, errored
                    // or paused. A playing item keeps playing.
                    togglePlayback(playbackState)
                    return
                }
            }
            com.renrazo.dravovik.audio.AudioEventTracker.reportPlayerAction("fast_reverse")
            if (isCurrentMediaActive && playbackState != null) {
                val pos = if (playbackState.state == PlaybackStateCompat.STATE_BUFFERING || playbackState.state == PlaybackStateCompat.STATE_PLAYING || playbackState.state == PlaybackStateCompat.STATE_CONNECTING) {
                    val delta = SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
                    playbackState.position + (delta * playbackState.playbackSpeed).toLong()
                } else {
                    playbackState.position
                }
                // Rewinding is clamped at 0. A position of 4000 ms seeks to 0, and 25000 ms seeks
                // to 15000 ms.
                val skipBack = Math.max(0L, pos - 10000L)
                com.renrazo.dravovik.audio2.AudioPlaybackController.seekTo(skipBack)
            }
        } else if (id == R.id.player_next) {
            if (lastPlaybackState?.state == PlaybackStateCompat.STATE_CONNECTING) {
                ToastUtils2.showToast("正在加载，请稍后再试")
                return
            }
            if (lastPlaybackState?.state == PlaybackStateCompat.STATE_ERROR) {
                ToastUtils2.showToast(R.string.player_play_error)
                return
            }
            if (backEnabled) {
                if (audioSegment != null && !audioSegment!!.itemStamp.isEmpty()) {
                    AudioEventTracker.reportPlayerAction("next_sentence")
                    com.renrazo.dravovik.audio2.AudioPlaybackController.skipSentence(1)
                    if (mOperateListener != null) {
                        mOperateListener!!.onOperate(com.renrazo.dravovik.lesson.LessonOperateListener.nextSentence())
                    }
                    togglePlayback(playbackState)
                    return
                }
            }
            com.renrazo.dravovik.audio.AudioEventTracker.reportPlayerAction("fast_forward")
            if (isCurrentMediaActive && playbackState != null) {
                val pos = if (playbackState.state == PlaybackStateCompat.STATE_BUFFERING || playbackState.state == PlaybackStateCompat.STATE_PLAYING || playbackState.state == PlaybackStateCompat.STATE_CONNECTING) {
                    val delta = SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
                    playbackState.position + (delta * playbackState.playbackSpeed).toLong()
                } else {
                    playbackState.position
                }
                // A position of 25000 ms seeks to 35000 ms.
                val skipForward = Math.min(pos + 10000L, Long.MAX_VALUE)
                com.renrazo.dravovik.audio2.AudioPlaybackController.seekTo(skipForward)
            }
        } else if (id == R.id.player_more) {
            showMorePopup(false)
        } else if (id == R.id.player_sentence_replay) {
            toggleSentenceReplay()
        }
    }

    fun playMediaItem(mediaId: String, playType: String, playPosition: String) {
        // An empty id does nothing. currentMediaId stays "" until this lesson's metadata or
        // binding sets it.
        if (mediaId.isEmpty()) {
            return
        }
        val extras = Bundle()
        extras.putString("play_type", playType)
        extras.putString("play_position", playPosition)
        com.renrazo.dravovik.audio2.AudioPlaybackController.playItem(mediaId, lessonDetailController.getLessonDetail(), extras)
        com.renrazo.dravovik.audio.AudioTraceLogger.trace("handlePlayItem", mediaId, playPosition)
        // The timer starts at once instead of waiting for the first PLAYING state.
        startProgressTimer()
    }

    private fun showPlayerList() {
        if (listPopupWindow == null) {
            listPopupWindow = com.renrazo.dravovik.lesson.player.PlayerListPopupWindow(context, this)
        }
        if (listPopupWindow != null)
            listPopupWindow!!.show(this)
        // Opening the list also forces the more popup to show.
        showMorePopup(true)
    }

    fun removeMediaItem(mediaId: String) {
        com.renrazo.dravovik.audio2.AudioPlaybackController.removeItem(mediaId)
    }

    private fun setCycleType(type: com.renrazo.dravovik.audio2.PlayerConfig.AudioCycleType) {
        com.renrazo.dravovik.audio2.AudioPlaybackController.changeCycleType(type, this.currentMediaId, lessonDetailController.getLessonDetail(),
                "manual", "detail")
    }

    fun releasePlayer() {
        // Only playback-state observers registered on this context are removed. The controller is
        // then released and the hosting activity, when found, is finished.
        if (context is LifecycleOwner) {
            com.renrazo.dravovik.audio2.AudioPlaybackController.playbackStateLiveData().removeObservers(context as LifecycleOwner)
        }
        com.renrazo.dravovik.audio2.AudioPlaybackController.release()
        val activity = ActivityUtils.findActivity(context)
        activity?.finish()
    }

    fun stopPlayback() {
        AudioPlaybackController.release()
    }

    fun showMorePopup(force: Boolean) {
        if (morePopupWindow == null) {
            morePopupWindow = PlayerMorePopupWindow(context, this)
        }
        morePopupWindow?.show(force)
    }

    fun showTimingPopup() {
        if (timingPopupWindow == null) {
            timingPopupWindow = PlayerTimingPopupWindow(context)
            timingPopupWindow!!.setOnItemClickListener(com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                // The timing rows carry their position (the TimingMode ordinal) under R.id.akk.
                val mode = view?.getTag(R.id.akk) as Int
                setTimingMode(mode)
            })
        }
        if (timingPopupWindow != null) {
            // The selected timing mode comes from the current state extras, and defaults to 0 when
            // there is no state.
            val timingMode = com.renrazo.dravovik.audio2.AudioPlaybackController.playbackStateLiveData().value?.extras?.getInt("player_timing_mode") ?: 0
            timingPopupWindow!!.show(this, timingMode)
        }
    }

    fun isMoreWindowShowing(): Boolean {
        return morePopupWindow != null && morePopupWindow!!.isWindowShowing()
    }

    fun setTimingMode(mode: Int) {
        // NEVER is applied but not reported.
        if (mode != com.renrazo.dravovik.audio2.PlayerConfig.TimingMode.NEVER.ordinal) {
            com.renrazo.dravovik.lesson.LessonTimingTracker.reportTimingMode(mode)
        }
        if (morePopupWindow != null) {
            morePopupWindow!!.updateTimingMode(mode)
        }
        com.renrazo.dravovik.audio2.AudioPlaybackController.applyTimingMode(mode)
    }

    fun isCurrentPlayingItem(): Boolean {
        // A null lesson id is checked as "".
        return com.renrazo.dravovik.audio2.AudioPlaybackController.isPlayingLesson(lessonDetailController.getLessonId() ?: "")
    }

    private val isCurrentMediaActive: Boolean
        get() = com.renrazo.dravovik.audio2.AudioPlaybackController.isActiveItem(currentMediaId)

    fun isMediaItemPlaying(mediaId: String): Boolean {
        return com.renrazo.dravovik.audio2.AudioPlaybackController.isActiveItem(mediaId)
    }

    fun getCurrentMediaItemId(): String {
        return currentMediaId
    }

    private fun notifyProgress(position: Long?) {
        if (progressListeners.size > 0) {
            for (l in progressListeners) {
                // Each listener gets onFirstPosition only once. Its positionNotified flag must be
                // reset for it to receive another.
                if (!l.positionNotified) {
                    l.positionNotified = true
                    l.onFirstPosition(position)
                }
            }
        }
    }

    private fun updatePlayModeIcon(repeatMode: Int) {
        when (repeatMode) {
            // Repeat modes 0, 1 and 2 map to none, one and all. Any other value leaves the icon
            // unchanged.
            0 -> playModeBtn.setImageResource(R.drawable.ic_player_repeat_none)
            1 -> playModeBtn.setImageResource(R.drawable.ic_player_repeat_one)
            2 -> playModeBtn.setImageResource(R.drawable.ic_player_repeat_all)
        }
    }

    private lateinit var playBtn:DonutProgress

    private lateinit var playModeBtn:ImageView

    private lateinit var playBackBtn:ImageView

    private lateinit var playNextBtn:ImageView

    private lateinit var moreBtn: ImageView

    private lateinit var playTimerView:TextView

    private lateinit var durationView:TextView

    lateinit var seekBar:AudioSeekBar
        private set

    private var extraBtn: android.widget.ImageView? = null

    private var sentenceReplayBtn: android.widget.ImageView? = null

    var playerControllerLayout: android.view.View? = null

    private var timingPopupWindow: com.renrazo.dravovik.lesson.player.PlayerTimingPopupWindow? = null

    private lateinit var lessonDetailController: com.renrazo.dravovik.courses.LessonContext

    var mNoteDetailSchema = ""

    private var audioSegment: com.renrazo.dravovik.entities.AudioSegmentEntity? = null

    private var lastPlaybackState: PlaybackStateCompat? = null
    private var seekTracking: Boolean = false
    private var stopTrackingProgress: Long = 0

    private var progressFuture: java.util.concurrent.ScheduledFuture<*>? = null
    private var updateCounter = 0

    private var backEnabled = true

    private var currentMediaId: String = ""

    private val updateProgressTask = Runnable { this.updateProgress() }

    private val scheduler = ThreadPoolUtils.scheduledExecutor()

    private val progressListeners = ArrayList<PlayerProgressListener>()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay after every property above; initViews then sees the scheduler, listener list and update
     * task already built. Moving it higher would leave them null while views are wired.
     */
    init {
        initViews()
    }

    companion object {

        private val TAG = "LessonPlayerLayout"
    }

}
