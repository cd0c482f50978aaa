package com.renrazo.dravovik.courses.detailnew

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.model.nano.LessonStateResponse

/**
 * A lesson page's detail fragment as its presenter (LessonDetailPresenter) sees it: the lesson the
 * page loaded, then the lesson's study state (null when it could not be had) with the callbackId
 * the request was made for (LessonDetailPresenter.pageCallbackId or headerCallbackId).
 */
interface LessonStateListener : MvpView {
    fun onLessonLoaded(lessonDetailEntity: LessonDetailEntity?)

    fun onLessonStateResponse(response: LessonStateResponse?, callbackId: Int)
}
