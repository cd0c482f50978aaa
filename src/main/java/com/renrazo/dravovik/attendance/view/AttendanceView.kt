package com.renrazo.dravovik.attendance.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.attendance.DayChangeEvent
import com.renrazo.dravovik.entities.AttendanceRecord
import com.ss.android.messagebus.BusProvider
import org.joda.time.LocalDate

/**
 * The clock-in calendar: a month of days, Monday first, with the days that have a study record
 * marked (activated). The arrows change the month and tell the listener; a tap on a day selects it
 * and posts a DayChangeEvent with the day's record. The clock-in animation and the loading image
 * are this view's children.
 */
class AttendanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnMonthChangeListener {
        fun onMonthChanged(date: LocalDate)
    }

    /** The tab this calendar belongs to; DayChangeEvents carry it. */
    var mSelectTab = 0
    var selectDate: LocalDate = LocalDate.now()
        private set
    /** Today's cell in this view's coordinates, when the month shown holds today. */
    var todayRect: Rect? = null
        private set

    private var month: LocalDate = LocalDate.now().withDayOfMonth(1)
    private var records: Map<String, AttendanceRecord> = emptyMap()
    private var listener: OnMonthChangeListener? = null
    private val titleView: TextView
    private val grid: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.attendance_month_view, this, true)
        titleView = findViewById(R.id.attendance_month_title)
        grid = findViewById(R.id.attendance_month_grid)
        findViewById<TextView>(R.id.attendance_month_prev).setOnClickListener { changeMonth(month.minusMonths(1)) }
        findViewById<TextView>(R.id.attendance_month_next).setOnClickListener { changeMonth(month.plusMonths(1)) }
        render()
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener?) {
        this.listener = listener
    }

    fun setRecords(records: List<AttendanceRecord>?) {
        this.records = records.orEmpty().filter { it.date != null }.associateBy { it.date }
        render()
    }

    fun updateRecords(records: List<AttendanceRecord>?) = setRecords(records)

    /** Shows today's month with today selected. */
    fun showToday() {
        month = LocalDate.now().withDayOfMonth(1)
        select(LocalDate.now())
    }

    /** The days shown as clocked in (with a record of some study time). */
    fun getClockedInDays(): List<String> = records.values.filter { it.duration > 0 }.map { it.date }.sorted()

    private fun changeMonth(newMonth: LocalDate) {
        month = newMonth
        render()
        listener?.onMonthChanged(month)
    }

    private fun select(day: LocalDate) {
        selectDate = day
        render()
        val key = day.toString("yyyy-MM-dd")
        val record = records[key] ?: AttendanceRecord().also { it.date = key }
        BusProvider.post(DayChangeEvent(mSelectTab, record))
    }

    private fun render() {
        titleView.text = month.toString("yyyy-MM")
        grid.removeAllViews()
        todayRect = null
        val today = LocalDate.now()
        val daysInMonth = month.dayOfMonth().maximumValue
        var day = 1 - (month.dayOfWeek - 1)
        while (day <= daysInMonth) {
            val row = LinearLayout(context)
            for (column in 0 until 7) {
                val cell = TextView(context)
                cell.gravity = Gravity.CENTER
                cell.setPadding(0, 16, 0, 16)
                if (day in 1..daysInMonth) {
                    val date = month.withDayOfMonth(day)
                    val key = date.toString("yyyy-MM-dd")
                    cell.text = day.toString()
                    cell.isActivated = (records[key]?.duration ?: 0) > 0
                    cell.isSelected = date == selectDate
                    cell.setBackgroundResource(R.drawable.attendance_day_bg)
                    cell.setOnClickListener { select(date) }
                    if (date == today) {
                        cell.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                            val rect = Rect()
                            v.getDrawingRect(rect)
                            offsetDescendantRectToMyCoords(v, rect)
                            todayRect = rect
                        }
                    }
                }
                row.addView(cell, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                day++
            }
            grid.addView(row)
        }
    }
}
