/*
 * Renders a lesson's audio controls and keeps them in step with a MediaControllerCompat session.
 * The controller callback feeds metadata and playback states into the seek bar, play button, timer
 * label and play-list popup, while taps go back out as transport calls or as custom actions
 * carrying Bundle extras. Most session-driven updates apply only while isPlayingQueue() finds
 * lessonId as the current item of the queue named by queueKey, so the host should set the queue
 * key, lesson id and data before binding. Between session updates, progress is extrapolated: a
 * single-thread scheduler ticks once a second and posts refreshProgress to the view's handler,
 * which reads the last stored playbackState. Two popups list the queue items and the sleep-timer
 * choices; each is built on first use and refilled with a fresh adapter every time it is shown.
 */
package com.renrazo.dravovik.lesson

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import androidx.constraintlayout.widget.ConstraintLayout
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView

import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.BaseModule
import com.renrazo.base.account.LoginManager
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.utility.ViewAnimUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.base.ActivityAware
import com.renrazo.dravovik.base.media.MediaQueue
import com.renrazo.dravovik.base.media.PlayerEventLogger
import com.renrazo.dravovik.base.media.audio.PlaybackManager.SpeedMode
import com.renrazo.dravovik.base.media.audio.PlaybackManager.TimingMode
import com.renrazo.dravovik.customviews.DonutProgress
import com.renrazo.dravovik.entities.LessonEntity
import com.renrazo.dravovik.model.nano.ReqOfLessonStudyCommit
import com.renrazo.dravovik.model.nano.RespOfLessonStudyCommit
import com.renrazo.dravovik.schema.SchemaRouter
import com.renrazo.dravovik.test.result.LessonStudyStatusEvent
import com.renrazo.dravovik.utility.PopupWindowUtils
import com.renrazo.dravovik.utility.RecyclerUtils
import com.renrazo.dravovik.utility.TimeFormatter
import com.ss.android.messagebus.BusProvider

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * 音频播放器
 */
