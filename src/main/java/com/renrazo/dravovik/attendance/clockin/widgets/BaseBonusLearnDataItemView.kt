/*
 * Inflates a row layout and shows one ClockInItem: its label, its description, and its number in a
 * bold NumberScrollTextView. bindData must run first, because refreshEnglish later reads the
 * stored item to swap in its englishNumber and start the scroll animation. Child views are found
 * through an id-keyed cache.
 */
package com.renrazo.dravovik.attendance.clockin.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.NumberScrollTextView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.attendance.clockin.utils.ClockInItem

class BaseBonusLearnDataItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    private var cache: HashMap<Int, View?>? = null

    var data: ClockInItem? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.bh, this, true)
    }

    /**
     * A null item is ignored, which leaves the previous item and texts on screen.
     */
    fun bindData(data: ClockInItem?) {
        if (data != null) {
            this.data = data
            (findCachedView(R.id.hx) as NumberScrollTextView?)?.setTypeface(FontTypeUtils.sMuliBoldFontTypeface)
            (findCachedView(R.id.hz) as TextView?)?.text = this.data?.label
            (findCachedView(R.id.i0) as TextView?)?.text = this.data?.desc
            (findCachedView(R.id.hx) as NumberScrollTextView?)?.text = this.data?.number
        }
    }

    /**
     * Does nothing if no item is bound or its englishNumber is null.
     */
    fun refreshEnglish() {
        (findCachedView(R.id.hx) as NumberScrollTextView?)?.let { setAnimatedText(it, data?.englishNumber) }
    }

    private fun setAnimatedText(numberTextView: NumberScrollTextView, content: String?) {
        if (content != null) {
            numberTextView.setText(content)
            numberTextView.setOffsetType(0)
            numberTextView.startScroll()
        }
    }


    /**
     * The map is created on first use. A null lookup is stored too, but null counts as a miss, so
     * it is searched again on the next call.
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
