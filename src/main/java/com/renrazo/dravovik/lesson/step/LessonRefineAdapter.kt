/*
 * Lists a dialogue's sentences, each with a speaker icon, source text, a target SentenceTextView
 * and a Lottie play button. Tapping a play button passes through LessonAccessChecker, logs the
 * click, plays that sentence's audio through the bound AudioPlayer, records its sentenceId and
 * redraws every row. On redraw, binding compares each row with the recorded id, so only the
 * playing sentence animates. Clicks produce sound only after bindAudioPlayer has supplied a
 * player.
 */
package com.renrazo.dravovik.lesson.step

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.config.AppConfigProxy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.entities.AudioEntity
import com.renrazo.dravovik.entities.LessonEntity
import com.renrazo.dravovik.entities.SentenceEntity
import com.renrazo.dravovik.lesson.LessonLogger
import com.renrazo.dravovik.lesson.widget.BubblePopupListener
import com.renrazo.dravovik.lesson.widget.SentenceTextView
import com.renrazo.dravovik.utility.LottieUtils

class LessonRefineAdapter protected constructor(): BaseQuickAdapter<SentenceEntity, BaseViewHolder>(0), BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Null until bindAudioPlayer is called; playback calls are skipped while it is null.
     */
    private var audioPlayer: AudioPlayer? = null
    /**
     * Never reassigned in this class, so checkPlayable always receives 0.
     */
    private var playMode = 0
    /**
     * Id of the last sentence started from a play button; bindSentence compares each row's id with
     * it.
     */
    private var currentSentenceId: String = ""
    private var lesson: LessonEntity? = null
    private var popupListener: BubblePopupListener? = null

    /**
     * Registers itself for child clicks; the no-argument constructor leaves lesson null and
     * registers no listener.
     */
    constructor(lesson: LessonEntity?) : this() {
        this.lesson = lesson
        setOnItemChildClickListener(this)
    }

    fun bindAudioPlayer(player: AudioPlayer?) {
        audioPlayer = player
    }

    override fun convert(helper: BaseViewHolder, item: SentenceEntity) {
        bindSentence(helper, item)
    }

    /**
     * Stops the animation of rows scrolled off screen; detachPlayButton also calls the base
     * implementation.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        detachPlayButton(holder)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val sentence = mData.get(position)
        if (view?.id == R.id.dialogue_play_btn) {
            // A denied check returns before logging or playback.
            if (!LessonAccessChecker.checkPlayable(mContext, true, playMode)) {
                return
            }
            // Logged with an empty lesson id when lesson is null.
            LessonLogger.logPlayClick("dialogue", lesson?.lessonId ?: "")
            audioPlayer?.getPlayer()?.play(sentence.audio as AudioEntity, 2)
            currentSentenceId = sentence.sentenceId
            // A full redraw stops the previous row's animation and starts the new one.
            notifyDataSetChanged()
        }
    }

    protected fun bindSentence(helper: BaseViewHolder, sentence: SentenceEntity) {
        setSpeakerIcon(helper.getView(R.id.dialogue_speaker), sentence.speaker)
        val sourceView: TextView = helper.getView(R.id.dialogue_source)
        sourceView.text = sentence.source
        // With folding on, the source is shown only for expanded sentences; with folding off, it
        // is always visible.
        if (AppConfigProxy.isSourceFolded()) {
            if (sentence.isExpand) {
                sourceView.visibility = View.VISIBLE
            } else {
                sourceView.visibility = View.GONE
            }
        } else {
            sourceView.visibility = View.VISIBLE
        }
        val target: SentenceTextView = helper.getView(R.id.dialogue_target)
        target.setPopupWindowListener(popupListener)
        target.lessonId = lesson?.lessonId
        target.setText(sentence)
        helper?.addOnClickListener(R.id.dialogue_play_btn)
        val anim = helper?.getView<LottieAnimationView>(R.id.dialogue_play_btn)
        // Only the sentence being played shows the running animation
        if (currentSentenceId == sentence.sentenceId) {
            anim?.let { LottieUtils.playAnimation(it, it, sentence.audio) }
        } else {
            anim?.let { LottieUtils.stopAnimation(it, it) }
        }
    }

    fun detachPlayButton(helper: BaseViewHolder) {
        super.onViewDetachedFromWindow(helper)
        helper.getView<LottieAnimationView>(R.id.dialogue_play_btn)?.let { LottieUtils.stopAnimation(it, it) }
    }

    private fun setSpeakerIcon(speakerIcon: ImageView, speaker: String) {
        // Matching ignores case and unknown speakers fall back to icon a, e.g. "B" gives icon b
        // and "E" gives icon a.
        speakerIcon.setImageResource(when (speaker.toLowerCase()) {
            "a" -> R.drawable.icon_details_a
            "b" -> R.drawable.icon_details_b
            "c" -> R.drawable.icon_details_c
            "d" -> R.drawable.icon_details_d
            else -> R.drawable.icon_details_a
        })
    }
}
