package com.renrazo.masterclass.exercise.mainprocess.util

import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.model.nano.AudioStruct
import com.renrazo.dravovik.model.nano.Chunk
import com.renrazo.dravovik.model.nano.RichText

/** Texts of exercise rows: option texts, answers built from chunks, clip lengths, row widths. */
object ExerciseTextFormatter {
    /** An option's text as shown: trimmed, "" for none. */
    @JvmStatic
    fun format(text: String?): String = text?.trim() ?: ""

    @JvmStatic
    fun formatText(text: String?): String = format(text)

    @JvmStatic
    fun formatRichText(text: RichText?): CharSequence = text?.text ?: ""

    /** A clip's length in seconds. */
    @JvmStatic
    fun calculateDuration(media: AudioStruct?): Int = com.renrazo.masterclass.exercise.mainprocess.util.DurationCalculator.calculate(media)

    /**
     * The right answer built from the chunks: the letters of a spelled word run together, the
     * words of a sorted sentence are joined by spaces.
     */
    @JvmStatic
    fun buildChunkText(chunks: Array<Chunk>?, isSpell: Boolean): CharSequence {
        val texts = chunks?.mapNotNull { it.text?.trim()?.takeIf { t -> t.isNotEmpty() } } ?: emptyList()
        return texts.joinToString(if (isSpell) "" else " ")
    }

    /** Rows leave 68dp beside them for the avatar and margins. */
    @JvmStatic
    fun getTextViewMaxWidth(): Int = getScreenWidth() - 68.toPx()

    /** The widest a text row may grow. */
    object DurationCalculator {
        @JvmStatic
        fun calculate(): Int = getTextViewMaxWidth()
    }
}
