package com.renrazo.dravovik.data

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.renrazo.dravovik.entities.learning_data.DurationGraphPointEntity
import com.renrazo.dravovik.studyplan.R

/**
 * The bubble over the chosen point of the study time chart: the point's study time in minutes
 * (durations are in seconds), centred above the point.
 */
class LearningDataMarkerView(context: Context?, private val list: ArrayList<DurationGraphPointEntity>) :
    MarkerView(context, R.layout.learning_data_marker_view) {

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val index = e?.x?.toInt() ?: -1
        val duration = if (index in list.indices) list[index].duration else 0L
        findViewById<TextView>(R.id.tvMarker)?.text = context.getString(R.string.learning_data_marker_minutes, duration / 60)
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -height.toFloat())
}
