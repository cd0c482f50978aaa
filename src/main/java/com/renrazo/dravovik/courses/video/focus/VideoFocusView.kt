/*
 * Callbacks the presenter uses to show converted focus entities or a load failure.
 */
package com.renrazo.dravovik.courses.video.focus

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.entities.LessonFocusEntity

interface VideoFocusView : MvpView {

    fun showLoadError()

    fun showFocusList(focusList: List<LessonFocusEntity>)
}
