/*
 * The screen a LessonLabelPresenter drives: loading, the label info, the two error states and the
 * submit result.
 */
package com.renrazo.dravovik.studyplan.label

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.model.nano.LessonLabelInfoResponse

interface LessonLabelView : MvpView {
    fun showLoading()
    fun showLessonInfo(response: LessonLabelInfoResponse?)
    fun showNetworkError()
    fun showLoadError()
    fun onSubmitSuccess()
    fun hideLottie()
}
