package com.renrazo.masterclass.lessondetail

import com.renrazo.base.network.ApiFactory
import com.renrazo.masterclass.lessondetail.living.MasterClassLivingViewModel

/** Loads a master class lesson's detail (the page's course_id and lesson_id) into its view model. */
object LessonDetailHelper {

    @JvmStatic
    fun load(viewModel: MasterClassLivingViewModel) {
        viewModel.load(viewModel.lessonDetailData, ApiFactory.getEzClientApi().masterClassGetLessonDetail(
            viewModel.getExtraString("course_id"), viewModel.getExtraString("lesson_id")))
    }
}
