/*
 * Read-after card that shows an exercise's title, reading text and description, takes its answer
 * time from the exercise count, and passes the reading text and other exercise data to the bottom
 * view. It keeps the base card's play, countdown and record flow. It also adds tap-to-replay on
 * the Lottie view and stops audio on timeout, release and refresh.
 */
package com.renrazo.assessment.listeningspeaking.exercisecard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.renrazo.assessment.listeningspeaking.toAudioStructEntity
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.feed.proto.FeedItem

class ReadAfterExerciseCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OralExerciseCard(context, attrs, defStyleAttr) {

    private var titleText: TextView? = null

    override val containerViewId: Int get() = R.layout.nm

    override fun bindListeners() {
        super.bindListeners()
        playLottie?.setOnClickListener {
            // isIdle() != false is true when the bottom view is idle or missing, so taps are
            // ignored while it is in any other state.
            if (bottomView?.isIdle() != false) playAudio()
        }
    }

    override fun onContentInflated(rootView: View?) {
        super.onContentInflated(rootView)
        titleText = rootView?.findViewById(R.id.a17)
    }

    override fun getAudioEntity(): AudioStructEntity? {
        // Returns null if the exercise, its meta or its audio info is absent.
        return exercise?.meta?.audioInfo?.toAudioStructEntity()
    }

    override fun onTimeout() {
        super.onTimeout()
        // Stops any replay still running when recording starts.
        stopAudio()
    }

    override fun releaseTimer() {
        super.releaseTimer()
        // Stops the audio even after the first playback, where the base method only interrupts the
        // bottom view.
        stopAudio()
    }

    override fun onCardRefresh() {
        stopAudio()
    }

    override fun bindExercise(
        exerciseData: FeedItem,
        index: Int,
        total: Int,
        videoSubtitleString: String
    ) {
        super.bindExercise(exerciseData, index, total, videoSubtitleString)
        // When meta is null, nothing below runs, so the texts, the answer time and the bottom view
        // data keep their previous values.
        exerciseData.meta?.let {
            titleText?.text = it.title
            readText?.text = it.readingText
            description?.text = it.description
            // For example, a count of 30 makes answerSeconds 30, and the countdown shows 30 before
            // any tick arrives.
            answerSeconds = exerciseData.count.toLong()
            countDownText?.text = getString(R.string.zb).format(answerSeconds.toString())
            bottomView?.setQuestionData(
                exerciseData.meta?.readingText, exerciseData.status, exerciseData.timestamp,
                exerciseData.items, 59, videoSubtitleString, exerciseData.labels
            )
        }
    }

    /**
     * Keeps the Lottie view visible after each playback so it stays available for tap-to-replay.
     */
    override fun shouldShowPlayLottie(): Boolean = true
}
