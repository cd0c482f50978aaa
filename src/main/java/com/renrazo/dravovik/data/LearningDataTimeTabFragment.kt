/*
 * Shows a line chart of duration values, or an empty screen with a button when there is nothing to
 * plot. The choice depends on the graph points passed in the fragment arguments. getLayoutId and
 * initData both read the same lazily loaded list, so one null-or-empty test decides both the
 * inflated layout and the views looked up later. With data, drawChart places each point at its
 * list index, labels the x axis with the points' dates, and marks the last point as selected. A
 * selection listener then moves the highlighted icon between points, tracking the current one in
 * selectedEntry.
 */
package com.renrazo.dravovik.data

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.renrazo.base.SchemaHandler
import com.renrazo.base.common.BaseFragment
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.dravovik.commonlib.kt.getDrawableFromRes
import com.renrazo.dravovik.entities.learning_data.DurationGraphPointEntity
import com.renrazo.dravovik.learning_data.LearningDataLineChart
import com.renrazo.dravovik.studyplan.R
import kotlin.math.roundToInt

class LearningDataTimeTabFragment : BaseFragment<LearningDataPresenter>() {
    // Entry whose point is currently drawn with the "selected" icon
    private var selectedEntry: Entry? = null

    /**
     * Read from the arguments once, on first access, and cached by lazy. getLayoutId, initData and
     * drawChart therefore all see the same list object. It is null when there are no arguments or
     * the key is absent.
     */
    private val list: ArrayList<DurationGraphPointEntity>? by lazy {
        val bundle: Bundle? = arguments
        if (bundle != null) bundle.getParcelableArrayList<DurationGraphPointEntity>("learning_data_time") else null
    }

    /**
     * Falls back to an empty string when there are no arguments or no text under this key, so
     * tvContent is never given null.
     */
    private val content: String by lazy {
        arguments?.getString("learning_data_time_content") ?: ""
    }

    public override fun createPresenter(context: Context?): LearningDataPresenter {
        return LearningDataPresenter(context)
    }

    public override fun getLayoutId(): Int {
        val points: ArrayList<DurationGraphPointEntity>? = this.list
        // A null or empty list selects the empty layout. initData repeats this exact test,
        // so the views it looks up match the layout that was inflated.
        return if (points != null && !points.isEmpty()) R.layout.learning_data_time_has_data else R.layout.learning_data_time_empty
    }

    /**
     * This uses requireView, which throws IllegalStateException when the fragment has no view, so
     * it can only run once the layout from getLayoutId has been inflated.
     */
    public override fun initData() {
        val points: ArrayList<DurationGraphPointEntity>? = this.list
        if (points != null && !points.isEmpty()) {
            // Reading the lazy property again returns the same cached list already tested above,
            // so drawChart always receives a non-empty list.
            this.list?.let { drawChart(it) }
            val textView: TextView = this.requireView().findViewById(R.id.tvContent) as TextView
            textView.setText(this.content)
        } else {
            this.setupGoStudyButton()
        }
    }

