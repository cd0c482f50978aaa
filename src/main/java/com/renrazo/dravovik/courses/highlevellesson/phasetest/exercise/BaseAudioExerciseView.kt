/*
 * Plays the stem and option audio of an exercise through one PlaybackDelegate that both auto play
 * and taps share. startAutoPlay starts the stem, and each completion reaching playCallback goes to
 * onCompleted2, which posts advanceRunnable to play the options one after another, a second apart.
 * playState records which step is running, and a tap sets PLAY_AT_CLICK, which stops the chain. In
 * limit mode, onStemPlayEnded counts down the stem's remaining plays, and recordStore keeps that
 * count per progressIndex across lifecycle events.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise

import android.content.Context
import android.util.AttributeSet
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.showToast
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.PlaybackDelegate
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice.ChoiceExerciseAudioOptionView
import com.renrazo.dravovik.courses.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.entities.AudioStructEntity

/**
 * 题干与选项音频的自动播放、点击播放与停止播放, 以及题干的限次播放
 * 放到基类中处理
 */
abstract class BaseAudioExerciseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseExerciseView(context, attrs, defStyleAttr), PlayLottieClickListener {

    // 当前点击的播放按钮
    var currentPlayLottie: CoveredLottieView? = null

    // 当前的播放音频实体
    var currentAudioEntity: AudioStructEntity? = null

    // 当前的播放状态
    private var playState = PLAY_IDLE

    // 当前触发播放事件的选项下标
    private var currentOptionIndex = 0

    // 限次模式下题干的播放状态, 1 表示正在播放题干
    var limitTimeStemPlayStatus = 0

    // 题干剩余播放次数, 默认是2次
    var stemPlayTimes = 2

    /**
     * Only PLAY_STEM and PLAY_OPTION lead onCompleted2 to a further step, so finishing audio in
     * PLAY_IDLE or PLAY_AT_CLICK ends auto play.
     */
    companion object {
        private const val PLAY_IDLE = 0
        private const val PLAY_STEM = 1
        private const val PLAY_OPTION = 2
        private const val PLAY_AT_CLICK = 3
    }

    /**
     * Keeps the remaining stem plays under a key ending in progressIndex, so each exercise
     * position has its own count.
     */
    private val recordStore = SPUtils.getInstance(
        getAppContext(),
        "phase_test_exercise_record"
    )

    /**
     * It is one shared instance, so removeCallbacks can cancel any pending option step posted by
     * startAutoPlay or onCompleted2.
     */
    private val advanceRunnable = Runnable {
        prepareOptionPlay()
    }

    // 是否计算剩余的播放次数，子类通过复写控制，默认不计算
    open fun isLimitTime() = false

    /**
     * The delegate is created on first use, and every call on it is null-safe, so without a
     * context audio does nothing.
     */
    val playback: PlaybackDelegate? by lazy { context?.let { PlaybackDelegate(it) } }

    // 根据当前的播放状态决定下一步的自动播放
    private fun onCompleted2() {
        // Example with three options: the first option plays 1 s after the stem at index 0, each
        // completion raises the index to 1, 2 and then 3, and at 3 the state goes idle instead of
        // posting again.
        when (playState) {
            PLAY_STEM -> {
                playState = PLAY_IDLE
                (optionView as? ChoiceExerciseAudioOptionView)?.let {
                    postDelayed(advanceRunnable, 1000L)
                }
            } PLAY_OPTION -> {
                currentOptionIndex++

                if (currentOptionIndex < (exercise?.options?.size ?: 0)) {
                    postDelayed(advanceRunnable, 1000L)
                } else {
                    playState = PLAY_IDLE
                }
            }
        }
    }

    /**
     * The stem count is settled on completion, so a finished limited stem turns 2 remaining plays
     * into 1.
     */
    private val playCallback = object : PlaybackDelegate.SimplePlayCallback() {
        override fun onCompleted(key: String, error: String?) {
            // 回收lottie和音频播放对象
            playback?.stop()
            currentPlayLottie?.showStaticImage()
            currentAudioEntity = null
            currentPlayLottie = null

            // 播放结束时结算题干的播放次数
            onStemPlayEnded(true)
            // 根据当前的播放类型, 决定后续的自动播放
            onCompleted2()
        }
    }

