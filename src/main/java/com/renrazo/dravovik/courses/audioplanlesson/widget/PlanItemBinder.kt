package com.renrazo.dravovik.courses.audioplanlesson.widget

import android.view.View
import android.widget.TextView
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.AudioPlanItem

/**
 * Binds one row of the audio plan: its title and its button text, and opens the row's link (the
 * card's schema, or the lesson's page) on a tap.
 */
open class PlanItemBinder {
    private var itemView: View? = null
    private var titleView: TextView? = null
    private var buttonView: TextView? = null

    fun bindView(view: View) {
        itemView = view
        titleView = view.findViewById(R.id.plan_item_title)
        buttonView = view.findViewById(R.id.plan_item_button)
    }

    fun bind(item: AudioPlanItem?, position: Int) {
        val normal = item?.normalCard
        val lesson = item?.lessonCard
        titleView?.text = normal?.title ?: item?.dayReviewCard?.content ?: ""
        buttonView?.text = lesson?.buttonText ?: normal?.buttonText ?: ""
        val schema = when {
            !normal?.schema.isNullOrEmpty() -> normal?.schema
            !item?.dayReviewCard?.schema.isNullOrEmpty() -> item?.dayReviewCard?.schema
            lesson != null -> "//lesson/detail?lesson_id=" + lesson.lessonId
            else -> null
        }
        itemView?.setOnClickListener { v ->
            if (!schema.isNullOrEmpty()) SchemaHandler.openSchema(v.context, schema)
        }
    }
}

/** A lesson row of the audio plan. */
class LessonItemBinder : PlanItemBinder()

/** A review row of the audio plan. */
class DayReviewBinder : PlanItemBinder()
