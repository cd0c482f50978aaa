/*
 * Drives audio playback for a media session by turning session commands and playback-engine events
 * into queue moves, engine calls and published playback states. Session commands arrive through
 * SessionCallback and the engine reports back through onCompletion, onPlaybackStatusChanged and
 * onError; both paths end in the handle*Request methods or buildPlaybackState. buildPlaybackState
 * sends a PlaybackStateCompat to the service callback and, when enabled, starts or stops lesson
 * learn timing from that state. Timing modes pause playback after a number of completed items or
 * after a countdown, and the remaining time travels to clients in the state extras.
 * recordPlayStart and recordPlayEnd pair up to report statistics for each play segment.
 */
package com.renrazo.dravovik.base.media.audio

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Message
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.renrazo.base.ModuleRegistry
import com.renrazo.base.toast.ToastUtil
import com.renrazo.base.utility.NetworkUtils
import com.renrazo.dravovik.base.AppLogger
import com.renrazo.dravovik.base.media.MediaStatistics
import com.renrazo.dravovik.base.media.PlaybackEngine
import com.renrazo.dravovik.lesson.statistics.LessonStatistics

class PlaybackManager(private val context: Context, private val queueManager: AudioEventHandler, private val serviceCallback: ServiceCallback, private val playback: PlaybackEngine) : com.bytedance.common.utility.collection.d.a, PlaybackEngine.Callback {

    private val callback: SessionCallback
    /**
     * Number of completed items after which playback pauses; 0 means no item limit.
     */
    private var itemLimit = 0
    /**
     * Completions counted since the last mode change or reset, compared with itemLimit in
     * onCompletion.
     */
    private var playedCount = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * Remaining countdown time from the last timer tick, published in the state extras; 0 when no
     * countdown runs.
     */
    private var millisUntilFinished = 0L
    /**
     * Wall-clock start of the open play segment; 0 means no segment is open, and recordPlayEnd
     * then does nothing.
     */
    private var playStartTime = 0L
    private var lastPosition = 0L
    /**
     * Played duration already reported by an earlier segment, subtracted so each segment reports
     * only its new time.
     */
    private var positionBase = 0
    /**
     * Gates the learn-timing calls in reportLessonStatus.
     */
    private var timingEnabled = false

    private val tag = "PlaybackManager"
    private var timingMode = TimingMode.NEVER

    init {
        callback = SessionCallback()
        // From here on the engine reports completion, status changes and errors to this manager.
        playback.setCallback(this)
    }

    fun getCallback(): SessionCallback {
        return callback
    }

    fun handlePlayRequest() {
        // With no current item this only logs; otherwise the service learns of the item before the
        // engine starts it.
        val currentMusic = queueManager.getCurrentMusic()
        AppLogger.log("handlePlayRequest", if (currentMusic == null) "fail" else "success")
        if (currentMusic != null) {
            LessonStatistics.onPlayRequested()
            serviceCallback.onCurrentItemChanged(currentMusic)
            playback.play(currentMusic)
        }
    }

    fun handlePauseRequest() {
        AppLogger.log("handlePauseRequest", null)
        if (playback.isPlaying()) {
            playback.pause()
        }
    }

    fun handleStopRequest(reason: String?) {
        AppLogger.log("handleStopRequest", reason)
        // A non-null reason turns the published state into an error that carries that text; see
        // buildPlaybackState.
        playback.stop()
        serviceCallback.onServiceStop()
        buildPlaybackState(PlaybackStateCompat.STATE_STOPPED, reason, null)
    }

    fun handleFinishRequest() {
        AppLogger.log("handleFinishRequest", null)
        playback.stop()
        serviceCallback.onServiceStop()
        // Unlike a plain stop, this also empties the queue and ends any countdown. Calling
        // onFinish directly runs resetTiming, so the mode returns to NEVER, but only when a timer
        // exists.
        queueManager.clearQueue()
        countDownTimer?.cancel()
        countDownTimer?.onFinish()
        buildPlaybackState(PlaybackStateCompat.STATE_STOPPED, "", null)
    }

