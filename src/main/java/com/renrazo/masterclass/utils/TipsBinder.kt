/*
 * Rebuilds a row of labels from an array of tips, dropping empty ones. The highlight flag picks
 * one colour for all of them.
 */
package com.renrazo.masterclass.utils

import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.dravovik.R

/** Fills a tips row: one small label per tip text. */
object TipsBinder {
    @JvmStatic
    fun bindTips(container: LinearLayout?, tips: Array<String>?, highlight: Boolean) {
        container ?: return
        // Old labels are removed first so repeated binds don't pile up. Null tips leave the row
        // empty.
        container.removeAllViews()
        tips?.filter { it.isNotEmpty() }?.forEach { tip ->
            val label = TextView(container.context)
            label.text = tip
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            label.setTextColor(container.context.resources.getColor(if (highlight) R.color.masterclass_tip_highlight else R.color.masterclass_tip))
            // This right gap of 16 is in raw pixels, not scaled.
            label.setPadding(0, 0, 16, 0)
            container.addView(label)
        }
    }
}
