package com.renrazo.dravovik.attendance.view

import android.app.Activity
import android.view.Gravity
import android.widget.TextView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CalendarPopupEntity
import com.renrazo.dravovik.share.ShareDialog
import com.renrazo.dravovik.share.action.ShareActionAdapter
import org.json.JSONObject

/**
 * The popup after a clock-in: the number of days clocked in and the share buttons of a share
 * panel. [tag] names the popup in the share log.
 */
class CalendarPopupDialog(activity: Activity, tag: String) : ShareDialog(activity, JSONObject().put("enter_from", tag)) {

    private val countView = TextView(activity)

    init {
        countView.gravity = Gravity.CENTER
        countView.textSize = 20f
        panel.addView(countView, 0)
    }

    fun setData(entity: CalendarPopupEntity, actionListener: ShareActionAdapter) {
        countView.text = context.getString(R.string.attendance_popup_days, entity.count)
        setActionListener(actionListener)
    }
}
