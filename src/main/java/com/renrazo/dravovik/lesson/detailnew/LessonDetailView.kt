package com.renrazo.dravovik.lesson.detailnew

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.model.nano.LessonStateResponse

/** What a lesson page's fragment is to its presenter: told when its data changed and when the lesson's study state came (code 0) or failed (1). */
interface LessonDetailView : MvpView {
    fun onDataUpdated()

    fun onLessonStateLoaded(response: LessonStateResponse?, code: Int)
}
