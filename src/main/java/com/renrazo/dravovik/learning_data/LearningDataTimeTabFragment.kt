/*
 * Shows study durations against dates as a line chart, or a go-study button when there are no
 * points. The point list, read lazily from the arguments, picks the layout in getLayoutId and the
 * branch in bindData. setupChart turns each point into an Entry at its index, styles the data set,
 * axes and chart, and adds three dashed limit lines. It starts with the last point marked; a
 * selection listener then moves the marked icon to whichever entry is picked.
 */
package com.renrazo.dravovik.learning_data

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.renrazo.base.AppRouter
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.kt.getDrawable
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.learning_data.DurationGraphPointEntity
import kotlinx.android.synthetic.main.learning_data_time_empty.btnGoStudy
import kotlinx.android.synthetic.main.learning_data_time_has_data.chart
import kotlinx.android.synthetic.main.learning_data_time_has_data.tvContent
import kotlin.math.roundToInt

class LearningDataTimeTabFragment : BaseFragment<MvpPresenter<*>>() {
    
    /**
     * The entry currently drawn with the select icon; it is switched back to the plain icon when
     * another entry is picked.
     */
    private var selectedEntry: Entry? = null
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    override fun createPresenter(context: Context?): MvpPresenter<*>? =
        newPresenter(context)
    
    override fun onViewReady(root: View?) {
    }
    
    /**
     * A null list, from missing arguments or a missing key, counts as empty and gets the empty
     * layout.
     */
    override fun getLayoutId(): Int {
        if (list.isNullOrEmpty()) {
            return R.layout.learning_data_time_empty
        } else {
            return R.layout.learning_data_time_has_data
        }
    }
    
    protected open fun newPresenter(context: Context?): StudyPlanMakeView {
        return StudyPlanMakeView(context)
    }
    
    override fun initViews(root: View?, savedInstanceState: Bundle?) {
    }
    
    override fun bindData() {
        // Repeats the check from getLayoutId, so btnGoStudy is only looked up in the empty layout,
        // and chart and tvContent only in the has-data layout.
        if (list.isNullOrEmpty()) {
            setupGoStudyButton()
            return
        } else {
            // list!! cannot throw here because the branch above excluded null.
            setupChart(list!!)
        }
        tvContent.text = content
    }
    
