package com.renrazo.dravovik.activity.dubbing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.model.nano.FragmentStudyDubCard

/**
 * The dubbing card of the feed tab: title, subtitle and the first dubbing work, whose video the
 * feed plays while the card is fully visible. A tap on the card opens its schema.
 */
class DubbingCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val subTitleView = TextView(context)

    /** The item whose video plays while the card is on screen; null without dubbing works. */
    var videoItemView: View? = null
        private set

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subTitleView)
    }

    fun bindData(owner: LifecycleOwner, card: FragmentStudyDubCard) {
        titleView.text = card.title
        subTitleView.text = card.subTitle
        videoItemView?.let { removeView(it) }
        videoItemView = card.dubList?.firstOrNull()?.let { first ->
            DubbingVideoItemView(context).also {
                it.bindData(first)
                addView(it)
            }
        }
        setOnClickListener { SchemaHandler.openSchema(context, card.schema) }
    }
}
