/*
 * Translates media-session requests from a remote UI into calls on an AudioPlayer2, and reports
 * the resulting state back through PlaybackServiceCallback. Requests enter through the inner
 * MediaSessionCallback, which moves the AudioQueue and calls handlePlayRequest, handlePauseRequest
 * or handleStopRequest. The player reports back through the PlaybackListener methods, and most
 * changes end in updatePlaybackState, which packs position, speed, timer and cycle fields into a
 * PlaybackStateCompat with extras. On top of that it keeps a sleep timer, either an item count or
 * a CountDownTimer, and an A-B loop that reseeks to cycleStart through WeakHandler posts scaled by
 * playback speed. Cycle setup can be deferred with cyclePending until the player reports
 * STATE_PLAYING.
 */
package com.renrazo.dravovik.audio

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Message
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import com.bytedance.common.utility.StringUtils
import com.bytedance.common.utility.collection.WeakHandler
import com.renrazo.doraemon.utility.GsonFactory
import com.renrazo.doraemon.utility.toast
import com.renrazo.doraemon.utility.toastRes
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio2.PlayerConfig
import com.renrazo.dravovik.entities.AudioSegmentEntity
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.common.toast.ToastUtils
import com.ss.android.agilelogger.ALog
import com.ss.ttvideoengine.TTVideoEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 播放总管，对远程 UI 端接受的请求进行响应
 */