    private fun setupGoStudyButton() {
        btnGoStudy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickAgent.onClick(v)
                AppRouter.openUrl(context, "ollocal://main?tab_name=study_plan")
            }
        });
    }
    
    private fun setupChart(list: ArrayList<DurationGraphPointEntity>) {
        
        // x is the list index and y the point's duration. Only the last point gets the select
        // drawable; with 7 points, that is the entry at x 6.
        val values = java.util.ArrayList<com.github.mikephil.charting.data.Entry>()
        run {
            var i = 0
            val size = list.size
            while (i < size) {
                val point = list[i]
                values.add(
                    com.github.mikephil.charting.data.Entry(
                        i.toFloat(), point.duration,
                        getDrawable(
                            if (i == list.size - 1) R.drawable.learning_data_chart_point_bg_select else R.drawable.learning_data_chart_point_bg
                        )
                    )
                )
                ++i
            }
        }
        val lineDataSet = com.github.mikephil.charting.data.LineDataSet(values as List<com.github.mikephil.charting.data.Entry>, "")
        
        lineDataSet.c(android.graphics.Color.parseColor("#0ccc8c"))
        lineDataSet.b(1.5f)
        lineDataSet.c(false)
        lineDataSet.b(true)
        lineDataSet.a(false)
        lineDataSet.d(true)
        lineDataSet.f(false)
        lineDataSet.e(false)
        lineDataSet.setFillDrawable(getDrawable(R.drawable.learning_data_chart_fill_color))
        val lineData = com.github.mikephil.charting.data.LineData(lineDataSet)
        
        //**************** 设置坐标轴
        val xAxis: XAxis = chart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // u gets 0 and t gets the last index, the same span as the entry x values. Because
        // 1.toFloat() binds first, list.size - 1.toFloat() is an Int minus a Float, giving 6f for
        // 7 points.
        xAxis.u = 0f
        xAxis.t = list.size - 1.toFloat()
        xAxis.setValueFormatter(DateAxisFormatter(list))
        xAxis.a(false)
        
        xAxis.b(Color.parseColor("#331f14"))
        xAxis.d(10f)
        xAxis.a(1f)
        xAxis.d(false)
        xAxis.b(false)
        
        val leftAxis: YAxis = chart.axisLeft
        val rightAxis: YAxis = chart.axisRight
        rightAxis.c(false)
        
        leftAxis.c(true)
        leftAxis.b(false)
        leftAxis.e(30f)
        leftAxis.a(false)
        leftAxis.setValueFormatter(EmptyAxisFormatter())
        
        //**************** 设置图表本身
        val chardDesc = Description()
        chardDesc.c(false)
        chart.description = chardDesc
        val legend: Legend = chart.legend
        legend.c(false)
        chart.marker = LearningDataMarkerView(context, list)
        
        chart.setExtraLeftOffset(45f)
        chart.setExtraRightOffset(55f)
        chart.setExtraTopOffset(50f)
        
        chart.setScaleEnabled(false)
        chart.data = lineData
        
        chart.b(4f, 4f)
        
        // Three grey lines sit at half of leftAxis.t, at zero and at leftAxis.t, each dashed 10
        // on, 5 off, with no phase. If leftAxis.t is 60, they fall at 30, 0 and 60.
        val limit1 = LimitLine(leftAxis.t / 2, "")
        limit1.a(Color.parseColor("#e3e3e3"))
        limit1.enableDashedLine(10f, 5f, 0f)
        limit1.a(0.5f)
        leftAxis.addLimitLine(limit1)
        
        
        val limit2 = LimitLine(0f, "")
        limit2.a(Color.parseColor("#e3e3e3"))
        limit2.enableDashedLine(10f, 5f, 0f)
        limit2.a(0.5f)
        leftAxis.addLimitLine(limit2)
        
        val limit3 = LimitLine(leftAxis.t, "")
        limit3.a(Color.parseColor("#e3e3e3"))
        limit3.enableDashedLine(10f, 5f, 0f)
        limit3.a(0.5f)
        leftAxis.addLimitLine(limit3)
        
        // Both calls take lineData.h(); the second also passes data set index 0, the only set in
        // lineData.
        chart.a(lineData.h())
        chart.a(lineData.h(), 0)
        
        // values is non-empty because bindData only calls this with a non-empty list. This is the
        // entry given the select drawable in the loop, so the first pick resets it.
        selectedEntry = values[values.size - 1]
        
        chart.setOnChartValueSelectedListener(object : com.github.mikephil.charting.listener.OnChartValueSelectedListener {
            override fun onNothingSelected() {
                selectedEntry?.icon = getDrawable(R.drawable.learning_data_chart_point_bg)
            }
            
            override fun onValueSelected(e: com.github.mikephil.charting.data.Entry?, highlight: com.github.mikephil.charting.highlight.Highlight?) {
                // The old icon is reset before the new one is set, so picking the same entry twice
                // leaves it marked.
                selectedEntry?.icon = getDrawable(R.drawable.learning_data_chart_point_bg)
                
                e?.icon = getDrawable(R.drawable.learning_data_chart_point_bg_select)
                selectedEntry = e
            }
        })
    }
    
    
    private class EmptyAxisFormatter : com.github.mikephil.charting.formatter.ValueFormatter() {
        override fun getFormattedValue(value: Float): String = ""
    }
    
    private class DateAxisFormatter(val values: ArrayList<DurationGraphPointEntity>) : com.github.mikephil.charting.formatter.ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Values that round to no index in the list get an empty label. Otherwise the rounded
            // value picks the date.
            val index = value.roundToInt()
            // With 5 points, 4.4 rounds to 4 and shows values[4].date, while -0.6 rounds to -1 and
            // 4.6 rounds to 5, and both of those give an empty label.
            return if (index >= 0 && index < values.size) values[index].date else ""
        }
    }
    
    /**
     * Read once and cached, so getLayoutId and bindData see the same list. It is null when there
     * are no arguments or no list under the key.
     */
    private val list by lazy {
        val bundle = arguments ?: return@lazy null
        bundle.getParcelableArrayList<DurationGraphPointEntity>("learning_data_time")
    }
    
    private val content by lazy {
        val bundle = arguments ?: return@lazy ""
        bundle.getString("learning_data_time_content") ?: ""
    }
}
