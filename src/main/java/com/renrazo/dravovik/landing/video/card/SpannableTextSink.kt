package com.renrazo.dravovik.landing.video.card

import android.text.SpannableStringBuilder
import com.renrazo.dravovik.landing.video.helper.VideoLandingHelper
import com.renrazo.dravovik.landing.video.model.ProcessBarData

// Dialog-specific text sink interface
interface SpannableTextSink {
    fun setText(spannable: SpannableStringBuilder?)

    // Shows the stage progress as "index/total"
    fun showProgress(data: ProcessBarData?) {
        // Null data leaves the current text unchanged.
        data?.let {
            // For example, index 2 of 5 gives "2/5".
            val stage = "${it.partStageIndex}/${it.partStageTotal}"
            setText(VideoLandingHelper.buildStageSpannable(stage))
        }
    }

    fun getTextBuilder(): SpannableStringBuilder?

    // Appends text after a space to the current builder, or starts a new one
    fun appendText(text: String?): SpannableStringBuilder? {
        // Returns null rather than the existing builder.
        if (text == null) return null

        val existing = getTextBuilder()
        return if (existing != null) {
            // Mutates and returns the existing builder, so "Hi" then "there" gives "Hi there".
            // setText is not called.
            existing.append(" $text")
        } else {
            // This new builder is not stored, so the caller must pass it to setText.
            SpannableStringBuilder(text)
        }
    }
}
