package com.renrazo.wordtutor.recite

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.openvideo.api.proto.model.PackResult

/**
 * Bottom sheet for the pack plan's daily word count: one row per count, the plan's current count
 * marked. A tap hands the count to onActionListener (the list page then updates the plan).
 */
class UnitCellDialog(context: Context) : Dialog(context, R.style.h) {

    var onActionListener: PositionListener? = null

    private val list = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(0xFFFFFFFF.toInt())
        setPadding(16.toPx(), 8.toPx(), 16.toPx(), 8.toPx())
    }

    init {
        setContentView(list)
        setCanceledOnTouchOutside(true)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }

    fun setPlan(plan: PackResult?) {
        val current = plan?.dailyPlanCount ?: 0
        list.removeAllViews()
        for (count in DAILY_COUNTS) {
            list.addView(TextView(context).apply {
                text = context.getString(R.string.word_tutor_daily_count, count)
                setPadding(0, 12.toPx(), 0, 12.toPx())
                setTextColor(if (count == current) 0xFF2F7DF6.toInt() else 0xFF333333.toInt())
                setOnClickListener { onActionListener?.onPositionSelected(count) }
            })
        }
    }

    companion object {
        private val DAILY_COUNTS = intArrayOf(5, 10, 15, 20, 30, 50)
    }
}
