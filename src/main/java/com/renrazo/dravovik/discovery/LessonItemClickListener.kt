/*
 * Handles a tap on one lesson row. It logs a click with the row's tracking id, then asks
 * LessonRouter to open the lesson at index, passing the series' whole lesson list along with it.
 */
package com.renrazo.dravovik.discovery

import android.view.View

import com.bytedance.article.common.impression.ImpressionTarget
import com.renrazo.base.impression.ImpressionLogger
import com.renrazo.impression.ImpressionManager
import com.renrazo.dravovik.entities.LessonItem
import com.renrazo.dravovik.entities.LessonSeriesEntity

class LessonItemClickListener(
        private val item: LessonItem,
        private val index:Int,
        private val seriesView: LessonSeriesView,
        private val series: LessonSeriesEntity,
        private val impressionManager: ImpressionManager?,
        private val impressionTarget:ImpressionTarget?
) : View.OnClickListener{
    override fun onClick(v: View?) {
        ImpressionLogger.logClick(item.trackingId?:"")
        seriesView.context.let{
            // index must lie within series.lessons. If that list is null, both the list and the
            // lesson arrive as null.
            LessonRouter.instance.openLesson(it,series.lessons, series.lessons?.get(index))
        }
    }
}
