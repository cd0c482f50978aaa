/*
 * Plays one audio URL passed in through the intent extras "audioUrl" and "fileName", shows its
 * title, and has a play/pause toggle and a seek bar. The base-class hooks split the work: initData
 * reads the extras, initViews binds the views and listeners, and initActions builds the
 * SimpleMediaView and starts playback. The player listener feeds progress into the time labels and
 * seek bar, and it also captures the player object that calcPosition reads. While the user drags
 * the seek bar, isSeeking blocks those progress writes, and on release the chosen percentage is
 * turned into milliseconds and sent to the media view.
 */
package com.renrazo.bridge.audio

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.arch.OlBaseActivity
import com.renrazo.dravovik.R
import com.renrazo.dravovik.video.VideoEngineFactory
import com.ss.android.videoshop.api.h.a_2 as NoticeDialog
import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.c.b_2
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttvideoengine.TTVideoEngine
import kotlin.math.roundToInt

class AudioPlayActivity : OlBaseActivity(), View.OnClickListener {

    private var backButton: ImageView? = null
    private var titleView: TextView? = null
    private var currentTimeView: TextView? = null
    private var seekBar: AppCompatSeekBar? = null
    private var durationView: TextView? = null
    private var seekProgress: Int = 0
    private var isSeeking: Boolean = false
    private var audioUrl: String = ""
    private var fileName: String = ""
    private var interfacePlayer: o? = null
    private var mediaView: SimpleMediaView? = null
    private var playButton: ImageView? = null

    companion object {
        fun start(context: Context, url: String, name: String) {
            val intent = Intent(context, AudioPlayActivity::class.java)
            intent.putExtra("audioUrl", url)
            intent.putExtra("fileName", name)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(context: Context?): CommonEmptyPresenter {
        return CommonEmptyPresenter(context)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.an
    }

    override fun initData() {
        super.initData()
        audioUrl = intent.getStringExtra("audioUrl") ?: ""
        fileName = intent.getStringExtra("fileName") ?: ""
    }

    override fun initViews() {
        super.initViews()
        backButton = findViewById(R.id.e9)
        titleView = findViewById(R.id.eb)
        currentTimeView = findViewById(R.id.e_)
        seekBar = findViewById(R.id.ed)
        durationView = findViewById(R.id.ea)
        playButton = findViewById(R.id.ec)

        titleView?.text = fileName
        backButton?.setOnClickListener(this)
        playButton?.setOnClickListener(this)

        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This ignores programmatic changes (fromUser false), such as the ones updateProgress
            // makes. It only previews the time label during a drag and records the progress for
            // onStopTrackingTouch.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!isSeeking || !fromUser) return
                seekProgress = progress
                currentTimeView?.text = com.ss.android.videoshop.h.b_2.a(calcPosition(seekProgress))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeeking = false
                seekTo(calcPosition(seekProgress))
            }
        })
    }

    private fun seekTo(positionMs: Long) {
        mediaView?.a(positionMs)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.e9 -> finish()
            R.id.ec -> togglePlayback()
            else -> {
            }
        }
    }

    override fun initActions() {
        super.initActions()
        // setupMediaView reads audioUrl, so initData must have run before this hook.
        setupMediaView()
        play()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaView?.b(playerListener)
        mediaView?.k()
    }

    /**
     * playerListener is already non-null here, because property initializers run at construction,
     * ahead of this lifecycle hook.
     */
    private fun setupMediaView() {
        mediaView = SimpleMediaView(this)
        mediaView?.setVideoEngineFactory(VideoEngineFactory())
        mediaView?.a(playerListener)
        mediaView?.setAsyncRelease(true)
        
        val videoModel = b_2()
        videoModel.a(com.ss.android.videoshop.g.a_2.a_3().b(100).a())
        videoModel.f(audioUrl)
        mediaView?.setPlayEntity(videoModel)
    }

    private fun togglePlayback() {
        // If h() returns true, playback pauses. If it returns false, or mediaView is null,
        // playback starts.
        if (mediaView?.h() == true) {
            pause()
        } else {
            play()
        }
    }

    private fun play() {
        // The icon changes right away and does not wait for a player callback. The listener resets
        // it to the paused icon.
        mediaView?.g()
        updatePlayIcon(true)
    }

    private fun pause() {
        mediaView?.i()
        updatePlayIcon(false)
    }

    private fun updatePlayIcon(isPlaying: Boolean) {
        val iconRes = if (isPlaying) R.drawable.a73 else R.drawable.a74
        playButton?.setImageResource(iconRes)
    }

    // Maps a seek bar progress (percent) to a position within the current duration
    private fun calcPosition(progress: Int): Long {
        var position: Long = 0L
        val duration = interfacePlayer?.c()?.toLong() ?: 0L
        if (duration > 0) {
            position = (progress.toFloat() * duration * 1.0f / 100).toInt().toLong()
        }
        return position
    }

    private fun updateProgress(position: Long, duration: Long) {
        // The duration label is refreshed on every tick. The current time and the bar are skipped
        // during a drag, so the user's thumb position is not overwritten.
        durationView?.text = com.ss.android.videoshop.h.b_2.a(duration)
        if (isSeeking) {
            return
        }
        currentTimeView?.text = com.ss.android.videoshop.h.b_2.a(position)
        seekBar?.progress = percentOf(position, duration)
    }

    /**
     * This rounds to the nearest percent, for example 30000 of 120000 gives 25. A duration of zero
     * or less returns 0 to avoid dividing by it.
     */
    private fun percentOf(position: Long, duration: Long): Int {
        if (duration <= 0) {
            return 0
        }
        return ((position * 1.0 / duration) * 100).roundToInt()
    }

    private var playerListener = object : NoticeDialog() {

        // The two ints are passed on as position and duration. Like the other overrides, it does
        // nothing once the activity is finishing.
        override fun a(player: o?, engine: b_2?, startTime: Int, endTime: Int) {
            super.a(player, engine, startTime, endTime)
            if (this@AudioPlayActivity.isFinishing) return
            updateProgress(startTime.toLong(), endTime.toLong())
        }

        override fun b(player: o?, engine: b_2?) {
            super.b(player, engine)
            if (this@AudioPlayActivity.isFinishing) return
            // This keeps the player so that calcPosition can read the duration used for seeking.
            interfacePlayer = player
        }

        override fun a(player: o?, videoModel: b_2?) {
            super.a(player, videoModel)
            if (this@AudioPlayActivity.isFinishing) return
            updatePlayIcon(false)
        }
    }

    /**
     * Creates a TTVideoEngine for the requested player type and sets three integer options on it
     * before returning it.
     */
    object VideoEngineFactory : com.ss.android.videoshop.api.c {
        override fun a(context: Context?, playerType: Int, model: b_2?, videoContext: VideoContext?): TTVideoEngine {
            val engine = TTVideoEngine(context, playerType)

            engine.setIntOption(160, 1)
            engine.setIntOption(21, 1)
            engine.setIntOption(509, 1)

            return engine
        }
    }

}