    private fun recordPlayStart() {
        playStartTime = System.currentTimeMillis()
        val item = queueManager.getCurrentMusic()
        if (item != null) {
            MediaStatistics.onPlayStart(item)
        }
    }

    private fun recordPlayEnd(playStopReason: String?) {
        queueManager.getCurrentMusic() ?: return
        if (playStartTime <= 0) {
            return
        }
        // Wall-clock length of the segment in milliseconds; clearing playStartTime makes a second
        // end without a new start a no-op.
        val playTimeCount = (System.currentTimeMillis() - playStartTime).toInt()
        playStartTime = 0
        // Example: paused at 30,000 ms played sets positionBase to 30,000; a stop at 50,000 ms
        // played then reports 20,000.
        val mediaLength = playback.getPlayedDuration() - positionBase

        // Fraction of the stream reached, for example 45,000 / 180,000 = 0.25; 0 when the duration
        // is not known.
        val playProgress = if (playback.getDuration() > 0L) playback.getCurrentStreamPosition() / (playback.getDuration() * 1.0f) else 0f
        MediaStatistics.onPlayEnd(playTimeCount, mediaLength, playProgress, playStopReason)
    }

    fun getCurrentIndex(): Int = queueManager.getCurrentIndex()

    private fun buildPlaybackState(state: Int, reason: String?, position: Long?) {
        // Before the engine is prepared the position is always reported as unknown; after that, an
        // explicit position wins over the engine's own.
        val reportPosition = if (playback.isPrepared()) position
                ?: playback.getCurrentStreamPosition() else PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN
        val builder = PlaybackStateCompat.a()
                .a(getAvailableActions())
        var resultState = state
        // Any non-null reason sets the error message and overrides the requested state with
        // STATE_ERROR.
        if (reason != null) {
            builder.a(reason)
            resultState = PlaybackStateCompat.STATE_ERROR
        }
        builder.a(resultState, reportPosition, playback.getSpeed(), SystemClock.elapsedRealtime())
        val bundle = Bundle()
        // Clients read the timing mode ordinal and the remaining countdown from these extras.
        bundle.putInt("player_timing_mode", timingMode.ordinal)
        bundle.putLong("millis_until_finished", millisUntilFinished)
        builder.a(bundle)
        val currentMusic = queueManager.getCurrentMusic()
        if (currentMusic != null) {
            // Marks the current queue item as the active one in the state.
            builder.b(currentMusic.queueId)
        }
        val result = builder.a()
        serviceCallback.onPlaybackStateChanged(result)
        AppLogger.log("updatePlaybackState", "state = $resultState")
        // Learn timing follows the final state, so an error stops timing just as a pause does.
        reportLessonStatus(resultState)
    }

    private fun reportLessonStatus(resultState: Int) {
        if (!timingEnabled) {
            return
        }
        val currentMusic = queueManager.getCurrentMusic()
        val lessonId = currentMusic?.description?.extras?.
                getString("com.renrazo.dravovik.lessonId") ?: ""
        val queueKey = currentMusic?.description?.extras?.
                getString("com.renrazo.dravovik.queueKey")
        // States not listed here leave learn timing as it is.
        when (resultState) {
            PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_ERROR -> {
                LessonStatistics.stopLearnTiming(lessonId)
            }
            PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_CONNECTING -> {
                LessonStatistics.startLearnTiming(lessonId)
            }
        }
    }

    /**
     * 将[PlaybackStateCompat]转化为[MediaSessionCompat]里的actions
     * @return actions, 即当前会话支持的操作类型
     */
    private fun getAvailableActions(): Long {
        // The two sets differ only in offering PAUSE while playing and PLAY otherwise.
        return if (playback.isPlaying()) {
            PlaybackStateCompat.ACTION_PLAY_PAUSE or
                    PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                    PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        } else {
            PlaybackStateCompat.ACTION_PLAY_PAUSE or
                    PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                    PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        }
    }

