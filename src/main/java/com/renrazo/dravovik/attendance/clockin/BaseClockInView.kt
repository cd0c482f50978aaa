package com.renrazo.dravovik.attendance.clockin

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.renrazo.base.arch.Analytics
import com.renrazo.dravovik.R
import com.renrazo.dravovik.attendance.clockin.utils.ClockInItem
import com.renrazo.dravovik.attendance.clockin.widgets.BaseLearnDataItemView
import com.renrazo.dravovik.entities.ClockInEntity

/**
 * The clock-in card without prizes: a title (gq), a line (gp), a badge (gi), a panel a subclass
 * fills (au0), the figures a subclass builds (one row each in gf), and the share and close buttons.
 */
abstract class BaseClockInView(context: Context) : ClockInDialog(context, R.layout.clock_in_card) {

    abstract fun buildItems(clockInEntity: ClockInEntity): Array<ClockInItem>

    override fun bindEntity(data: ClockInEntity) {
        findViewById<View>(R.id.ge)?.setOnClickListener {
            onShareClicked()
        }
        findViewById<View>(R.id.gb)?.setOnClickListener {
            Analytics.tracker.onPageEvent(getClockType(), "close")
            cancel()
        }
        findViewById<LinearLayout>(R.id.gf)?.let { container ->
            container.removeAllViews()
            buildItems(data).forEach {
                container.addView(BaseLearnDataItemView(context).apply { bindData(it) },
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }
}