class LessonPlayerLayout
/**
 * Lesson audio player controls. Controller-driven updates need bindActivity() to have run first.
 * release() unregisters the controller callback, stops the progress ticks and shuts down
 * executorService.
 */
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, ActivityAware {

    private val TAG = "LessonPlayerLayout"

    private lateinit var playButton: DonutProgress
    private lateinit var playListButton: ImageView
    private lateinit var backFifteenButton: ImageView
    private lateinit var forwardFifteenButton: ImageView
    private lateinit var moreButton: ImageView
    private lateinit var playTimerTv: TextView
    private lateinit var durationTv: TextView
    private lateinit var seekBar: SeekBar
    private lateinit var speedTv: TextView
    private lateinit var markTv: TextView
    private lateinit var noteTv: TextView
    private lateinit var timingTv: TextView

    // Both popups and their recycler views are created on first show and reused afterwards; they
    // stay null until then, so code touching them uses safe calls.
    private var playListPopup: PopupWindow? = null
    private var playListRecyclerView: RecyclerView? = null
    private var timingPopup: PopupWindow? = null
    private var timingRecyclerView: RecyclerView? = null
    private var moreLayout: View? = null
    private var playModeTv: TextView? = null
    // Set only by bindActivity(); while null, isPlayingQueue() returns false and no play-list row
    // is highlighted.
    private var activity: Activity? = null
    private var mediaController: MediaControllerCompat? = null
    private var lessonData: LessonEntity? = null

    // Queue identity sent with every play request and removal; queueKey also decides, together
    // with lessonId, whether session updates concern this view.
    private var queueKey: String? = ""
    private var queueName: String? = ""
    // Lesson this view controls; onMetadataChanged overwrites it with the session's current media
    // id whenever the session moves to another item within this view's queue.
    private var lessonId: String = ""
    private var enterFrom: String? = ""
    // Route opened by the note button; assigned by the host and passed unchanged to
    // SchemaRouter.open.
    var mNoteDetailSchema: String = ""

    // Handle of the running tick task, kept so the next start or a cancel can stop it; the field
    // is not cleared after cancelling, and cancelling it again has no further effect.
    private var progressFuture: ScheduledFuture<*>? = null
    // Last state accepted by updatePlaybackState; refreshProgress extrapolates from it, so it is
    // only stored for states of this view's current item.
    private var playbackState: PlaybackStateCompat? = null
    // Ticks first run 100 ms after scheduling and then every 1000 ms.
    private val periodMillis: Long = 1000
    private val initialDelayMillis: Long = 100
    // Bound to the looper of the thread that constructs the view, so the posted progressRunnable
    // runs there and may touch the views.
    private val handler: Handler = Handler()
    // Only schedules ticks and never touches views itself. Once shut down, startProgressUpdate
    // skips scheduling, because a shut-down executor rejects new tasks.
    private val executorService: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private val progressRunnable: Runnable = Runnable {
        refreshProgress()
    }

    // Registered in bindActivity. onPlaybackStateChanged refreshes the timer label for any item,
    // but metadata and playback-state changes reach the other controls only when this view's queue
    // or item is current.
    private var controllerCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)
            // Reads the media id from the controller's current metadata rather than from the
            // argument; an absent id becomes an empty string.
            val lessonId = mediaController?.metadata?.description?.mediaId ?: ""
            // Checks the queue, not the item: a new item in the same queue is adopted as this
            // view's lesson, so playback that advances through the queue keeps driving this view.
            val playingQueue = activity?.let { act ->
                queueKey?.let { key -> MediaQueue.isCurrentQueue(act, key) }
            }
            if (playingQueue == true) {
                this@LessonPlayerLayout.lessonId = lessonId
                updateMetadata(metadata)
                // An open play list is redrawn so the playing-item highlight moves to the new
                // lesson.
                playListPopup?.let {
                    if (it.isShowing) {
                        playListRecyclerView?.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            // Timer state is global to the session, so it is refreshed before the current-item
            // check.
            updateTiming(mediaController?.playbackState)
            if (isPlayingQueue()) {
                updatePlaybackState(state)
                playListPopup?.let {
                    if (it.isShowing) {
                        // While the play list is open, its title follows the controller's repeat
                        // mode.
                        mediaController?.e()?.let { mode -> updatePlayModeText(mode) }
                    }
                }
            }
        }
    }

    init {
        initViews()
    }

    // Registration comes before the initial read, so a change arriving after that read still
    // reaches the views. The speed icon falls back to the MULTIPLE_100 mode when the controller or
    // its state is missing.
    override fun bindActivity(activity: Activity) {
        this.activity = activity
        mediaController = MediaControllerCompat.getMediaController(activity)
        mediaController?.registerCallback(controllerCallback)
        if (isPlayingQueue()) {
            updateMetadata(mediaController?.metadata)
            updatePlaybackState(mediaController?.playbackState)
        }
        updateSpeedIcon(mediaController?.playbackState?.playbackSpeed ?: SpeedMode.MULTIPLE_100.speed)
        updateTiming(mediaController?.playbackState)
    }

    fun release() {
        mediaController?.unregisterCallback(controllerCallback)
        cancelProgressUpdate()
        executorService.shutdown()
    }

    fun setQueueKey(key: String?) {
        this.queueKey = key
    }

    fun setQueueName(name: String?) {
        this.queueName = name
    }

    // isPlayingQueue compares this id with the session's current item, so it must be set before
    // binding for the controls to sync.
    fun setLessonId(id: String) {
        this.lessonId = id
    }

    fun setEnterFrom(enterFrom: String?) {
        this.enterFrom = enterFrom
    }

    // Duration arrives in seconds and is converted to milliseconds, the unit the seek bar uses;
    // for example, 125 gives max 125000 and the label 02:05. The mark icon follows the entity's
    // study flag.
    fun setLessonData(data: LessonEntity) {
        this.lessonData = data
        setDurationMillis(data.duration * 1000L)
        updateMarkIcon(data.isItemStudy())
    }

    // The seek bar works in milliseconds while the label shows whole seconds, so 90500 ms sets max
    // 90500 and shows 01:30.
    private fun setDurationMillis(durationMillis: Long) {
        val intDuration = durationMillis.toInt()
        this.seekBar.max = intDuration
        durationTv.text = DateUtils.formatElapsedTime(
            (intDuration / 1000).toLong()
        )
    }

    // While playing or buffering, adds the real time elapsed since the state's update, scaled by
    // playback speed, to the reported position. For example, position 30000, 4000 ms elapsed and
    // speed 1.5 give 36000. Other states use the reported position as is. Nothing happens before
    // any state has been stored.
    private fun refreshProgress() {
        playbackState?.let { state ->
            val progress = when (state.state) {
                PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> {
                    val timeDelta =
                        SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                    val intTimeDelta = timeDelta.toInt() * state.playbackSpeed
                    state.position + intTimeDelta.toLong()
                }
                else -> {
                    state.position
                }
            }
            seekBar.progress = progress.toInt()
        }
    }

    // Cancels any earlier task first, so at most one tick task runs. Each tick only posts
    // progressRunnable to the handler, which keeps seek bar writes on the handler's thread.
    private fun startProgressUpdate() {
        cancelProgressUpdate()
        if (!executorService.isShutdown) {
            progressFuture = executorService.scheduleAtFixedRate(
                Runnable { handler.post(progressRunnable) }, initialDelayMillis,
                periodMillis, TimeUnit.MILLISECONDS
            )
        }
    }

    private fun cancelProgressUpdate() {
        progressFuture?.let {
            // false lets a tick that is already running finish, and a tick already posted to the
            // handler may still update the seek bar once.
            it.cancel(false)
        }
    }

    private fun showLoading() {
        playButton.startLoading()
    }

    private fun hideLoading() {
        playButton.stopLoading()
    }

    // Only the duration is taken from metadata; a missing duration key reads as 0 and sets the
    // seek bar max to 0.
    private fun updateMetadata(metadata: MediaMetadataCompat?) {
        if (metadata != null) {
            setDurationMillis(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION))
        }
    }

    // Stores the state for extrapolation and starts or stops the ticks to match it. Playing and
    // buffering start ticks; error, stopped and paused stop them and show the play icon;
    // connecting stops ticks and shows the loading spinner. STATE_NONE and unlisted states leave
    // ticks and loading as they were. Every state then snaps the seek bar to its reported
    // position.
    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        state?.let {
            playbackState = it

            var showPlayIcon = false

            when (it.state) {
                PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> {
                    hideLoading()
                    startProgressUpdate()
                }
                PlaybackStateCompat.STATE_ERROR -> {
                    cancelProgressUpdate()
                    hideLoading()
                    showPlayIcon = true
                    Logger.e(
                        "AudioPopupWindow-PlaybackState",
                        "error playbackstate: ${it.errorMessage}"
                    )
                    // The raw error message reaches the user only when Logger.debug() is true; the
                    // log line above is written in every case.
                    if (Logger.debug()) {
                        ToastUtils.showToast(context, it.errorMessage?.toString())
                    }
                }
                PlaybackStateCompat.STATE_NONE -> {

                }
                PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_PAUSED -> {
                    cancelProgressUpdate()
                    hideLoading()
                    showPlayIcon = true
                }
                PlaybackStateCompat.STATE_CONNECTING -> {
                    cancelProgressUpdate()
                    showLoading()
                }
                else -> {

                }
            }

            // Every state except error, stopped and paused shows the suspend drawable, including
            // STATE_NONE and connecting.
            playButton.setDonutInnerDrawable(
                if (showPlayIcon) context.resources?.getDrawable(R.drawable.player_ic_play)
                else context.resources?.getDrawable(R.drawable.player_ic_suspend)
            )

            seekBar.progress = it.position.toInt()
        }
    }

    // Inflates into this layout itself, so the ids below are looked up among this view's children;
    // every lateinit view is assigned here, during construction, before any other method can run.
    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.lesson_player_layout, this, true)

        playButton = findViewById(R.id.player_play)
        playListButton = findViewById(R.id.player_list)
        backFifteenButton = findViewById(R.id.player_backfifteen)
        forwardFifteenButton = findViewById(R.id.player_fowardfifteen)
        moreButton = findViewById(R.id.player_more)
        playTimerTv = findViewById(R.id.player_timer)
        durationTv = findViewById(R.id.player_duration)
        seekBar = findViewById(R.id.player_seekbar)
        moreLayout = findViewById(R.id.lesson_player_more)
        speedTv = findViewById(R.id.player_speed)
        markTv = findViewById(R.id.player_mark)
        noteTv = findViewById(R.id.player_note)
        timingTv = findViewById(R.id.player_timing)

        speedTv.setOnClickListener(this)
        markTv.setOnClickListener(this)
        noteTv.setOnClickListener(this)
        timingTv.setOnClickListener(this)
        playButton.setOnClickListener(this)
        playListButton.setOnClickListener(this)
        backFifteenButton.setOnClickListener(this)
        forwardFifteenButton.setOnClickListener(this)
        moreButton.setOnClickListener(this)
        seekBar.setPadding(0, 0, 0, 0)

        // Ticks are paused during a drag so they do not pull the thumb away from the finger. They
        // resume after the final position, in milliseconds, is handed to the controller.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.progress?.let {
                    mediaController?.transportControls?.a(it.toLong())
                }
                startProgressUpdate()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                cancelProgressUpdate()
            }

            // Runs for user drags and programmatic updates alike, so the elapsed label follows
            // both; 65400 ms shows 01:05.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                playTimerTv.text = DateUtils.formatElapsedTime((progress / 1000).toLong())
            }

        })
    }

    // The skip buttons act only when this lesson is the session's current item; otherwise they
    // only log the click.
    override fun onClick(v: View?) {
        when (v?.id ?: 0) {
            R.id.player_backfifteen -> {
                PlayerEventLogger.logClick("fast_reverse")
                if (isPlayingQueue()) {
                    // Uses the same extrapolation as refreshProgress, then goes 15 s back, clamped
                    // at 0. Position 60000, 2000 ms elapsed at speed 1.5 gives 60000 + 3000 -
                    // 15000 = 48000; position 8000 while paused gives 0.
                    mediaController?.playbackState?.let { state ->
                        val progress = (if (state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_BUFFERING) state.position + ((SystemClock.elapsedRealtime().minus(state.lastPositionUpdateTime)) * state.playbackSpeed).toLong() else state.position) - 15 * 1000
                        mediaController?.transportControls?.a(maxOf(0L, progress))
                    }
                }
            }
            R.id.player_fowardfifteen -> {
                PlayerEventLogger.logClick("fast_forward")
                if (isPlayingQueue()) {
                    // Adds 15 s to the extrapolated position with no clamp to the duration here;
                    // for example, paused at 10000 sends 25000.
                    mediaController?.playbackState?.let { state ->
                        val progress = (if (state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_BUFFERING) state.position + ((SystemClock.elapsedRealtime().minus(state.lastPositionUpdateTime)) * state.playbackSpeed).toLong() else state.position) + 15 * 1000
                        mediaController?.transportControls?.a(minOf(progress, Long.MAX_VALUE))
                    }
                }
            }
            R.id.player_play -> {
                // A lesson that is not the current item counts as 0, which is STATE_NONE, so
                // tapping play starts it with play type detail.
                val playState = (if (isPlayingQueue()) mediaController?.playbackState else null)?.state ?: 0
                when (playState) {
                    PlaybackStateCompat.STATE_STOPPED,
                    PlaybackStateCompat.STATE_NONE,
                    PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_ERROR -> {
                        playLesson(lessonId, "detail")
                    }
                    // For the active states, ticks stop right after the transport call.
                    PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_CONNECTING -> {
                        mediaController?.transportControls?.b()
                        cancelProgressUpdate()
                    }
                    else -> {

                    }
                }
            }
            R.id.player_more -> {
                toggleMoreLayout()
            }
            R.id.player_list -> {
                showPlayList()
            }
            // The controller's current speed is the starting point of the cycle, defaulting to
            // MULTIPLE_100.
            R.id.player_speed -> {
                PlayerEventLogger.logClick("speed_up")
                val speed = mediaController?.playbackState?.playbackSpeed ?: SpeedMode.MULTIPLE_100.speed
                switchSpeed(speed)
            }
            R.id.player_timing -> {
                showTimingList()
            }
            R.id.player_note -> {
                onNoteClicked()
            }
            R.id.player_mark -> {
                toggleMark()
            }
            else -> {

            }
        }
    }

    // Extras tell the session which queue the lesson belongs to and how playback was started:
    // detail from the play button, click_list from the play list. Ticks start at once, before the
    // session reports a playing state.
    private fun playLesson(id: String, playType: String) {
        val extras = Bundle().apply {
            putString("queue_name", queueName)
            putString("queue_key", queueKey)
            putString("play_type", playType)
        }
        mediaController?.transportControls?.a(id, extras)
        startProgressUpdate()
    }

    // Steps through MULTIPLE_50, 75, 100, 125 and 150, then back to 50. A speed matching none of
    // them is sent unchanged. The icon updates before the custom action is sent, without waiting
    // for the session.
    private fun switchSpeed(speed: Float) {
        var selectSpeed = speed
        if (speed == SpeedMode.MULTIPLE_50.speed) {
            selectSpeed = SpeedMode.MULTIPLE_75.speed
        } else if (speed == SpeedMode.MULTIPLE_75.speed) {
            selectSpeed = SpeedMode.MULTIPLE_100.speed
        } else if (speed == SpeedMode.MULTIPLE_100.speed) {
            selectSpeed = SpeedMode.MULTIPLE_125.speed
        } else if (speed == SpeedMode.MULTIPLE_125.speed) {
            selectSpeed = SpeedMode.MULTIPLE_150.speed
        } else if (speed == SpeedMode.MULTIPLE_150.speed) {
            selectSpeed = SpeedMode.MULTIPLE_50.speed
        }

        updateSpeedIcon(selectSpeed)
        val extras = Bundle().apply {
            putFloat("player_speed_mode", selectSpeed)
        }

        mediaController?.transportControls?.b("com.renrazo.dravovik.speed_set", extras)
    }

    // Uses exact float comparisons; a speed not equal to one of the five modes leaves the current
    // drawable in place.
    private fun updateSpeedIcon(speed: Float) {
        if (speed == SpeedMode.MULTIPLE_50.speed) {
            speedTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.player_ic_050multiple, 0, 0)
        } else if (speed == SpeedMode.MULTIPLE_75.speed) {
            speedTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.player_ic_075multiple, 0, 0)
        } else if (speed == SpeedMode.MULTIPLE_100.speed) {
            speedTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.player_ic_100multiple, 0, 0)
        } else if (speed == SpeedMode.MULTIPLE_125.speed) {
            speedTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.player_ic_125multiple, 0, 0)
        } else if (speed == SpeedMode.MULTIPLE_150.speed) {
            speedTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.player_ic_150multiple, 0, 0)
        }
    }

    // Measures with unspecified specs so the panel's natural height is known even while it is
    // hidden. That height is the target for the expand and collapse animations, and the
    // more-button icon follows the new state.
    private fun toggleMoreLayout() {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        moreLayout?.measure(widthMeasureSpec, heightMeasureSpec)
        val height = moreLayout?.measuredHeight ?: 0
        if (null != moreLayout && moreLayout!!.visibility == View.VISIBLE) {
            ViewAnimUtils.collapse(moreLayout, height)
            moreButton.setImageResource(R.drawable.player_ic_more_nor)
        } else {
            ViewAnimUtils.expand(moreLayout, height)
            moreButton.setImageResource(R.drawable.player_ic_more_pre)
        }
    }

    // The popup is built once; later calls reuse it but still rebuild the list. The list must be
    // refreshed before the mode text, because that text includes the adapter's item count.
    private fun showPlayList() {
        if (null == playListPopup) {
            val contentView = LayoutInflater.from(context).inflate(R.layout.lesson_player_common_list, null)
            contentView.measure(0, 0)
            playListRecyclerView = contentView.findViewById(R.id.player_common_recyclerview)
            playModeTv = contentView.findViewById(R.id.player_common_title)
            playModeTv?.setOnClickListener {
                PlayerEventLogger.logClick("play_mode")
                mediaController?.let {
                    setPlayMode(it.e())
                }
            }
            val cancelTv = contentView.findViewById<TextView>(R.id.cancel_btn)
            cancelTv.setOnClickListener {
                playListPopup?.dismiss()
            }
            // Not focusable; with the transparent background and outside touches enabled, a tap
            // outside the popup closes it.
            playListPopup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            playListPopup?.let {
                it.animationStyle = R.style.player_popupwindow_animation
                it.setBackgroundDrawable(ColorDrawable(0x00000000))
                it.isOutsideTouchable = true
            }
        }
        refreshPlayList()
        mediaController?.let {
            updatePlayModeText(it.e())
        }
        playListPopup?.showAtLocation(this, Gravity.BOTTOM, 0, 0)
        PopupWindowUtils.afterShow(playListPopup!!)
    }

    // A fresh adapter and layout manager are set on each call, so the list shows the queue as it
    // stands when the popup opens.
    private fun refreshPlayList() {
        val adapter = PlayListAdapter(R.layout.player_play_list_item)
        adapter.setNewData(MediaQueue.getQueueItems(queueKey))
        playListRecyclerView?.let {
            RecyclerUtils.setup(it)
        }
        playListRecyclerView?.layoutManager = LinearLayoutManager(context)
        playListRecyclerView?.adapter = adapter
    }


    // Cycles the repeat mode: NONE to ONE, ONE to ALL, ALL to NONE. Any other value, such as
    // REPEAT_MODE_GROUP, falls back to ALL. The title updates locally without waiting for the
    // session.
    private fun setPlayMode(mode: Int) {
        var selectMode = PlaybackStateCompat.REPEAT_MODE_ALL
        when (mode) {
            PlaybackStateCompat.REPEAT_MODE_NONE -> {
                selectMode = PlaybackStateCompat.REPEAT_MODE_ONE
            }
            PlaybackStateCompat.REPEAT_MODE_ALL -> {
                selectMode = PlaybackStateCompat.REPEAT_MODE_NONE
            }
            PlaybackStateCompat.REPEAT_MODE_ONE -> {
                selectMode = PlaybackStateCompat.REPEAT_MODE_ALL
            }
        }
        mediaController?.transportControls?.a(selectMode)
        updatePlayModeText(selectMode)
    }

    // The label includes the play-list count, which is 0 before any list adapter exists.
    // REPEAT_MODE_NONE is shown with the random-loop string and icon; unlisted modes leave text
    // and icon unchanged.
    private fun updatePlayModeText(mode: Int) {
        val total = playListRecyclerView?.adapter?.itemCount ?: 0
        when (mode) {
            PlaybackStateCompat.REPEAT_MODE_ONE -> {
                playModeTv?.text = resources.getString(R.string.player_mode_single_loop, total)
                playModeTv?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.popup_icon_single, 0, 0, 0)
            }
            PlaybackStateCompat.REPEAT_MODE_NONE -> {
                playModeTv?.text = resources.getString(R.string.player_mode_random_loop, total)
                playModeTv?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.popup_icon_random, 0, 0, 0)
            }
            PlaybackStateCompat.REPEAT_MODE_ALL -> {
                playModeTv?.text = resources.getString(R.string.player_mode_list_loop, total)
                playModeTv?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.popup_icon_list, 0, 0, 0)
            }
            else -> {

            }
        }
    }

    // Built once like the play list, then refilled on every show so the highlight reflects the
    // session's current timing mode.
    private fun showTimingList() {
        if (null == timingPopup) {
            val contentView = LayoutInflater.from(context).inflate(R.layout.lesson_player_common_list, null)
            contentView.measure(0, 0)
            timingRecyclerView = contentView.findViewById(R.id.player_common_recyclerview)
            val modeTv = contentView.findViewById<TextView>(R.id.player_common_title)
            val cancelTv = contentView.findViewById<TextView>(R.id.cancel_btn)
            cancelTv.setOnClickListener {
                timingPopup?.dismiss()
            }

            timingPopup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            timingPopup?.let {
                it.animationStyle = R.style.player_popupwindow_animation
                it.setBackgroundDrawable(ColorDrawable(0x00000000))
                it.isOutsideTouchable = true
            }
        }
        refreshTimingList()
        timingPopup?.showAtLocation(this, Gravity.BOTTOM, 0, 0)

        PopupWindowUtils.afterShow(timingPopup!!)
    }

    // Labels come from a string array whose index doubles as the TimingMode ordinal, so the array
    // order must match the enum's declaration order.
    private fun refreshTimingList() {
        val adapter = TimingListAdapter(R.layout.player_play_timing_item)
        adapter.setNewData(resources.getStringArray(getTimingArrayResId()).toList())
        timingRecyclerView?.let { RecyclerUtils.setup(it) }
        timingRecyclerView?.layoutManager = LinearLayoutManager(context)
        timingRecyclerView?.adapter = adapter
    }

    // mode is the tapped row's position, treated as a TimingMode ordinal and sent to the session
    // as player_timing_mode. NEVER restores the default label. Any other mode shows its array
    // label at once and is logged; updateTiming later replaces minute-based labels with a
    // countdown.
    private fun setTimingMode(mode: Int) {
        if (mode == TimingMode.NEVER.ordinal) {
            timingTv.setText(R.string.timing_title)
            timingTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.player_ic_timing_nor, 0, 0)
        } else {
            timingTv.text = resources.getStringArray(getTimingArrayResId())[mode]
            timingTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.player_ic_timing_sel, 0, 0)
            LessonLogger.logTimingMode(mode)
        }

        val extras = Bundle().apply {
            putInt("player_timing_mode", mode)
        }

        mediaController?.transportControls?.b("com.renrazo.dravovik.timing_set", extras)
    }

    // Driven by the extras of each playback state: with no extras the mode is NEVER and the
    // remaining time 0, while a bundle lacking the key reads as 0. Item-count modes show their
    // array label, and minute modes show the remaining time formatted by TimeFormatter, so the
    // countdown only changes when a new state arrives. Any other ordinal leaves the label
    // unchanged.
    private fun updateTiming(state: PlaybackStateCompat?) {
        if (state == null) {
            return
        }
        val mode = state.extras?.getInt("player_timing_mode") ?: TimingMode.NEVER.ordinal
        val millisUntilFinished = state.extras?.getLong("millis_until_finished") ?: 0L
        if (mode == TimingMode.NEVER.ordinal) {
            timingTv.setText(R.string.timing_title)
            timingTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.player_ic_timing_nor, 0, 0)
        } else if (mode == TimingMode.AFTER_PLAYING_ITEM.ordinal || mode == TimingMode.AFTER_TWO_ITEM.ordinal || mode == TimingMode.AFTER_THREE_ITEM.ordinal) {
            timingTv.text = resources.getStringArray(getTimingArrayResId())[mode]
            timingTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.player_ic_timing_sel, 0, 0)
        } else if (mode == TimingMode.AFTER_TEN_MINUTE.ordinal || mode == TimingMode.AFTER_TWENTY_MINUTE.ordinal || mode == TimingMode.AFTER_THIRTY_MINUTE.ordinal) {
            timingTv.text = TimeFormatter.format(millisUntilFinished)
            timingTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.player_ic_timing_sel, 0, 0)
        }
    }

    // Test mode uses a separate array of labels; both arrays are indexed by TimingMode ordinal.
    private fun getTimingArrayResId(): Int {
        return if (BaseModule.getDebugConfig()?.isTestMode() == true) {
            R.array.timing_array_test
        } else {
            R.array.timing_array
        }
    }

    // Checks network, then login; without login it starts the login flow and sends nothing. The
    // request type inverts the current status: status 0 gives type 1 and the marked tip, status 1
    // gives type 0 and the unmarked tip.
    private fun toggleMark() {
        if (!NetworkUtils.c(context)) {
            ToastUtils.showToastRes(context, R.string.no_network_available)
            return
        }
        val loginManager = LoginManager.getInstance()
        if (!loginManager.isLogin()) {
            LoginManager.getInstance().login(context, "learn_lesson")
            return
        }

        var successTip = R.string.player_mark_success
        val req = ReqOfLessonStudyCommit()
        req.lessonId = lessonId
        req.type = 1 - (lessonData?.studyStatus ?: 0)
        if (req.type > 0) {
            successTip = R.string.player_mark_success
        } else {
            successTip = R.string.player_unmark_success
        }
        LessonLogger.logMark(req.type, lessonId)

        // Optimistic update: the entity and icon change now, and the more panel collapses before
        // the server answers.
        lessonData?.let { it.studyStatus = 1 - it.studyStatus }
        updateMarkIcon(lessonData?.studyStatus ?: 0 > 0)
        toggleMoreLayout()

        val call = ApiFactory.getEzClientApi().lessonStudyCommit(req)
        call.enqueue(object : Callback<RespOfLessonStudyCommit> {
            // Any response counts as success here. It shows the tip, syncs the entity's study flag
            // with the new status and posts the status on the bus.
            override fun onResponse(call: Call<RespOfLessonStudyCommit>?, response: SsResponse<RespOfLessonStudyCommit>?) {
                ToastUtils.showToastRes(context, successTip)
                lessonData?.setItemStudy(lessonData?.studyStatus == 1)
                BusProvider.post(LessonStudyStatusEvent(lessonId, lessonData?.studyStatus ?: 0))
            }

            // Reverts only if the status still equals the requested type, so a later toggle that
            // already changed it is not undone.
            override fun onFailure(call: Call<RespOfLessonStudyCommit>?, t: Throwable?) {
                if (lessonData?.studyStatus == req.type) lessonData?.studyStatus = 1 - req.type
                updateMarkIcon(lessonData?.studyStatus ?: 0 > 0)
                ToastUtils.showToastRes(context, R.string.no_network_available)
            }
        })
    }

    // Login is checked first; without it the login flow starts and nothing opens. Without network
    // a toast is shown, and the route is then opened and the more panel collapsed anyway.
    private fun onNoteClicked() {
        val loginManager = LoginManager.getInstance()
        if (!loginManager.isLogin()) {
            LoginManager.getInstance().login(context, "enter_note")
            return
        }

        if (!NetworkUtils.c(context)) {
            ToastUtils.showToastRes(context, R.string.no_network_available)
        }

        SchemaRouter.open(context, mNoteDetailSchema)
        toggleMoreLayout()
    }


    private fun updateMarkIcon(isMark: Boolean) {
        if (isMark) {
            markTv.setText(R.string.player_marked)
            markTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.player_ic_mark_sel, 0, 0)
        } else {
            markTv.setText(R.string.player_mark)
            markTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.player_ic_mark_nor, 0, 0)
        }
    }

    // False until bindActivity has supplied an activity, or while queueKey is null; otherwise asks
    // MediaQueue whether lessonId is the current item of that queue.
    private fun isPlayingQueue(): Boolean {
        val activityRef = activity ?: return false
        val keyRef = queueKey ?: return false
        return MediaQueue.isCurrentItem(activityRef, lessonId, keyRef) == true
    }


    // Rows for the queue items. Item taps switch lessons, and the delete icon, registered as a
    // child click, removes an item.
    inner class PlayListAdapter(layoutId: Int) : BaseQuickAdapter<LessonEntity, BaseViewHolder>(layoutId), BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
        init {
            onItemClickListener = this
            onItemChildClickListener = this
        }

        /**
         * Tells the session to remove the lesson from the queue, then drops the local row before
         * updating the mode text, so its count is already reduced. Deleting the last row also ends
         * with the host activity being finished.
         */
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            if (view?.id == R.id.player_delete_icon) {
                val extras = Bundle().apply {
                    putString("lesson_id", mData[position].lessonId)
                    putString("queue_key", queueKey)
                }
                mediaController?.transportControls?.b("com.renrazo.dravovik.remove_item", extras)

                mData.removeAt(position)
                mediaController?.let {
                    updatePlayModeText(it.e())
                }
                notifyDataSetChanged()
                if (mData.size == 0) {
                    mediaController?.transportControls?.c()
                    activity?.finish()
                }
            }
        }

        /**
         * Positions outside the list are ignored. Tapping the row already playing in this queue
         * does nothing; any other row closes the popup and starts that lesson.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            if (position >= mData.size || position < 0) {
                return
            }
            val lesson = mData[position].lessonId
            if (lesson != lessonId || !isPlayingQueue()) {
                playListPopup?.dismiss()
                playLesson(lesson, "click_list")
            }
        }

        override fun convert(helper: BaseViewHolder?, item: LessonEntity?) {
            bindItem(helper, item)
        }

        /**
         * Highlights the row whose lesson MediaQueue reports as the current item of this view's
         * queue, showing its playing icon and selected colour. Every row stays plain while no
         * activity is bound.
         */
        protected fun bindItem(helper: BaseViewHolder?, item: LessonEntity?) {
            helper?.setText(R.id.player_item_title, item?.title)
            helper?.addOnClickListener(R.id.player_delete_icon)

            val lessonId = item?.lessonId
            val isPlaying = activity?.let { act ->
                queueKey?.let { key ->
                    lessonId?.let { id ->
                        MediaQueue.isCurrentItem(act, id, key)
                    }
                }
            }
            if (isPlaying == true) {
                helper?.setGone(R.id.player_playing_icon, true)
                helper?.setTextColor(R.id.player_item_title, this@LessonPlayerLayout.resources.getColor(R.color.player_item_selected_color))
            } else {
                helper?.setGone(R.id.player_playing_icon, false)
                helper?.setTextColor(R.id.player_item_title, this@LessonPlayerLayout.resources.getColor(R.color.k1))
            }
        }

    }

    // Rows are the timing labels; a tapped row's position is sent as the timing mode and the popup
    // closes.
    inner class TimingListAdapter(layoutId: Int) : BaseQuickAdapter<String?, BaseViewHolder>(layoutId), BaseQuickAdapter.OnItemClickListener {
        init {
            onItemClickListener = this
        }

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            setTimingMode(position)
            timingPopup?.dismiss()
        }

        override fun convert(helper: BaseViewHolder?, item: String?) {
            bindItem(helper, item)
        }

        /**
         * Highlights the row whose index in the list equals the session's player_timing_mode; a
         * bundle without that key reads as 0 and highlights the first row. indexOf returns the
         * first match, so equal labels share one index.
         */
        protected fun bindItem(helper: BaseViewHolder?, item: String?) {
            helper?.setText(R.id.player_timing_title, item)

            var isTiming = false

            mediaController?.playbackState?.extras?.let { bundle ->
                if (bundle.getInt("player_timing_mode") == mData.indexOf(item)) {
                    isTiming = true
                }
            }

            if (isTiming) {
                helper?.setTextColor(R.id.player_timing_title, this@LessonPlayerLayout.resources.getColor(R.color.player_item_selected_color))
            } else {
                helper?.setTextColor(R.id.player_timing_title, this@LessonPlayerLayout.resources.getColor(R.color.k1))
            }
        }

    }
}