    /**
    题干还有剩余次数时播放题干音频, 没有题干音频时延迟播放选项音频
     */
    open fun startAutoPlay() {
        if (isLimitTime()) {
            // A saved count for this position wins over the field, so leaving and returning does
            // not refill the stem's plays.
            stemPlayTimes = recordStore?.getInt("stem_remain_play_time_$progressIndex", stemPlayTimes) ?: stemPlayTimes
        }

        if (stemView is BaseAudioExerciseStemView) {
            // With no plays left, the stem is only marked as used up and nothing auto-plays, not
            // even the options.
            if (stemPlayTimes <= 0) {
                (stemView as? BaseAudioExerciseStemView)?.updateStemState(false, 1)
            } else {
                prepareStemPlay()
                (stemView as? BaseAudioExerciseStemView)?.onStemHidden()
            }
        } else if (optionView is ChoiceExerciseAudioOptionView) {
            // Without an audio stem, the options start after 5 s instead of the 1 s gap used after
            // a stem.
            postDelayed(advanceRunnable, 5000L)
        }
    }

    /**
    根据状态播放题干音频
     */
    fun prepareStemPlay() {
        val stem = stemView as? BaseAudioExerciseStemView
        currentPlayLottie = stem?.stemLottie
        currentAudioEntity = stem?.stemAudioEntity

        if (currentPlayLottie != null && currentAudioEntity != null) {
            playCurrentAudio()

            if (isLimitTime()) {
                limitTimeStemPlayStatus = 1
            }

            playState = PLAY_STEM
        }
    }

    /**
    根据状态依次播放选项的音频
     */
    private fun prepareOptionPlay() {
        // If a tap came after the runnable was posted, the pending step is dropped instead of
        // playing over the user's choice.
        if (playState == PLAY_AT_CLICK) return

        val options = optionView as? ChoiceExerciseAudioOptionView
        currentPlayLottie = options?.getLottieViewAt(currentOptionIndex)
        currentAudioEntity = options?.getAudioEntityAt(currentOptionIndex)

        if (currentPlayLottie != null && currentAudioEntity != null) {
            playCurrentAudio()
            playState = PLAY_OPTION
        }
    }

    /**
     * This must run before playback, or playCallback gets no completions, auto play stalls after
     * the first audio and the stem count is never settled.
     */
    fun bindPlayCallback() {
        playback?.setPlayCallback(playCallback)
    }

    override fun setupListeners() {
        super.setupListeners()
        // 开启题干播放按钮的点击事件监听
        (stemView as? BaseAudioExerciseStemView)?.let {
            it.setupPlayLottieClick()
            it.setPlayLottieClickListener(this)
        }

        // 开启选项上的播放按钮的点击事件监听
        (optionView as? ChoiceExerciseAudioOptionView)?.let {
            it.setPlayLottieClickedListener(this)
        }
    }

    /**
     * Passing true marks the stem through updateStemState(false, 2). Removing the saved count
     * makes a later startAutoPlay fall back to stemPlayTimes.
     */
    override fun disableOptionClick() {
        super.disableOptionClick()
        // 停止音频与自动播放, 并清除题干剩余次数的记录
        stopAudio(true)
        removeCallbacks(advanceRunnable)
        recordStore?.getInt("stem_remain_play_time_$progressIndex")?.let {
            recordStore.remove("stem_remain_play_time_$progressIndex")
        }
    }

