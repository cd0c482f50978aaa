package com.renrazo.profile.coursemall.audio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.renrazo.dravovik.model.nano.WelfareCard

/**
 * The member rights card: shown when the answer lists welfare cards.
 */
class AudioCourseRightsCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun bindData(welfareCards: Array<WelfareCard>?) {
        visibility = if (welfareCards.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
