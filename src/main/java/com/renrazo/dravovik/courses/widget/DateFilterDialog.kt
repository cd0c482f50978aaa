/*
 * Shows a bottom dialog for picking one month from 2012 (starting at March) up to the current
 * month. populateDefaults must run before showing, because it fills the label lists, loads both
 * pickers and selects the current year and month. The picker listeners keep selectedYear and
 * selectedMonth in step and swap the month list when the year changes. Confirm sends a month range
 * in seconds to CourseNormalView.onDateRangeSelected, select-all sends no range, and both log a
 * click and then dismiss.
 */
package com.renrazo.dravovik.courses.widget

import android.app.Dialog
import android.content.Context
import android.text.format.Time
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renrazo.common.widget.picker.NumberPickerView
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.normal.CourseNormalView
import com.ss.android.article.base.utils.TouchDelegateHelper
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar

/**
 * 日期筛选弹窗
 */
class DateFilterDialog: Dialog {

    private var yearPicker: NumberPickerView? = null

    private var monthPicker: NumberPickerView? = null

    private var selectAllButton: ShapeButton? = null

    private var confirmButton: ShapeButton? = null

    private var closeButton: ImageView? = null

    /**
     * Set by captureCurrentDate with the month counted from 1. It bounds the year range and the
     * current year's month list.
     */
    private var currentYear: Int = 0

    private var currentMonth: Int = 0

    private var years = mutableListOf<String>()

    private var allMonths = mutableListOf<String>()

    private var monthsFromMarch = mutableListOf<String>()

    private var monthsToCurrent = mutableListOf<String>()

    /**
     * The selected calendar year and month, counted from 1. They stay -1 until populateDefaults or
     * a picker change sets them.
     */
    private var selectedYear:Int = -1

    private var selectedMonth:Int = -1

    private val listener:CourseNormalView

    /**
     * The content view must exist before bindViews, because findViewById searches it.
     */
    constructor(context: Context, listener: CourseNormalView): super(context, R.style.h) {
        this.listener = listener
        setContentView(R.layout.n3)
        setCanceledOnTouchOutside(true)
        configureWindow()
        bindViews()
        setupListeners()
    }

    private fun configureWindow() {
        val window = window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.BOTTOM)
    }

    private fun bindViews() {
        yearPicker = findViewById(R.id.c11)
        monthPicker = findViewById(R.id.ap9)
        selectAllButton = findViewById(R.id.my)
        confirmButton = findViewById(R.id.ap3)
        closeButton = findViewById(R.id.wi)

        // Picker values are indices into the displayed lists, so index 0 stands for 2012.
        yearPicker?.setOnValueChangedListener(object : NumberPickerView.OnValueChangedListener{
            override fun onValueChanged(
                picker: NumberPickerView?,
                oldVal: Int,
                newVal: Int
            ) {
                updateMonths(newVal)
            }

        })


        monthPicker?.setOnValueChangedListener(object : NumberPickerView.OnValueChangedListener{
            override fun onValueChanged(
                picker: NumberPickerView?,
                oldVal: Int,
                newVal: Int
            ) {
                updateMonthIndex(newVal)
            }

        })

    }

    /**
     * The year is found by adding the index to 2012. currentYear is tested first, so if it were
     * 2012 the list would end at currentMonth. selectedMonth is reset to the first month of the
     * new list: 3 for 2012, otherwise 1.
     */
    private fun updateMonths(yearIndex:Int) {
        val year = yearIndex + 2012
        this.selectedYear = year
        val months = when (year) {
            currentYear -> monthsToCurrent
            2012 -> monthsFromMarch
            else -> allMonths
        }
        monthPicker?.updateDisplayedValues(months.toTypedArray())

        selectedMonth = when (year) {
            currentYear -> 1
            2012 -> 3
            else -> 1
        }

    }

    /**
     * The 2012 list starts at 3月, so index 0 means month 3 there. Every other list starts at 1月.
     */
    private fun updateMonthIndex(monthIndex: Int) {
        selectedMonth = when (selectedYear) {
            2012 -> monthIndex + 3
            else -> monthIndex + 1
        }
    }

    private fun setupListeners() {
        selectAllButton?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Passes zero timestamps with year and month -1 instead of a range.
                listener.onDateRangeSelected(0, 0, -1, -1)
                logClickEvent("select_all")
                dismiss()
            }
        })



        confirmButton?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dispatchDateRange(selectedYear, selectedMonth)
                logClickEvent("confirm")
                dismiss()
            }

        })

        // 设置关闭按钮的触摸代理
        TouchDelegateHelper.getInstance(closeButton).delegate(toPxF(10))

        closeButton?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }

        })
    }


    /**
     * The lists are cleared first so repeated calls don't duplicate entries. Example: with
     * currentMonth 5, the current year's list holds 1月 to 5月 and the years list holds currentYear
     * - 2011 labels. The pickers then land on the last year and index 4.
     */
    fun populateDefaults() {
        captureCurrentDate()
        years.clear()
        allMonths.clear()
        monthsFromMarch.clear()
        monthsToCurrent.clear()

        for (year in 2012..currentYear) {
            years.add("${year}年")
        }

        for (i in 1..12) {
            allMonths.add("${i}月")
        }

        for (i in 3..12) {
            monthsFromMarch.add("${i}月")
        }

        for (i in 1..currentMonth) {
            monthsToCurrent.add("${i}月")
        }

        yearPicker?.updateDisplayedValues(years.toTypedArray())
        monthPicker?.updateDisplayedValues(monthsToCurrent.toTypedArray())

        yearPicker?.setValue(yearPicker?.getMaxValue()?:0)
        selectCurrentYear()
        selectCurrentMonth()
    }

    /**
     * Time.month counts from 0, hence the + 1.
     */
    private fun captureCurrentDate() {
        val time = Time("GMT+8").apply { setToNow() }
        currentYear = time.year
        currentMonth = time.month + 1
    }

    /**
     * Sets selectedYear directly instead of going through updateMonths, so the loaded month list
     * stays and selectedMonth is not reset.
     */
    private fun selectCurrentYear() {
        yearPicker?.let {
            it.setValue(it.getMaxValue())
            selectedYear = currentYear
        }
    }

    /**
     * In the current year's list the index is month - 1. If that index is outside the picker's
     * range, nothing changes.
     */
    private fun selectCurrentMonth() {
        val index = currentMonth - 1
        monthPicker?.apply {
            val min = minValue
            val max = maxValue
            if (index in min..max) {
                value = index
                selectedMonth = currentMonth
            }
        }
    }

    /**
     * The range runs from day 1 at 00:00:00.000 to the last day at 23:59:59.999 in the Calendar's
     * default time zone. Both ends are divided down to whole seconds. endTime sets day 1 before
     * changing the year and month, so a current day such as 31 can't roll into the next month.
     * getActualMaximum then gives 29 for month 2 of a leap year.
     */
    private fun dispatchDateRange(year: Int, month: Int) {
        val startTime = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val endTime = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        listener.onDateRangeSelected(startTime.timeInMillis / 1000, endTime.timeInMillis / 1000, selectedYear, selectedMonth)
    }

    /**
     * A JSONException is dropped so the button still dismisses the dialog.
     */
    private fun logClickEvent(content:String) {
        try {
            AppLogNewUtils.onEventV3("click_button", JSONObject().apply {
                put("cell_name", "date_filter_widget")
                put("page_name", "channel_fm")
                put("content", content)
            })
        } catch (ignored: JSONException) { }
    }

    companion object {

    }

}