    override fun onCompletion() {
        // Example with itemLimit 2: the first completion makes playedCount 1 and advances; the
        // second makes it 2 and pauses through resetTiming.
        playedCount++
        // 达到播放上限后，不跳转到下一个音频，重置为非定时播放模式
        if (itemLimit > 0 && playedCount == itemLimit) {
            resetTiming()
            return
        }

        // Auto-advance plays the next item only off mobile network; on mobile network, or when the
        // queue cannot move, playback stops without an error.
        if (queueManager.skipQueuePosition(1, false)) {
            if (!NetworkUtils.isMobileNetwork()) {
                MediaStatistics.setPlayTrigger("auto")
                handlePlayRequest()
                queueManager.updateMetadata()
            } else {
                handleStopRequest(null)
            }
        } else {
            handleStopRequest(null)
        }
    }

    /**
     * 根据播放状态更新
     * @param videoModel 视频模型
     * @param playbackState 播放状态
     */
    override fun onPlaybackStatusChanged(videoModel: com.ss.ttvideoengine.i?, playbackState: Int) {
        when (playbackState) {
            PlaybackStateCompat.STATE_STOPPED -> {
                // A null model counts as 0 for both values, so its stop is recorded as auto_stop;
                // a difference of 100 or more counts as a manual stop.
                if ((videoModel?.j() ?: 0) - (videoModel?.l() ?: 0) < 100) {
                    recordPlayEnd("auto_stop")
                } else {
                    recordPlayEnd("pause_manual")
                }
                // A stop ends the item, so the segment bookkeeping starts fresh.
                lastPosition = 0
                positionBase = 0
            }
            PlaybackStateCompat.STATE_PAUSED -> {
                recordPlayEnd(if (playback.isInterrupted()) {
                    "interrupt"
                } else {
                    "pause_manual"
                })
                // The next segment after resuming counts only time beyond this point.
                positionBase = playback.getPlayedDuration()
            }
            PlaybackStateCompat.STATE_PLAYING -> {
                lastPosition = playback.getCurrentStreamPosition()
                recordPlayStart()
            }
        }

        // Every engine status change is published, including states that are not handled above.
        buildPlaybackState(playbackState, null, null)
    }

    /**
     * 播放错误
     * @param error 错误信息
     */
    override fun onError(error: String?) {
        ToastUtil.showToast(context, error)
        // The error is published with the engine's current state before the engine is stopped.
        buildPlaybackState(playback.getState(), error, null)
        playback.stop()
    }


    override fun handleMsg(msg: Message?) {}


    private fun applyTimingMode(timingMode: TimingMode) {
        // Choosing the mode already in effect changes nothing, so it neither restarts a countdown
        // nor resets the count.
        if (timingMode.ordinal == this.timingMode.ordinal) {
            return
        }
        this.timingMode = timingMode
        // Every mode change clears the item limit, the count and any running countdown before the
        // new mode applies.
        itemLimit = 0
        playedCount = 0
        // 切换模式时取消之前的倒计时
        countDownTimer?.cancel()
        millisUntilFinished = 0

        when (timingMode) {
            TimingMode.AFTER_PLAYING_ITEM -> itemLimit = 1
            TimingMode.AFTER_TWO_ITEM -> itemLimit = 2
            TimingMode.AFTER_THREE_ITEM -> itemLimit = 3
            // NEVER sets nothing here and simply stays untimed.
            TimingMode.AFTER_TEN_MINUTE, TimingMode.AFTER_TWENTY_MINUTE, TimingMode.AFTER_THIRTY_MINUTE -> startTimingCountdown(timingMode)

        }
        // Publishes the new mode and the remaining time at once.
        buildPlaybackState(playback.getState(), null, null)
    }