    /**
     * This branch only runs with the empty layout, which is the one expected to contain
     * btnGoStudy.
     */
    private fun setupGoStudyButton() {
        (this.requireView().findViewById(R.id.btnGoStudy) as ShapeButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val context: Context? = this@LearningDataTimeTabFragment.getContext()
                SchemaHandler.openSchema(context, "ollocal://main?tab_name=study_plan")
            }
        })
    }

    /**
     * Each point becomes one Entry: x is its position in the list and y is its duration converted
     * to Float.
     */
    private fun drawChart(list: ArrayList<DurationGraphPointEntity>) {
        val values: ArrayList<Entry> = ArrayList()
        val size: Int = list.size

        for (i in 0 until size) {
            // Example with three points: entries sit at x = 0, 1 and 2. Only x = 2, the last
            // index, gets the selected icon, and the others get the plain point icon.
            values.add(Entry(i.toFloat(), list.get(i).getDuration().toFloat(), getDrawableFromRes(if (i == list.size - 1) R.drawable.learning_data_chart_point_bg_select else R.drawable.learning_data_chart_point_bg)))
        }

        val set1: LineDataSet = LineDataSet(values, "")
        set1.c(Color.parseColor("#0ccc8c"))
        set1.b(1.5f)
        set1.c(false)
        set1.b(true)
        set1.a(false)
        set1.d(true)
        set1.f(false)
        set1.e(false)
        set1.a(getDrawableFromRes(R.drawable.learning_data_chart_fill_color))
        val lineData: LineData = LineData(set1)
        // The chart view is fetched again with findViewById each time below. Every lookup uses the
        // same id, so all the calls configure this one chart.
        val lineChart: LearningDataLineChart = this.requireView().findViewById(R.id.chart) as LearningDataLineChart
        val xAxis: XAxis = lineChart.getXAxis()
        xAxis.a(XAxis.XAxisPosition.BOTTOM)
        xAxis.u = 0.0f
        xAxis.t = (list.size - 1).toFloat()
        // The formatter holds the same list the entries were built from, so an x position maps
        // back to the date of the point plotted there.
        xAxis.a(DateAxisFormatter(list))
        xAxis.a(false)
        xAxis.b(Color.parseColor("#331f14"))
        xAxis.d(10.0f)
        xAxis.a(1.0f)
        xAxis.d(false)
        xAxis.b(false)
        // Both axes come from the same chart as the x axis above.
        val left: YAxis = (this.requireView().findViewById(R.id.chart) as LearningDataLineChart).getAxisLeft()
        val right: YAxis = (this.requireView().findViewById(R.id.chart) as LearningDataLineChart).getAxisRight()
        right.c(false)
        left.c(true)
        left.b(false)
        left.e(30.0f)
        left.a(false)
        // Every value on the left axis is formatted as an empty string, so its labels show no
        // text.
        left.a(EmptyAxisFormatter())
        val description: Description = Description()
        description.c(false)
        (this.requireView().findViewById(R.id.chart) as LearningDataLineChart).setDescription(description)
        (this.requireView().findViewById(R.id.chart) as LearningDataLineChart).getLegend().c(false)
        (this.requireView().findViewById(R.id.chart) as LearningDataLineChart).setMarker(
            LearningDataMarkerView(
                this.getContext(),
                list
            )
        )
        (this.requireView().findViewById(R.id.chart) as LearningDataLineChart).setExtraLeftOffset(45.0f)
        (this.requireView().findViewById(R.id.chart) as LearningDataLineChart).setExtraRightOffset(55.0f)
        (this.requireView().findViewById(R.id.chart) as LearningDataLineChart).setExtraTopOffset(50.0f)
        (this.requireView().findViewById(R.id.chart) as LearningDataLineChart).setScaleEnabled(false)
        (this.requireView().findViewById(R.id.chart) as LearningDataLineChart).setData(lineData)
        (this.requireView().findViewById(R.id.chart) as LearningDataLineChart).b(4.0f, 4.0f)
        // Dashed guide lines at the middle, bottom and top of the left axis
        val limitLine: LimitLine = LimitLine(left.t / 2, "")
        limitLine.a(Color.parseColor("#e3e3e3"))
        limitLine.a(10.0f, 5.0f, 0.0f)
        limitLine.a(0.5f)
        left.a(limitLine)
        val limitLine2: LimitLine = LimitLine(0.0f, "")
        limitLine2.a(Color.parseColor("#e3e3e3"))
        limitLine2.a(10.0f, 5.0f, 0.0f)
        limitLine2.a(0.5f)
        left.a(limitLine2)
        val limitLine3: LimitLine = LimitLine(left.t, "")
        limitLine3.a(Color.parseColor("#e3e3e3"))
        limitLine3.a(10.0f, 5.0f, 0.0f)
        limitLine3.a(0.5f)
        left.a(limitLine3)
        (this.requireView().findViewById(R.id.chart) as LearningDataLineChart).a(lineData.h())
        (this.requireView().findViewById(R.id.chart) as LearningDataLineChart).a(lineData.h(), 0)
        // Starts the selection at the last entry, which matches the icon given to it in the loop.
        // values has at least one element here because the list is non-empty.
        this.selectedEntry = values.get(values.size - 1)
        (this.requireView().findViewById(R.id.chart) as LearningDataLineChart).setOnChartValueSelectedListener(object : OnChartValueSelectedListener {

            // Only the icon is reset here; selectedEntry keeps the old entry, and the next
            // selection resets that same entry's icon again.
            override fun onNothingSelected() {
                val entry: Entry? = selectedEntry
                if (entry != null) {
                    entry.setIcon(getDrawableFromRes(R.drawable.learning_data_chart_point_bg))
                }
            }

            // The previous entry's icon is restored before the new one is marked, so at most one
            // point shows the selected icon. If entry is null, no point is marked and
            // selectedEntry becomes null.
            override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
                val previousEntry: Entry? = selectedEntry
                if (previousEntry != null) {
                    previousEntry.setIcon(getDrawableFromRes(R.drawable.learning_data_chart_point_bg))
                }

                if (entry != null) {
                    entry.setIcon(getDrawableFromRes(R.drawable.learning_data_chart_point_bg_select))
                }

                selectedEntry = entry
            }
        })
    }

    public override fun initViews(view: View?, savedInstanceState: Bundle?) {
    }

    public override fun bindViews(view: View?) {
    }

    /**
     * Returns an empty label for any value.
     */
    class EmptyAxisFormatter : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            return ""
        }
    }

    /**
     * Turns x-axis positions into the date strings of the graph points.
     */
    class DateAxisFormatter(list: ArrayList<DurationGraphPointEntity>) : ValueFormatter() {
        private final val list: ArrayList<DurationGraphPointEntity>

        init {
            this.list = list
        }

        override fun getFormattedValue(value: Float): String {
            // Positions that round to no index in the list get an empty label instead of a date.
            val index: Int = value.roundToInt()
            // roundToInt rounds to the nearest index, with halves going up. With three points, 1.4
            // gives index 1 and that point's date, while 1.5 gives 2. A value of -0.6 gives -1,
            // and 3.2 gives 3; both fall outside 0..2 and so get "".
            return if (index >= 0 && index < this.list.size) this.list.get(index).getDate() else ""
        }
    }
}
