package com.renrazo.dravovik.courses.detailnew

import com.bytedance.frameworks.base.mvp.MvpView

/**
 * The grade screen as LessonGradePresenter sees it: told once the grade is taken.
 */
interface LessonGradeView : MvpView {
    fun onGradeSubmitted()
}
