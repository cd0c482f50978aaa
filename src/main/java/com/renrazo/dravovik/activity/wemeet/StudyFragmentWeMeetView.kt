package com.renrazo.dravovik.activity.wemeet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.model.nano.FragmentStudyWeMeetCard
import com.renrazo.xspace.utils.SpanTextBuilder
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder

/**
 * The WeMeet card of the feed tab: the card's title and slogan, then the next WeMeet session (its
 * cover, title, time and how many joined) with a button. A tap on the card opens the card's
 * schema, a tap on the button the button's.
 */
class StudyFragmentWeMeetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var lifecycleOwner: LifecycleOwner? = null

    private val titleView = TextView(context)
    private val sloganView = TextView(context)
    private val coverView = EZImageView(context)
    private val weMeetTitleView = TextView(context)
    private val timeView = TextView(context)
    private val joinedView = TextView(context)
    private val buttonView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(sloganView)
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, 120.toPx()))
        addView(weMeetTitleView)
        addView(timeView)
        addView(joinedView)
        addView(buttonView)
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    fun setData(card: FragmentStudyWeMeetCard) {
        titleView.text = card.title
        sloganView.text = card.slogan
        weMeetTitleView.text = card.weMeetTitle
        // The session time and the joined count come as server-styled lines of text.
        timeView.text = SpanTextBuilder.buildLineText(card.weMeetTime)
        joinedView.text = SpanTextBuilder.buildLineText(card.joinedCountInfo)
        buttonView.text = card.buttonText
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(coverView)
                .imageUrl(card.weMeetImage)
                .build()
        )
        setOnClickListener { SchemaHandler.openSchema(context, card.cardSchema) }
        buttonView.setOnClickListener { SchemaHandler.openSchema(context, card.buttonSchema) }
    }
}
