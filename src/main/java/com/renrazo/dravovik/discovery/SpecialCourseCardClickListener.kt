/*
 * On tap, opens the CourseCell's schema, using the card view's context to launch it.
 */
package com.renrazo.dravovik.discovery

import android.view.View

import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.entities.CourseCell

class SpecialCourseCardClickListener(
        val entity: CourseCell,
        private val specialCourseCardView: SpecialCourseCardView
) : View.OnClickListener{
    override fun onClick(v: View?) {
        SchemaHandler.openSchema(specialCourseCardView.context, entity.schema)
    }
}