    /**
     * 按分钟定时模式开始倒计时，结束后暂停播放
     * @param timingMode 定时模式
     */
    private fun startTimingCountdown(timingMode: TimingMode) {
        // In a test environment the minute modes run one tenth as long.
        val isTestEnv = ModuleRegistry.getDebugModule()?.isTestEnv() == true
        // 计算定时时间
        val millis = when (timingMode) {
            // Example: AFTER_TWENTY_MINUTE gives 1,200,000 ms, or 120,000 ms in a test
            // environment.
            TimingMode.AFTER_TEN_MINUTE -> if (isTestEnv) 1 * 60L * 1000L else 10 * 60L * 1000L
            TimingMode.AFTER_TWENTY_MINUTE -> if (isTestEnv) 2 * 60L * 1000L else 20 * 60L * 1000L
            TimingMode.AFTER_THIRTY_MINUTE -> if (isTestEnv) 3 * 60L * 1000L else 30 * 60L * 1000L
            else -> 0L
        }

        countDownTimer?.cancel()
        // Ticks each second, and each tick republishes the state with the new remaining time.
        countDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onFinish() {
                resetTiming()
            }

            override fun onTick(millisUntilFinished: Long) {
                this@PlaybackManager.millisUntilFinished = millisUntilFinished
                buildPlaybackState(playback.getState(), null, null)
            }
        }
        countDownTimer?.start()
    }

    /**
     * 定时结束：重置为非定时模式并暂停播放
     */
    private fun resetTiming() {
        // Clears the mode, pauses the engine and publishes the state. It does not cancel the
        // timer; when called from the timer's onFinish the countdown is already over.
        itemLimit = 0
        playedCount = 0
        timingMode = TimingMode.NEVER
        millisUntilFinished = 0
        handlePauseRequest()
        buildPlaybackState(playback.getState(), null, null)
    }

    /**
     * 开启或关闭学习计时
     * @param timingEnabled 是否开启
     */
    private fun applyTimingEnabled(timingEnabled: Boolean) {
        // Learn timing is touched only when the setting actually changes.
        if (timingEnabled != this.timingEnabled) {
            val currentMusic = queueManager.getCurrentMusic()
            val lessonId = currentMusic?.description?.extras?.
                    getString("com.renrazo.dravovik.lessonId") ?: ""
            val queueKey = currentMusic?.description?.extras?.
                    getString("com.renrazo.dravovik.queueKey")
            // Enabling starts timing only while the engine is playing, buffering or connecting;
            // disabling always stops it.
            if (timingEnabled && isPausedState()) {
                LessonStatistics.startLearnTiming(lessonId)
            } else if (!timingEnabled) {
                LessonStatistics.stopLearnTiming(lessonId)
            }
        }
        this.timingEnabled = timingEnabled
    }

    private fun isPausedState(): Boolean {
        val state = playback.getState()
        return state == PlaybackStateCompat.STATE_PLAYING ||
                state == PlaybackStateCompat.STATE_BUFFERING ||
                state == PlaybackStateCompat.STATE_CONNECTING
    }

    /**
     * Translates media session callbacks into calls on this manager, the queue handler and the
     * engine.
     */
    inner class SessionCallback : MediaSessionCompat.a() {
        override fun b() {
            super.b()
            // A play command while already playing is ignored.
            if (playback.isPlaying()) {
                return
            }
            handlePlayRequest()
        }

        override fun a(queueId: Long) {
            super.a(queueId)
            queueManager.setCurrentQueueItem(queueId)
            queueManager.updateMetadata()
        }

        override fun b(position: Long) {
            super.b(position)
            // Publishes the requested position rather than reading it back from the engine.
            playback.seekTo(position)

            // 请求更新播放状态
            buildPlaybackState(playback.getState(), null, position)
        }

        override fun c(mediaId: String?, extras: Bundle?) {
            super.c(mediaId, extras)
            if (mediaId == null) {
                return
            }
            // Asking for the item that is already playing does not rebuild the queue.
            if (mediaId == playback.getCurrentMediaId() && playback.isPlaying()) {
                return
            }
            queueManager.setQueueFromMediaId(mediaId, extras)
        }

        override fun c() {
            super.c()
            handlePauseRequest()
        }

        override fun h() {
            super.h()
            handleStopRequest(null)
        }

        override fun d() {
            super.d()
            // When the queue cannot move forward, the stop is published as an error; metadata is
            // updated in both cases.
            if (queueManager.skipQueuePosition(1, true)) {
                handlePlayRequest()
            } else {
                handleStopRequest("skip next error")
            }
            queueManager.updateMetadata()
        }

        override fun e() {
            super.e()
            // Same as the forward skip, but one step back.
            if (queueManager.skipQueuePosition(-1, true)) {
                handlePlayRequest()
            } else {
                handleStopRequest("skip previous error")
            }
            queueManager.updateMetadata()
        }

        override fun a(repeatMode: Int) {
            super.a(repeatMode)
            // The service is told of the new repeat mode before the queue applies it.
            serviceCallback.onRepeatModeChanged(repeatMode)
            queueManager.setRepeatMode(repeatMode)
        }

        /**
         * 处理自定义命令：定时、倍速、学习计时开关、退出和移除条目
         * @param command 命令字符串
         * @param extras 命令数据
         */
        override fun e(command: String?, extras: Bundle?) {
            super.e(command, extras)
            when (command) {
                "com.renrazo.dravovik.timing_set" -> {
                    // 0, meaning NEVER, is used only when extras is null; the int must be a valid
                    // TimingMode ordinal.
                    val timingMode = extras?.getInt("player_timing_mode") ?: 0
                    applyTimingMode(TimingMode.values()[timingMode])
                }
                "com.renrazo.dravovik.speed_set" -> {
                    // The 1.0 default applies only when extras itself is null.
                    val speed = extras?.getFloat("player_speed_mode")
                            ?: SpeedMode.MULTIPLE_100.speed
                    playback.setSpeed(speed)
                    buildPlaybackState(playback.getState(), null, null)
                }
                "com.renrazo.dravovik.audio_learn_timing_enable" -> {
                    val timingEnable = extras?.getBoolean("audio_learn_timing_enable") ?: false
                    applyTimingEnabled(timingEnable)
                }
                "com.renrazo.dravovik.quit" -> {
                    handleFinishRequest()
                }
                "com.renrazo.dravovik.remove_item" -> {
                    // After a successful removal this moves forward like a skip-next command, or
                    // stops with an error.
                    if (queueManager.removeQueueItem(extras)) {
                        d()
                    }
                }
            }
        }
    }


    /**
     * Receives this manager's published states, item changes, stops and repeat-mode changes.
     */
    interface ServiceCallback {
        fun onPlaybackStateChanged(state: PlaybackStateCompat)
        fun onCurrentItemChanged(queueItem: MediaSessionCompat.QueueItem)
        fun onServiceStop()
        fun onRepeatModeChanged(repeatMode: Int)
    }

    /**
     * Ordinals go out in the player_timing_mode extra and come back through values()[n], so
     * reordering entries changes what sent values mean.
     */
    enum class TimingMode {
        NEVER,
        AFTER_PLAYING_ITEM,
        AFTER_TWO_ITEM,
        AFTER_THREE_ITEM,
        AFTER_TEN_MINUTE,
        AFTER_TWENTY_MINUTE,
        AFTER_THIRTY_MINUTE
    }

    /**
     * Playback speed factors passed to the engine; MULTIPLE_100 is the fallback speed.
     */
    enum class SpeedMode(var speed: Float) {
        MULTIPLE_50(0.5F),
        MULTIPLE_75(0.75F),
        MULTIPLE_100(1F),
        MULTIPLE_125(1.25F),
        MULTIPLE_150(1.5F)
    }
}
