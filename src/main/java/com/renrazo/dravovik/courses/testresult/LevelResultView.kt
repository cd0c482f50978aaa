package com.renrazo.dravovik.courses.testresult

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.model.nano.FooterBanner
import com.renrazo.dravovik.model.nano.PopUpContent
import com.renrazo.dravovik.model.nano.RespOfLevelQuestionResult

/** The level result page as its presenter talks to it. */
interface LevelResultView : MvpView {
    /** the levels and the user's level ([isSuccess]), or why they could not be loaded */
    fun showLevelResult(isSuccess: Boolean, data: RespOfLevelQuestionResult?, errorMsg: String?)

    /** the banner under the lessons, or null for none */
    fun showFooterBanner(c: FooterBanner?)

    /** a notice to show over the page, or null for none */
    fun showPopUp(content: PopUpContent?)
}
