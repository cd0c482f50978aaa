package com.renrazo.masterclass.lessondetail.living

import com.renrazo.base.arch.ArchViewModel
import com.renrazo.base.arch.RequestLiveData
import com.renrazo.dravovik.model.nano.RespOfMasterClassGetLessonDetail

/** The live lesson page's model: the lesson's detail, whose live lesson carries the page's url. */
class MasterClassLivingViewModel : ArchViewModel() {

    val lessonDetailData = RequestLiveData<RespOfMasterClassGetLessonDetail>()
}