    override fun onPlayLottieClicked(
        lottie: CoveredLottieView?,
        audioEntity: AudioStructEntity?,
        fromStem: Boolean
    ) {
        // stopAudio resets the state to idle, so the PLAY_AT_CLICK assignment must come after it.
        stopAudio()

        // 停止当前音频播放, 将当前状态设置为 PLAY_AT_CLICK
        playState = PLAY_AT_CLICK // 暂停时阻断各个行为带来的自动播放

        var countPlay = true

        // A stem tap in limit mode that interrupts the stem does not use up a play. Tapping an
        // option during a limited stem does, for example 2 becomes 1 before the option plays.
        if (fromStem && isLimitTime()) {
            countPlay = false
        }

        if (limitTimeStemPlayStatus == 1) {
            onStemPlayEnded(countPlay)
            // When a stem tap interrupts the limited stem, it only stops it and does not restart
            // it.
            if (!countPlay) return
        }

        // This check comes after the stop, so a tap with 0 plays left still silences current audio
        // before the toast.
        if (fromStem && isLimitTime() && stemPlayTimes <= 0) {
            getString(R.string.a4i).showToast()
            return
        }

        currentPlayLottie = lottie
        currentAudioEntity = audioEntity
        playCurrentAudio()

        // Marking the stem play here lets onStemPlayEnded count it when it completes or is
        // interrupted.
        if (fromStem && isLimitTime()) {
            limitTimeStemPlayStatus = 1
            (stemView as? BaseAudioExerciseStemView)?.onStemHidden()
        }
    }

    /**
     * This does nothing unless a limited stem play is running, so any completion or stop may call
     * it. Example: status 1 with 1 play left and countPlay true leaves 0 and marks the stem used
     * up.
     */
    private fun onStemPlayEnded(countPlay: Boolean) {
        // 针对题干处理, 根据当前允许播放次数、状态决定如何统计播放次数
        if (limitTimeStemPlayStatus == 1) {
            // 调用播放完成后, 将状态复原
            limitTimeStemPlayStatus = 0
            val stem = stemView as? BaseAudioExerciseStemView
            stem?.onStemShown()
            // 继续完成后续的计数
            if (countPlay) {
                stemPlayTimes -= 1
                if (stemPlayTimes <= 0) {
                    stem?.updateStemState(false, 1)
                }
            }
        }
    }

    // 执行音频播放的具体语句
    fun playCurrentAudio() {
        playback?.playAudio(currentAudioEntity, "", 2)
        currentPlayLottie?.playWhenLoaded()
    }

    // 停止音频播放, 并根据参数更新题干状态
    fun stopAudio(updateStemState: Boolean = false) {
        // limitTimeStemPlayStatus is left untouched here, so callers that interrupt a stem call
        // onStemPlayEnded afterwards.
        playback?.stop()
        currentPlayLottie?.showStaticImage()
        currentAudioEntity = null
        currentPlayLottie = null
        playState = PLAY_IDLE

        if (updateStemState && stemView is BaseAudioExerciseStemView) {
            (stemView as? BaseAudioExerciseStemView)?.updateStemState(
                false,
                2
            )
        }
    }

    /**
     * Events 0 and 1 stop audio and close a stem play without counting it. Event 2 saves the count
     * only if none is stored and cancels pending steps. Event 3 overwrites the saved count, 4
     * removes it, and other events are ignored.
     */
    open fun onLifecycleEvent(event: Int) {
        when (event) {
            0, 1 -> {
                stopAudio()
                // 但开启了播放与计数, 需要补齐剩余次数相关的逻辑
                onStemPlayEnded(false)
            }

            2 -> {
                // 如果已有记录就不重新设置剩余次数
                if (recordStore?.getInt("stem_remain_play_time_$progressIndex") == null) {
                    recordStore.put("stem_remain_play_time_$progressIndex", stemPlayTimes)
                }
                removeCallbacks(advanceRunnable)
            }

            3 -> {
                recordStore.put("stem_remain_play_time_$progressIndex", stemPlayTimes)
            }

            4 -> {
                recordStore?.getInt("stem_remain_play_time_$progressIndex")?.let {
                    recordStore.remove("stem_remain_play_time_$progressIndex")
                }
            }
            else -> { }
        }
    }
}
