/*
 * Wraps one LessonEvaluateView in a padded frame with a fixed background colour and passes lesson
 * state updates straight through to it.
 */
package com.renrazo.dravovik.courses.detailnew.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.LessonStateResponse

class WrapLessonEvaluateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var evaluateView: LessonEvaluateView? = null

    init {
        val horMargin = 20.toPx()
        // Left, top and right get the same 20-unit padding converted with toPx, while the bottom
        // keeps whatever padding the frame already had.
        setPadding(horMargin, horMargin, horMargin, paddingBottom)
        setBackgroundColor(resources.getColor(R.color.pr))
        evaluateView = LessonEvaluateView(context)
        addView(evaluateView)

    }

    fun updateLessonState(lessonId: String, lessonState: LessonStateResponse?, levelName: String) {
        evaluateView?.setLessonInfo(lessonId, lessonState, levelName)
    }

}
