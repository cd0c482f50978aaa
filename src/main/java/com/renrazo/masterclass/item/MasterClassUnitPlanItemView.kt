/*
 * Shows a unit plan's title and subtitle. Each bind also applies the typeface from FontTypeUtils
 * to the title, with the layout inflated once in init.
 */
package com.renrazo.masterclass.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.common.FontTypeUtils
import com.renrazo.dravovik.R
import com.renrazo.masterclass.model.UnitPlanInfo

class MasterClassUnitPlanItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.p_, this)
    }

    fun bindUnitPlan(unitPlan: UnitPlanInfo?) {
        // A null plan returns without changing the row, so the earlier title and subtitle stay
        // visible.
        if (unitPlan == null) {
            return
        }

        findViewById<TextView>(R.id.bqb)?.text = unitPlan.title
        // The typeface is set again on every bind rather than once at inflation, and it applies
        // only to the title, not the subtitle.
        findViewById<TextView>(R.id.bqb)?.typeface = FontTypeUtils.getTypeface()
        findViewById<TextView>(R.id.bqa)?.text = unitPlan.subTitle
    }
}
