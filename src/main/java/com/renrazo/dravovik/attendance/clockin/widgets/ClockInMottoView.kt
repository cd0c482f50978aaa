/*
 * Inflates a layout and shows the motto and its description from a ClockInEntity, with the motto
 * in the bold typeface. Child views come from the same kind of id-keyed cache the other clock-in
 * rows use.
 */
package com.renrazo.dravovik.attendance.clockin.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.common.FontTypeUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.attendance.clockin.utils.ClockInItem
import com.renrazo.dravovik.entities.ClockInEntity

class ClockInMottoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    private var cache: HashMap<Int, View?>? = null

    var data: ClockInItem? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.bo, this, true)
    }

    /**
     * A null entity sets both texts to null, which clears them. The typeface is reapplied on every
     * call.
     */
    fun bindMotto(
        data: ClockInEntity?
    ) {
        (findCachedView(R.id.apm) as TextView?)?.setTypeface(FontTypeUtils.sMuliBoldFontTypeface)
        (findCachedView(R.id.apm) as TextView?)?.text = data?.motto
        (findCachedView(R.id.apl) as TextView?)?.text = data?.mottoDes
    }

    /**
     * The cache is created on first use. Ids whose lookup returned null are searched again each
     * time.
     */
    fun findCachedView(viewId: Int): View? {
        if (cache == null) cache = hashMapOf<Int, View?>()
        var v = cache!![viewId]
        if (v == null) {
            v = findViewById<View?>(viewId)
            cache!![viewId] = v
        }
        return v
    }

}
