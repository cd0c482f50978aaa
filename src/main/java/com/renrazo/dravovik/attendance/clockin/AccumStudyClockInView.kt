package com.renrazo.dravovik.attendance.clockin

import android.content.Context
import android.widget.TextView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.ClockInEntity

/**
 * The popup for an accumulated study achievement: its achievement line and the line under it.
 */
class AccumStudyClockInView(context: Context) : BaseClockInView(context) {

    override var clockKey: String = "accum_study"

    override fun buildItems(clockInEntity: ClockInEntity) = emptyArray<com.renrazo.dravovik.attendance.clockin.utils.ClockInItem>()

    override fun bindEntity(data: ClockInEntity) {
        super.bindEntity(data)
        findViewById<TextView>(R.id.gq)?.text = data.achieveDesc
        findViewById<TextView>(R.id.gp)?.text = data.subDesc
    }
}
