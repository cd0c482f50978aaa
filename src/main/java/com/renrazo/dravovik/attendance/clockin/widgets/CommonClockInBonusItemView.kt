/*
 * Inflates a bonus row and fills it from the data property: an image loaded from the bonus URL
 * through ImageLoaderUtils, plus a title and subtitle. Callers assign data and then call bindData.
 * Views are found through an id-keyed cache.
 */
package com.renrazo.dravovik.attendance.clockin.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.BonusItemEntity

class CommonClockInBonusItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    private var cache : HashMap<Int, View?>? = null

    var data: BonusItemEntity? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.bf, this, true)
    }

    /**
     * Does nothing while data is null. The casts are non-null, so the layout must contain all
     * three views with these types, or binding throws.
     */
    fun bindData() {
        data?.let {bonus ->
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(findCachedView(R.id.hv) as EZImageView).imageUrl(bonus.imageUrl).build())
            (findCachedView(R.id.i3) as TextView).text = bonus.title
            (findCachedView(R.id.i1) as TextView).text = bonus.subtitle
        }
    }

    /**
     * Null results are cached but count as misses, so they are searched again on the next call.
     */
    fun findCachedView(viewId: Int) : View? {
        if (cache == null) cache = hashMapOf<Int, View?>()
        var v = cache!![viewId]
        if (v == null) {
            v = findViewById<View?>(viewId)
            cache!![viewId] = v
        }
        return v
    }

}