class PlaybackManager(
    private val context: Context,
    val queueManager: AudioQueue,
    val serviceCallback: PlaybackServiceCallback,
    val playback: AudioPlayer2
) : WeakHandler.IHandler, AudioPlayer2.PlaybackListener {

    /**
     * Segment timing parsed by processCycle from the current item's extras and read by
     * updateCycleForPosition and findStampIndex; it is null when that extra is missing or empty.
     */
    private var audioSegment: AudioSegmentEntity? = null

    /**
     * Milliseconds left on the countdown, stored on each tick and published as
     * millis_until_finished; resetTimingState sets it back to 0.
     */
    var timerRemaining: Long = 0

    //调整过的循环开始时间
    var extraCycleStart: Int = 0

    //调整过的循环结束时间
    var extraCycleEnd: Int = 0

    //记录真实的循环开始时间
    var cycleStart: Int = 0

    //记录真实的循环结束时间
    var cycleEnd: Int = Int.MAX_VALUE

    /**
     * Set when a cycle must wait for playback, for example a request made while paused or a loop
     * interrupted by a pause; the STATE_PLAYING branch of onPlaybackStatusChanged clears it and
     * runs processCycle.
     */
    var cyclePending: Boolean = false

    /**
     * Number of completed items after which playback pauses; 0 means no item limit. setTimingMode
     * sets it to 1, 2 or 3.
     */
    private var itemLimit: Int = 0

    /**
     * Items completed since the timing mode last changed; onItemCompleted compares it with
     * itemLimit, and it is published as complete_count.
     */
    private var completeCount: Int = 0

    private var timer: CountDownTimer? = null

    /**
     * Wall-clock start of the current play stretch. A value of 0 means there is nothing to report,
     * so reportPlayStats emits at most one report per stretch.
     */
    private var playStartTime: Long = 0

    /**
     * Stream position captured when the player enters STATE_PLAYING; reset to 0 on stop.
     */
    private var lastPosition: Long = 0

    /**
     * Played duration at the last pause. reportPlayStats subtracts it, so each report counts only
     * the time played since that pause. Reset to 0 on stop.
     */
    private var progressBase: Int = 0

    /**
     * When false, notifyModuleState only enables the debug module; when true, it logs the lesson
     * id for each state. Only sendLearnTimingAction changes it.
     */
    private var learnTimingEnabled: Boolean = false

    private var timingMode: PlayerConfig.TimingMode = PlayerConfig.TimingMode.NEVER

    /**
     * Cycle mode in effect, published as cycle_type; stopCycle resets it to TYPE_NEVER.
     */
    var cycleType: PlayerConfig.AudioCycleType = PlayerConfig.AudioCycleType.TYPE_NEVER
    /**
     * Mode last requested through handleCycleAction. processCycle chooses the region to loop from
     * this value, not from cycleType.
     */
    var pendingCycleType: PlayerConfig.AudioCycleType = PlayerConfig.AudioCycleType.TYPE_NEVER

    //为 false 时，下一次切换媒体不停止循环
    var autoPlayEnabled: Boolean = true

    /**
     * Carries the delayed cycle repeats. Each cycle path clears all of its callbacks before
     * posting a new one.
     */
    val handler = WeakHandler(this)
    /**
     * Id last handed to the queue by onPlayFromMediaId for a media item that is not the current
     * one.
     */
    var mediaId: String = ""
    /**
     * Seek target held until the player reports STATE_PLAYING; -1 means none. playAndSeekTo sets
     * it when it has to start playback first.
     */
    var pendingSeekPosition: Long = -1L

    init {
        // Registers this manager as the player's listener, so completion, status and error events
        // come back to this class.
        playback.setPlaybackListener(this)
    }


    /**
     * Left empty: this class uses the handler only for posted Runnables.
     */
    override fun handleMsg(msg: Message?) {
    }

    // 处理播放状态
    fun handlePlayRequest() {
        // The queue decides which item plays; with no current item nothing happens apart from the
        // log.
        val playItem = queueManager.getCurrentPlayItem()
        EventLogger.logEvent("handlePlayRequest", if (playItem != null) "success" else "fail")
        ALog.d("PlaybackManager", "handlePlayRequest ===> playItem:" + playItem)
        if (playItem != null) {
            //只有当前播放的音频资源与请求的音频资源不同时，才会停止循环
            if (playItem.mediaId != playback.getCurrentMediaId() && playback.getCurrentMediaId().isNotEmpty() && autoPlayEnabled) {
                ALog.d("PlaybackManager", "handlePlayRequest ==> stopCycle")
                stopCycle()
            }
            // Reset after each request, so autoPlayEnabled = false spares the cycle for one media
            // switch only; handleCycleAction clears it just before switching media for a module
            // loop.
            autoPlayEnabled = true
            // The service is told about the item before the player is asked to play it.
            serviceCallback.onPlaybackStart(playItem)
            playback.play(playItem);

        }
    }


    // 处理暂停的状态
    fun handlePauseRequest() {
        EventLogger.logEvent("handlePauseRequest", null)
        // Pauses only from playing, buffering or connecting, so a second pause, or a pause while
        // stopped, leaves the player alone.
        if (isPlayingState()) {
            playback.pause()
        }
    }

    //处理停止播放的状态
    fun handleStopRequest(withError: String?) {
        EventLogger.logEvent("handleStopRequest", withError)

        // Stops the player, then clears the loop and its queued repeats. A non-empty withError
        // turns the published state into STATE_ERROR carrying that message.
        playback.stop()
        stopCycle()
        serviceCallback.onPlaybackStop()
        updatePlaybackState(PlaybackStateCompat.STATE_STOPPED, withError)
    }

    // 以退出为目标的停止掉
    fun handleFinishRequest() {
        EventLogger.logEvent("handleFinishRequest", null)
        playback.stop()
        stopCycle()
        // Handles a request to quit: unlike a plain stop, it also clears the sleep-timer mode and
        // the queue.
        timingMode = PlayerConfig.TimingMode.NEVER
        serviceCallback.onPlaybackStop()
        queueManager.clearQueue()
        // Cancel stops further ticks. Calling onFinish directly then runs resetTimingState, which
        // zeroes the item limit, the count and the remaining time and publishes the state.
        timer?.cancel()
        timer?.onFinish()
        updatePlaybackState(PlaybackStateCompat.STATE_STOPPED, null)
    }

    /**
     * Marks the start of a play stretch for reportPlayStats and tells AudioPlayerController which
     * item started.
     */
    private fun recordPlayStart() {
        playStartTime = System.currentTimeMillis()
        val current = queueManager.getCurrentPlayItem()
        if (current != null) {
            AudioPlayerController.onPlayStart(current)
        }
    }

    /**
     * Reports one play stretch: wall time since recordPlayStart, played duration since
     * progressBase, and position as a fraction of duration. For example, position 30000 of 120000
     * gives progress 0.25. If playStartTime is already 0, a second stop or pause without a new
     * start reports nothing.
     */
    private fun reportPlayStats(reason: String?) {
        val current = queueManager.getCurrentPlayItem()
        if (current != null) {
            if (playStartTime <= 0) {
                return
            }
            // Wall-clock milliseconds, truncated to Int. Zeroing playStartTime right after reading
            // it closes the stretch.
            val durationDelta = ((System.currentTimeMillis() - playStartTime)).toInt()
            playStartTime = 0
            val positionDelta = playback.getPlayedDuration() - progressBase
            // Guards the division: a duration of 0 or less gives a progress of 0.
            val progress = if (playback.getDuration() > 0) {
                (playback.getCurrentStreamPosition() / (1.0f * playback.getDuration()))
            } else {
                0.0f
            }
            AudioPlayerController.onPlayEnd(
                durationDelta,
                positionDelta,
                progress,
                reason
            )
        }
    }

    fun getQueueIndex(): Int = queueManager.currentIndex

    /**
     * Read through from the queue each time; it is not stored here.
     */
    val repeatMode: Int
        get() = queueManager.repeatMode

    /**
     * Builds and sends the session state. The position is the player's own, except when
     * defaultPosition is given, as the seek paths do with their target, or when the state is
     * PLAYING within 200 ms of the end, which publishes 0. Without a connection the position stays
     * PLAYBACK_POSITION_UNKNOWN.
     */
    private fun updatePlaybackState(
        pbState: Int,
        withError: String?,
        defaultPosition: Long? = null
    ) {
        var retPosition: Long = PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN
        if (playback.isConnected()) {
            retPosition = playback.getCurrentStreamPosition()
            var totalPosition = playback.getDuration()
            ALog.d("PlaybackManager", "state ${pbState}, position $retPosition is equal total $totalPosition : ${isNearEnd(
                retPosition.toInt(),
                totalPosition
            )} ")

            if (defaultPosition != null) {
                retPosition = defaultPosition
            } else if (pbState == PlaybackStateCompat.STATE_PLAYING && isNearEnd(
                    retPosition.toInt(),
                    totalPosition
                )
            ) {
                retPosition = 0
            }
        }

        val stateBuilder = PlaybackStateCompat.Builder()
            .setActions(getPlaybackActions())
        var resetPbState = pbState
        // Any non-empty error replaces the requested state with STATE_ERROR; the debug module
        // below is notified with the replaced state.
        if (!TextUtils.isEmpty(withError)) {
            resetPbState = PlaybackStateCompat.STATE_ERROR
            stateBuilder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, withError)
        }

        ALog.d("PlaybackManager", "state ${pbState}, position $retPosition, defaultPosition ${defaultPosition}, error ${withError}")

        // PlaybackStateCompat pairs the position with this elapsedRealtime stamp and the speed, so
        // clients can extrapolate the current position between updates.
        stateBuilder.setState(resetPbState, retPosition, playback.getSpeed(), SystemClock.elapsedRealtime())
        val bundle = Bundle()
        // Enums are sent as ordinals. A reader maps them back by index into values(), as
        // handleCycleAction does for cycle_type.
        bundle.putInt("player_timing_mode", timingMode.ordinal)
        bundle.putLong("millis_until_finished", timerRemaining)
        bundle.putInt("extra_cycle_start", extraCycleStart)
        bundle.putInt("extra_cycle_end", extraCycleEnd)
        bundle.putInt("cycle_type", cycleType.ordinal)
        bundle.putInt("complete_count", completeCount)
        stateBuilder.setExtras(bundle)
        val state = stateBuilder.build()
        serviceCallback.onPlaybackStateUpdated(state)
        EventLogger.logEvent("updatePlaybackState", "state = $resetPbState")

        notifyModuleState(resetPbState)
    }

    /**
     * Without learn timing, only enables the debug module. Otherwise it logs the lesson id for the
     * active states and an error entry for error, stopped and paused.
     */
    private fun notifyModuleState(pbState: Int) {
        if (!learnTimingEnabled) {
            ModuleManager.getDebugModule()?.enable()
            return
        }
        val playItem = queueManager.getCurrentPlayItem()
        val lessonId =
            playItem?.description?.extras?.getString("com.renrazo.dravovik.lessonId") ?: ""
        val module = ModuleManager.getDebugModule()
        // Other states, such as STATE_NONE, log nothing.
        when (pbState) {
            PlaybackStateCompat.STATE_PLAYING,
            PlaybackStateCompat.STATE_BUFFERING,
            PlaybackStateCompat.STATE_CONNECTING ->
                module?.log(lessonId)
            PlaybackStateCompat.STATE_ERROR,
            PlaybackStateCompat.STATE_STOPPED,
            PlaybackStateCompat.STATE_PAUSED ->
                module?.logError(lessonId)
        }
    }

    /**
     * A fixed set of actions, plus exactly one of ACTION_PAUSE or ACTION_PLAY, chosen by whether
     * the player is playing at this moment.
     */
    private fun getPlaybackActions(): Long {
        var actions = PlaybackStateCompat.ACTION_PLAY_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT

        if (playback.isPlaying()) {
            actions = actions or PlaybackStateCompat.ACTION_PAUSE
        } else {
            actions = actions or PlaybackStateCompat.ACTION_PLAY
        }


        return actions
    }


    /**
     * Counts the completion first, so with itemLimit 2 the second completion reaches the limit and
     * resetTimingState pauses instead of advancing. Otherwise it asks the queue to move one item
     * forward (the second argument is false here, but true for user skips), marks the trigger as
     * auto and plays the item. When there is no next item, it stops.
     */
    override fun onItemCompleted() {
        completeCount++
        if (itemLimit > 0 && completeCount == itemLimit) {
            resetTimingState()
            return
        }
        val hasNext = queueManager.skipQueuePosition(1, false)
        if (hasNext) {
            AudioPlayerController.setPlayTrigger("auto")
            queueManager.updateMetadata()
            handlePlayRequest()
        } else {
            handleStopRequest(null)
        }
    }

    override fun onPrepared() {
    }

    override fun onPlaybackStatusChanged(engine: TTVideoEngine?, status: Int) {
        ALog.d("PlaybackManager", "onPlaybackStatusChanged: $status")
        when (status) {
            // Within 200 ms of the end counts as reaching the end, reported as auto_stop; anything
            // else is reported as a manual pause. A null engine gives 0 and 0, a difference of 0,
            // and so auto_stop.
            PlaybackStateCompat.STATE_STOPPED -> {
                saveProgress(playback.getCurrentStreamPosition(), playback.getCurrentMediaId())
                if (isNearEnd(engine?.currentPlaybackTime ?: 0, engine?.duration ?: 0)) {
                    reportPlayStats("auto_stop")
                } else {
                    reportPlayStats("pause_manual")
                }
                // Starts the next item's stats from zero.
                lastPosition = 0
                progressBase = 0
            }
            PlaybackStateCompat.STATE_PAUSED -> {
                saveProgress(playback.getCurrentStreamPosition(), playback.getCurrentMediaId())
                reportPlayStats(if (playback.isInterrupted()) "interrupt" else "pause_manual")
                // After resuming, the next report counts only the time played after this point.
                progressBase = playback.getPlayedDuration()
                // While paused, a running loop's queued reseek is dropped; processCycle rebuilds
                // it when the STATE_PLAYING branch sees cyclePending.
                if (cycleType != PlayerConfig.AudioCycleType.TYPE_NEVER) {
                    handler.removeCallbacksAndMessages(null)
                    cyclePending = true
                }
            }
            PlaybackStateCompat.STATE_PLAYING -> {
                lastPosition = playback.getCurrentStreamPosition()
                recordPlayStart()
                // processCycle reads duration and position from the player, so it runs only once
                // playback has started.
                if (cyclePending) {
                    cyclePending = false
                    processCycle()
                }
                // A seek queued by playAndSeekTo is applied now that the item plays. It goes
                // through the same path as a user seek, so the cycle rules apply to it.
                if (pendingSeekPosition >= 0) {
                    mediaSessionCallback.onSeekTo(pendingSeekPosition)
                    pendingSeekPosition = -1
                }
            }
        }
        // Every status change is published, including statuses the when above does not handle.
        updatePlaybackState(status, null)
    }

    /**
     * An empty mediaId stores nothing. Otherwise the decision runs in a coroutine on
     * Dispatchers.Default. For example, with duration 600000, position 90000 is stored, while
     * 40000 (under a minute) or 580000 (20 s from the end) removes the course entry instead.
     */
    private fun saveProgress(position: Long, mediaId: String) {
        if (mediaId.isEmpty()) {
            return
        }

        GlobalScope.launch(Dispatchers.Default) {
            val module = ModuleManager.getCoursesModule() ?: return@launch

            // Remove if position < 1min
            // do not store media that's near last 30 seconds
            if (position > 60000 && playback.getDuration() - position > 30000) {
                module.updateDuration(mediaId, position)
            } else {
                module.removeCourse(mediaId)
            }
        }
    }

    /**
     * Shows the message, publishes the state with it (a non-empty message turns the state into
     * STATE_ERROR), then stops the player.
     */
    override fun onError(message: String?) {
        ALog.c("PlaybackManager", "onError: $message")
        ToastUtils.showToast(context, message)
        updatePlaybackState(playback.getState(), message)
        playback.stop()
    }

    /**
     * Choosing the mode already active does nothing, so the countdown and the item count are not
     * restarted. Any real change cancels the old timer and clears the item counters before the new
     * mode is set up.
     */
    private fun setTimingMode(mode: PlayerConfig.TimingMode) {
        if (mode.ordinal == timingMode.ordinal) {
            return
        }
        timingMode = mode
        timer?.cancel()
        itemLimit = 0
        completeCount = 0
        when (mode) {
            PlayerConfig.TimingMode.AFTER_PLAYING_ITEM -> itemLimit = 1
            PlayerConfig.TimingMode.AFTER_TWO_ITEM -> itemLimit = 2
            PlayerConfig.TimingMode.AFTER_THREE_ITEM -> itemLimit = 3
            PlayerConfig.TimingMode.AFTER_FIFTEEN_MINUTE, PlayerConfig.TimingMode.AFTER_THIRTY_MINUTE -> {
                startTimingCountdown(mode)
            }
            PlayerConfig.TimingMode.NEVER -> {
            }
        }
        updatePlaybackState(playback.getState(), null)
    }

    /**
     * Ticks every second. Each tick stores the remaining time and publishes the state so the UI
     * can show a countdown. onFinish pauses through resetTimingState.
     */
    private fun startTimingCountdown(mode: PlayerConfig.TimingMode) {
        val module = ModuleManager.getProjectModel()
        val inTest = module != null && module.isEnabled()
        val duration = when (mode) {
            // The project (test) mode shortens the countdowns to 60000 and 120000 ms instead of 900000 and
            // 1800000.
            PlayerConfig.TimingMode.AFTER_FIFTEEN_MINUTE -> if (inTest) 60000L else 15 * 60000L
            PlayerConfig.TimingMode.AFTER_THIRTY_MINUTE -> if (inTest) 120000L else 30* 60000L
            else -> 0L
        }

        timer?.cancel()

        // Holding the timer in the field lets setTimingMode and handleFinishRequest cancel it
        // later.
        timer = object : CountDownTimer(duration, 1000L) {
            override fun onFinish() {
                resetTimingState()
            }

            override fun onTick(millisUntilFinished: Long) {
                timerRemaining = millisUntilFinished
                updatePlaybackState(playback.getState(), null)
            }
        }
        timer?.start()
    }

    /**
     * Common end point of both timer styles: clears the mode and counters, pauses if playing, and
     * publishes the cleared state. It does not cancel the CountDownTimer itself.
     */
    private fun resetTimingState() {
        itemLimit = 0
        completeCount = 0
        timingMode = PlayerConfig.TimingMode.NEVER
        timerRemaining = 0
        handlePauseRequest()
        updatePlaybackState(playback.getState(), null)
    }

    /**
     * Logs only on a change. Switching on while playing logs the lesson id, switching off logs an
     * error entry, and switching on while paused only sets the flag, so later state updates do the
     * logging.
     */
    private fun sendLearnTimingAction(enable: Boolean) {
        ALog.d("StudyDurationStatisticsManager", "sendAudioLearnTimingEnableAction(mMediaController, $enable)")
        if (enable != learnTimingEnabled) {
            val playItem = queueManager.getCurrentPlayItem()
            val lessonId =
                playItem?.description?.extras?.getString("com.renrazo.dravovik.lessonId") ?: ""

            if (enable && isPlayingState()) {
                ModuleManager.getDebugModule()?.log(lessonId)
            } else if (!enable) {
                ModuleManager.getDebugModule()?.logError(lessonId)
            }

        }
        learnTimingEnabled = enable
    }

    /**
     * Buffering and connecting count as playing, so a pause request made during them still reaches
     * the player.
     */
    private fun isPlayingState(): Boolean {

        val state = playback.getState()
        return state == PlaybackStateCompat.STATE_PLAYING
                || state == PlaybackStateCompat.STATE_BUFFERING
                || state == PlaybackStateCompat.STATE_CONNECTING
    }

    /**
     * Turns cycleStart, cycleEnd and pendingCycleType into an active loop. The requested range is
     * first clamped to 0..duration. Sentence mode replaces it with the sentence around the current
     * position. Module mode keeps a non-empty range, otherwise it publishes the whole track. For
     * example, with duration 90000, a request of 80000..Int.MAX_VALUE becomes 80000..90000.
     */
    fun processCycle() {
        if (cycleEnd > playback.getDuration()) {
            cycleEnd = playback.getDuration()
        }
        if (cycleStart < 0) {
            cycleStart = 0
        }

        if (pendingCycleType == PlayerConfig.AudioCycleType.TYPE_SENTENCE) {
            //如果是单句循环  则通过每句中itemStamp中的时间进行区间定位
            val currentMIData = queueManager.getCurrentPlayItem()
            val segmentStr =
                currentMIData?.description?.extras?.getString("com.renrazo.dravovik.audioSegment")
            // With no segment data, updateCycleForPosition returns at once and the previous range
            // is kept.
            audioSegment = if (segmentStr.isNullOrEmpty()) {
                null
            } else {
                GsonFactory.fromJson(segmentStr, AudioSegmentEntity::class.java)
            }
            updateCycleForPosition(playback.getCurrentStreamPosition())
        }
        // extraCycleStart and extraCycleEnd are the region the UI is shown; for sentence and other
        // modes they span the whole track.
        if (pendingCycleType == PlayerConfig.AudioCycleType.TYPE_MODULE) {
            if (cycleStart < cycleEnd) {
                extraCycleStart = cycleStart
                extraCycleEnd = cycleEnd
            } else {
                extraCycleStart = 0
                extraCycleEnd = playback.getDuration()
            }
        } else {
            extraCycleStart = 0
            extraCycleEnd = playback.getDuration()
        }

        ALog.d("PlaybackManager", "dealCycleAction ===>cycleStart:" + cycleStart + ",cycleEnd:" + cycleEnd)
        updatePlaybackState(playback.getState(), null)
        // An empty range also stops the loop. For example, a track with duration 0 clamps cycleEnd
        // to 0, so cycleStart >= cycleEnd.
        if (pendingCycleType == PlayerConfig.AudioCycleType.TYPE_NEVER || cycleStart >= cycleEnd) {
            stopCycle()
        } else {
            startCycle()
        }
    }

    //返回第一个 timeStamp 不小于 position 的模块下标，没有则返回0
    private fun findStampIndex(position: Long): Int {
        // For example, stamps at 0, 30000 and 60000 give 2 for position 45000. Position 70000
        // finds none and gives 0, the same value as a first stamp lying ahead.
        if (audioSegment?.moduleStamp?.isEmpty() == true) {
            return 0
        }
        for (i in 0 until audioSegment!!.moduleStamp.size) {
            val stamp = audioSegment!!.moduleStamp[i]
            if (stamp.timeStamp >= position) {
                return i
            }
        }
        return 0
    }

    //更新cycleStart和cycleEnd的位置
    private fun updateCycleForPosition(position: Long) {
        if (audioSegment?.itemStamp == null) {
            return
        }
        val itemStamp = audioSegment!!.itemStamp
        //位置在最后一段开始之后时，定位到最后一段
        if (!itemStamp.isEmpty()) {
            if (itemStamp[itemStamp.size - 1].start <= position) {
                cycleStart = itemStamp[itemStamp.size - 1].start
                cycleEnd = itemStamp[itemStamp.size - 1].end
                return
            }
        }
        if (itemStamp.isNotEmpty() && itemStamp[0].start >= position) {
            cycleStart = itemStamp[0].start
            cycleEnd = itemStamp[0].end
            return
        }
        // Skips sentences that end before the position; the first one not skipped either contains
        // the position or follows a gap.
        for (i in itemStamp.indices) {
            if (position > itemStamp[i].end) {
                continue
            }
            if (itemStamp[i].start <= position && position <= itemStamp[i].end) {
                cycleStart = itemStamp[i].start
                cycleEnd = itemStamp[i].end
                return
            }
            // findStampIndex returns the first stamp not before the position, so an index above 0
            // has a previous stamp already passed, and the gap goes to the next sentence. For
            // example, sentences 1000-5000 and 8000-12000 with position 6000: stamps 0 and 7000
            // give 8000-12000, while a lone stamp at 0 gives 1000-5000.
            val modulePosition = findStampIndex(position)
            if (modulePosition > 0 && position >= audioSegment!!.moduleStamp[modulePosition - 1].timeStamp) {
                cycleStart = itemStamp[i].start
                cycleEnd = itemStamp[i].end
                return
            }
            cycleStart = itemStamp[i - 1].start
            cycleEnd = itemStamp[i - 1].end
            return
        }
    }

    /**
     * Clears queued repeats and resets the published region to the whole track (Int.MAX_VALUE
     * while the duration is 0) and cycleType to NEVER. cycleStart, cycleEnd and pendingCycleType
     * keep their values.
     */
    fun stopCycle() {
        handler.removeCallbacksAndMessages(null)
        cyclePending = false
        extraCycleStart = 0
        cyclePending = false
        extraCycleEnd = if (playback.getDuration() == 0) Int.MAX_VALUE else playback.getDuration()
        cycleType = PlayerConfig.AudioCycleType.TYPE_NEVER
        updatePlaybackState(playback.getState(), null)
    }

    /**
     * When the position is outside [cycleStart, cycleEnd), it seeks to the start and begins the
     * repeat chain at once. Inside the region, it waits out the rest of the region, scaled by
     * speed. For example, region 2000..6000, position 4000 and speed 2.0 give the first reseek
     * after 1000 ms.
     */
    fun startCycle() {
        val currentProgress = playback.getCurrentStreamPosition()
        ALog.d("PlaybackManager", "startCycle ===> current progress:" + currentProgress)
        if (currentProgress < cycleStart || currentProgress >= cycleEnd) {
            //只有当前播放进度不在区域范围内的时候，才需要跳转
            playback.seekTo(cycleStart.toLong())
            updatePlaybackState(playback.getState(), null, cycleStart.toLong())
            scheduleCycleRepeat()
        } else {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(
                { scheduleCycleRepeat() },
                adjustForSpeed((cycleEnd - currentProgress))
            )
        }
    }

    /**
     * Converts media milliseconds into wall-clock milliseconds: 4000 ms of audio at speed 2.0
     * takes 2000 ms. A speed of 0 is left unscaled so there is no division by zero.
     */
    private fun adjustForSpeed(originalTime: Long): Long {
        return if (playback.getSpeed() == 0f) {
            originalTime
        } else {
            (originalTime / playback.getSpeed()).toLong()
        }
    }

    /**
     * Each call seeks to cycleStart, publishes that position and posts itself again after the
     * region's length, so the loop runs until the handler is cleared. The delay is recomputed on
     * each call, so a speed change takes effect from the next pass. A length of zero or less posts
     * nothing and ends the chain.
     */
    private fun scheduleCycleRepeat() {

        handler.removeCallbacksAndMessages(null)

        val delay = adjustForSpeed((cycleEnd - cycleStart).toLong())
        if (delay > 0) {
            playback.seekTo(cycleStart.toLong())
            updatePlaybackState(playback.getState(), null, cycleStart.toLong())
            handler.postDelayed({ scheduleCycleRepeat() }, delay)
        }
    }

    inner class MediaSessionCallback : MediaSessionCompat.Callback() {
        /**
         * Both this field and implicit outer-class access refer to the same manager, and the
         * methods below mix the two forms.
         */
        private val playbackManager: PlaybackManager = this@PlaybackManager

        override fun onPlay() {
            super.onPlay()
            ALog.d("PlaybackManager", "onPlay")
            playbackManager.handlePlayRequest()
        }

        /**
         * A seek is refused with a toast while the player is in error or has no state. In a
         * sentence loop, pos only chooses the sentence. startCycle then compares the player's
         * current position with that sentence and jumps to its start when the position lies
         * outside it.
         */
        override fun onSeekTo(pos: Long) {
            super.onSeekTo(pos)
            ALog.d("PlaybackManager", "onSeekTo >>> pos: ${pos}, state: ${playbackManager.playback.getState()}")
            if (playbackManager.playback.getState() == PlaybackStateCompat.STATE_ERROR
                || playbackManager.playback.getState() == PlaybackStateCompat.STATE_NONE) {
                toast("seek失败，请稍后再试")
                return
            }

            if (playbackManager.cycleType == PlayerConfig.AudioCycleType.TYPE_SENTENCE) {
                updateCycleForPosition(pos)
                ALog.d("PlaybackManager", "onSeekTo ==> 单句循环开启状态，cycleStart:" + playbackManager.cycleStart + ",cycleEnd:" + playbackManager.cycleEnd)
                //重新循环
                startCycle()
            } else {
                playback.seekTo(pos)
                playbackManager.updatePlaybackState(playback.getState(), null, pos)
                //当前如果不是循环状态，则不需要处理
                if (playbackManager.cycleType == PlayerConfig.AudioCycleType.TYPE_NEVER) {
                    return
                }
                playbackManager.handler.removeCallbacksAndMessages(null)
                // A 300 ms margin on each side. With region 10000..20000, seeking to 10300 or
                // 19700 keeps the loop and waits out the rest, while 10200 or 19800 counts as
                // leaving it. Outside the region only a module loop is stopped; for other types no
                // repeat stays queued.
                if (playbackManager.cycleStart + 300 <= pos && playbackManager.cycleEnd - 300 >= pos) {
                    ALog.d("PlaybackManager", "onSeekTo ==> 拖拽后依然在循环中")
                    //拖拽后依然在循环中
                    handler.postDelayed({ playbackManager.scheduleCycleRepeat() }, adjustForSpeed((cycleEnd - pos)))
                } else if (playbackManager.cycleType == PlayerConfig.AudioCycleType.TYPE_MODULE) {
                    //模块循环中seek到循环区间外，停止循环
                    toastRes(R.string.ko)
                    playbackManager.stopCycle()
                }
            }
        }

        /**
         * The same media only resumes playback when it is not already playing. A different id is
         * stored and handed to the queue, which builds from it; this method makes no play call
         * itself.
         */
        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            super.onPlayFromMediaId(mediaId, extras)
            ALog.d("PlaybackManager", "onPlayFromMediaId ==> mediaId:" + mediaId + ",extras:" + extras)
            if (mediaId == null) {
                return
            }

            //请求的正是当前资源时，未在播放则继续播放
            if (isCurrentMedia(mediaId, extras)) {
                if (!playback.isPlaying()) {
                    onPlay()
                }
                return
            }
            playbackManager.mediaId = mediaId
            playbackManager.queueManager.setQueueFromMediaId(mediaId, extras)
        }

        override fun onPause() {
            super.onPause()
            ALog.d("PlaybackManager", "onPause")
            playbackManager.handlePauseRequest()
        }

        override fun onStop() {
            super.onStop()
            ALog.d("PlaybackManager", "onStop")
            playbackManager.handleStopRequest(null)
        }

        /**
         * Failure to move stops playback with an error message; the metadata is refreshed in both
         * cases.
         */
        override fun onSkipToNext() {
            super.onSkipToNext()
            ALog.d("PlaybackManager", "onSkipToNext")
            if (playbackManager.queueManager.skipQueuePosition(1, true)) {
                playbackManager.handlePlayRequest()
            } else {
                playbackManager.handleStopRequest("skip next error")
            }
            playbackManager.queueManager.updateMetadata()
        }

        /**
         * Mirror of onSkipToNext, with a step of -1.
         */
        override fun onSkipToPrevious() {
            super.onSkipToPrevious()
            ALog.d("PlaybackManager", "onSkipToPrevious")
            if (playbackManager.queueManager.skipQueuePosition(-1, true)) {
                playbackManager.handlePlayRequest()
            } else {
                playbackManager.handleStopRequest("skip previous error")
            }
            playbackManager.queueManager.updateMetadata()
        }

        override fun onSetRepeatMode(repeatMode: Int) {
            super.onSetRepeatMode(repeatMode)
            // The service is told before the queue changes its repeat mode.
            playbackManager.serviceCallback.onRepeatModeChanged(repeatMode)
            playbackManager.queueManager.setRepeatMode(repeatMode)
        }

        override fun onCustomAction(action: String?, extras: Bundle?) {
            super.onCustomAction(action, extras)
            when (action) {
                "com.renrazo.dravovik.speed_set" -> {
                    // The fallback applies only when extras is null; Bundle.getFloat returns 0f
                    // for a missing key.
                    val speed = (extras?.getFloat("player_speed_mode")
                        ?: PlayerConfig.SpeedMode.MULTIPLE_100.speed)
                    playbackManager.playback.setSpeed(speed)
                    playbackManager.updatePlaybackState(playbackManager.playback.getState(), null)
                }
                "com.renrazo.dravovik.timing_set" -> {
                    // The int is used as an index into TimingMode.values(); a null bundle selects
                    // index 0.
                    val mode = (extras?.getInt("player_timing_mode")
                        ?: 0)
                    playbackManager.setTimingMode(PlayerConfig.TimingMode.values()[mode])
                }
                "com.renrazo.dravovik.audio_learn_timing_enable" -> {
                    val enable =
                        extras?.getBoolean("audio_learn_timing_enable") == true
                    playbackManager.sendLearnTimingAction(enable)
                }
                "com.renrazo.dravovik.action_cycle_type" -> {
                    handleCycleAction(extras)
                }

                "com.renrazo.dravovik.action_sentence_seek_to" -> {
                    extras?.let {
                        // The sign of play_step picks the direction: positive means the next
                        // sentence, negative the previous one, and 0 does nothing. The segment is
                        // parsed fresh from the item's extras here, not taken from the cached
                        // audioSegment.
                        val direction = it.getInt("play_step", 0)
                        val currentPlayItem = playbackManager.queueManager.getCurrentPlayItem()
                        val audioSegmentStr =
                            currentPlayItem?.description?.extras?.getString("com.renrazo.dravovik.audioSegment")
                        val audioSegment: AudioSegmentEntity? = GsonFactory.fromJson(audioSegmentStr, AudioSegmentEntity::class.java)
                        seekToSentence(audioSegment, direction)
                    }
                }

                "com.renrazo.dravovik.action_play_and_seek_to" -> {
                    playAndSeekTo(extras)
                }
                "com.renrazo.dravovik.remove_item" -> {
                    // When removeItem returns true, playback proceeds as if the user had skipped
                    // forward.
                    if (playbackManager.queueManager.removeItem(extras)) {
                        onSkipToNext()
                    }
                }
                "com.renrazo.dravovik.quit" -> {
                    playbackManager.handleFinishRequest()
                }
                else -> {

                }
            }
        }

        /**
         * Next: the first sentence starting after the current position, or the last sentence's
         * start when none does. For example, starts 0, 5000 and 9000 at position 6000 give 9000.
         * Seeks go through onSeekTo, so an active sentence loop follows the new sentence.
         */
        private fun seekToSentence(audioSegment: AudioSegmentEntity?, direction: Int) {
            val currentProgress = playback.getCurrentStreamPosition()

            if (direction > 0) { //下一句
                audioSegment?.itemStamp?.let { itemStamp ->
                    if (itemStamp.last().start > currentProgress) {
                        itemStamp.forEach {
                            if (it.start > currentProgress) {
                                onSeekTo(it.start.toLong())
                                return
                            }
                        }
                    } else {
                        onSeekTo(itemStamp.last().start.toLong())
                    }
                }
            } else if (direction < 0) { //上一句
                audioSegment?.itemStamp?.let { itemStamp ->
                    if (currentProgress <= itemStamp.first().end) {
                        onSeekTo(itemStamp.first().start.toLong())
                    } else {
                        var ignoreTooShort = false
                        // Scans back to the latest sentence that ended before the position,
                        // passing over one sentence shorter than 100 ms. For example, 0-4000,
                        // 5000-5050 and 6000-9000 at position 8000: 6000-9000 has not ended,
                        // 5000-5050 is skipped as too short, so the seek goes to 0.
                        for (i in itemStamp.size - 1 downTo 0) {
                            if (currentProgress > itemStamp[i].end) {
                                if (!ignoreTooShort && itemStamp[i].end - itemStamp[i].start < 100) {
                                    ignoreTooShort = true
                                    continue
                                }
                                onSeekTo(itemStamp[i].start.toLong())
                                return
                            }
                        }
                    }
                }
            }
        }

        /**
         * An empty media id only shows a toast. For the same media: when autoplay is off and the
         * player is paused, it only seeks; when playing, it seeks now; otherwise it stores the
         * target and plays, and the target is applied at STATE_PLAYING. For different media, it
         * stores the target and requests the item by id.
         */
        private fun playAndSeekTo(extras: Bundle?) {

            if (extras != null) {
                val pos = extras.getInt("seek_to_position", 0)
                val mediaId = extras.getString("media_id", "")
                val autoPlay = extras.getBoolean("auto_play", true)
                if (mediaId.isEmpty()) {
                    toastRes(R.string.a11)
                } else {
                    ALog.d("PlaybackManager", "开始播放并seek：mediaId:" + mediaId + ",position:" + pos + ",isCurrentMedia:" + playback.isPlaying() + ",mPlayback.getCurrentMediaId()=" + playback.getCurrentMediaId())
                    if (isCurrentMedia(mediaId, extras)) {
                        //不自动播放且已暂停时，只seek不播放
                        if (!autoPlay && playback.getState() == PlaybackStateCompat.STATE_PAUSED) {
                            onSeekTo(pos.toLong())
                        } else {
                            if (playback.isPlaying()) {
                                onSeekTo(pos.toLong())
                            } else {
                                pendingSeekPosition = pos.toLong()
                                onPlay()
                            }
                        }
                    } else {
                        pendingSeekPosition = pos.toLong()
                        onPlayFromMediaId(mediaId, extras)
                    }
                }
            }
        }

        /**
         * Records the requested type and range, then sets and publishes the shown region and
         * cycleType before the loop actually starts. A sentence loop starts at once only while
         * playing; otherwise it waits for STATE_PLAYING without starting playback. A module loop
         * on another media id starts that item with autoPlayEnabled false, so handlePlayRequest
         * does not stop the cycle on the switch.
         */
        private fun handleCycleAction(extras: Bundle?) {
            if (extras != null) {

                // cycle_type is an index into AudioCycleType.values(); a missing key means
                // TYPE_NEVER. A missing extra_cycle_end defaults to the current duration.
                playbackManager.pendingCycleType = extras.getInt(
                    "cycle_type",
                    PlayerConfig.AudioCycleType.TYPE_NEVER.ordinal
                ).let {
                    PlayerConfig.AudioCycleType.values()[it]
                }
                playbackManager.cycleStart = extras.getInt("extra_cycle_start", 0)
                playbackManager.cycleEnd =
                    extras.getInt("extra_cycle_end", playback.getDuration())
                val mediaId = extras.getString("media_id", "")
                if (mediaId.isEmpty()) {
                    toastRes(R.string.a11)
                } else {
                    ALog.d("PlaybackManager", "处理循环：newAudioCycleType:" + playbackManager.pendingCycleType + ",currentCycleType:" + playbackManager.cycleType + ",mediaId:" + mediaId + ",cycleStart:" + playbackManager.cycleStart + ",cycleEnd:" + playbackManager.cycleEnd)
                    // Turning the loop off shows a toast chosen by the type that was active, then
                    // stopCycle resets the region and cycleType.
                    if (playbackManager.pendingCycleType  == PlayerConfig.AudioCycleType.TYPE_NEVER) {
                        if (playbackManager.cycleType == PlayerConfig.AudioCycleType.TYPE_SENTENCE) {
                            toastRes(R.string.a5e)
                        } else if (playbackManager.cycleType == PlayerConfig.AudioCycleType.TYPE_MODULE) {
                            toastRes(R.string.ko)
                        }
                        playbackManager.stopCycle()
                    } else {
                        if (playbackManager.pendingCycleType == PlayerConfig.AudioCycleType.TYPE_SENTENCE) {
                            playbackManager.extraCycleStart = 0
                            playbackManager.extraCycleEnd =
                                if (playback.getDuration() != 0) playback.getDuration() else Int.MAX_VALUE
                            toastRes(R.string.a5f)
                        } else if (playbackManager.pendingCycleType == PlayerConfig.AudioCycleType.TYPE_MODULE) {
                            playbackManager.extraCycleStart = playbackManager.cycleStart
                            playbackManager.extraCycleEnd = playbackManager.cycleEnd
                            toastRes(R.string.a07)
                        }
                        playbackManager.cycleType = playbackManager.pendingCycleType
                        playbackManager.updatePlaybackState(playback.getState(), null)

                        ALog.d("PlaybackManager", "处理循环:isCurrentMedia:" + playback.isPlaying() + ",currentMediaId:" + playback.getCurrentMediaId())
                        if (playbackManager.pendingCycleType == PlayerConfig.AudioCycleType.TYPE_SENTENCE) {
                            if (!playback.isPlaying()) {
                                playbackManager.cyclePending = true
                            } else {
                                playbackManager.processCycle()
                            }
                        } else {
                            if (playbackManager.isCurrentMedia(mediaId, extras)) {
                                if (!playback.isPlaying()) {
                                    playbackManager.cyclePending = true
                                    onPlay()
                                } else {
                                    playbackManager.processCycle()
                                }
                            } else {
                                playbackManager.cyclePending = true
                                playbackManager.autoPlayEnabled = false
                                onPlayFromMediaId(mediaId, extras)
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Compares only the id with the queue's current item; extras are not read. A null or empty id,
     * or no current item, never counts as current.
     */
    private fun isCurrentMedia(mediaId: String?, extras: Bundle?): Boolean {
        val currentPlayingItem = queueManager.getCurrentPlayItem()
        if (currentPlayingItem != null && !StringUtils.isEmpty(mediaId)) {
            val currentPlayingId = currentPlayingItem.description?.mediaId ?: ""
            if (mediaId == currentPlayingId) {
                return true
            }
        }
        return false
    }

    /**
     * Positions within 200 ms of the end count as near the end, and so do positions past it. For
     * example, with total 60000, position 59850 gives true and 59700 gives false.
     */
    private fun isNearEnd(currentPosition: Int, total: Int): Boolean {
        return total - currentPosition < 200
    }

    /**
     * Implementation of the [MediaSessionCompat.Callback] methods.
     */
    var mediaSessionCallback = MediaSessionCallback()

    /**
     * Callback used to announce changes in playback state, current media
     * and repeat mode.
     */
    interface PlaybackServiceCallback {

        // Called by handleStopRequest and handleFinishRequest after the player has been stopped.
        fun onPlaybackStop()

        // Called with the item just before playback.play is asked to start it.
        fun onPlaybackStart(item: MediaBrowserCompat.MediaItem)

        // Receives every state built by updatePlaybackState, including the timer and cycle extras.
        fun onPlaybackStateUpdated(newState: PlaybackStateCompat)

        // Called by onSetRepeatMode before the queue's repeat mode changes.
        fun onRepeatModeChanged(repeatMode: Int)
    }

}
