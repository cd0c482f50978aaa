package com.renrazo.dravovik.courses.more.oraltraining

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.SentenceEntity
import com.renrazo.oralengine.voicetest2.VoiceTestResponse

/**
 * The sentence a spoken exercise reads out, and the colouring of its words by the scores the
 * voice test gave them.
 */
object OralTrainingHelper {

    /** The English text the user reads aloud (and the voice test scores against). */
    fun getSentenceText(entity: SentenceEntity): String? = entity.target

    /**
     * Colours each scored word of [builder], the text of [getSentenceText]: a word at 85% of
     * [fullScore] or more in the pass colour, one below 70% in the fail colour, the rest left as
     * they are. Word indices are inclusive; an index outside the text throws, and callers then drop
     * the spans.
     */
    fun translate(response: VoiceTestResponse, entity: SentenceEntity, fullScore: Int, builder: SpannableStringBuilder) {
        val words = response.words ?: return
        for (word in words) {
            val ratio = word.score.toFloat() / fullScore
            val color = when {
                ratio >= 0.85f -> getColor(R.color.r)
                ratio < 0.7f -> getColor(R.color.b)
                else -> continue
            }
            builder.setSpan(ForegroundColorSpan(color), word.startIndex, word.endIndex + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** The colour of a word by its score out of 100. */
    interface ScoreColorProvider {
        fun colorForScore(score: Int): Int
    }

    /**
     * Colours each scored word of [builder] as [provider] gives for its score (scaled to 100 from
     * [fullScore]); word indices as in [translate].
     */
    fun applyScoreSpan(response: VoiceTestResponse, entity: SentenceEntity, fullScore: Int,
                       builder: SpannableStringBuilder, provider: ScoreColorProvider) {
        val words = response.words ?: return
        for (word in words) {
            builder.setSpan(ForegroundColorSpan(provider.colorForScore(word.score * 100 / fullScore)),
                word.startIndex, word.endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
