/*
 * Fills the four text views of the day-review card from an AudioPlanItem's dayReviewCard. A view
 * that the layout does not hold is skipped without error.
 */
package com.renrazo.dravovik.courses.audioplanlesson.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.AudioPlanItem

/**
 * The day-review card of the audio plan: its text, and the word under review with its phonetics
 * and meanings.
 */
class AudioPlanDayReviewItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun bind(item: AudioPlanItem?) {
        // A null item, or an item with no dayReviewCard, leaves every view showing whatever text
        // it had before.
        val card = item?.dayReviewCard ?: return
        findViewById<TextView>(R.id.day_review_content)?.text = card.content
        findViewById<TextView>(R.id.day_review_target)?.text = card.target
        findViewById<TextView>(R.id.day_review_phonetics)?.text = card.phonetics
        // Each meaning becomes its part of speech and text, joined by a space and trimmed. Null
        // entries are dropped, and meanings are separated by two spaces, so (n., apple) and (v.,
        // run) give "n. apple  v. run".
        findViewById<TextView>(R.id.day_review_source)?.text =
            card.source.orEmpty().filterNotNull().joinToString("  ") { "${it.partOfSpeech} ${it.text}".trim() }
    }
}
