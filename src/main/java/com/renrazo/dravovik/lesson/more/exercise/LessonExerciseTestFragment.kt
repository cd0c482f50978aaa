/*
 * A web fragment that uses one LessonExerciseTestPresenter both as its page parameters and,
 * through a cast, as its MVP presenter. It adds no behavior beyond the base web fragment.
 */
package com.renrazo.dravovik.lesson.more.exercise

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.web.CommonWebFragment
import com.renrazo.base.web.WebPageParams

@RouteFragment
class LessonExerciseTestFragment : CommonWebFragment() {
    override fun createPresenter(context: Context?): MvpPresenter<*> {
        val presenter = createParams(context)
        return presenter as MvpPresenter<*>
    }

    override fun createParams(context: Context?): WebPageParams {
        return LessonExerciseTestPresenter(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
