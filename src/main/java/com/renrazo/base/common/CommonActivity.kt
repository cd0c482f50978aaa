/*
 * Hosts many in-app pages, those listed in its route annotation, and hands page-specific behaviour
 * to a CommonPresenter. The presenter comes from createPresenter. Back handling, forced finishing
 * and the page tag all read from that same presenter, cast to CommonPresenter. Back presses go to
 * the presenter first and reach the default handling only when the presenter does not consume
 * them.
 */
package com.renrazo.base.common

import android.content.Context
import com.bytedance.router.annotation.RouteUri
import com.renrazo.base.arch.CommonPresenter
import com.renrazo.base.arch.OlBaseActivity
import com.renrazo.base.R

/**
 * Common Activity
 */
@RouteUri(
    "//wordbook", "//note/list", "//my/teacher", "//my/message", "//my/activation_code",
    "//comment/list", "//search", "//level/test", "//profile/setting", "//webview",
    "//purchase", "//account/areacode", "//aboutus", "//comment/replies", "//camp/center",
    "//my/coupon", "//camp/apply", "//camp/info", "//attendance/detail", "//study_plan/setting",
    "//study_plan/choose", "//study_plan/intro", "//account_relative",  // 账号关联页
    "//theme_course",  // 专题页
    "//exercise/test", "//exercise/result", "//study/remind",
    "//study_plan/lesson_label",
    "//challenge/sign_up", "//challenge/success", "//my/mission", "//test/report",
    "//video_guide/level_test", "//video_guide/camp", "//my/bind_phone",
    "//lesson/detail_spoken_training_result",  // 跟读训练结果页
    "//lesson/detail_spoken_training",  // 跟读训练课程列表
    "//review/words", "//review/comprehension", "//review/result", "//review/list", "//day2review/info",
    "//camp/miniprogram", "//dictionary_explain/order", "//dictionary/detail",
    "//dictionary/detail_second", "//account/conflict_second", "//study_plan/setting_topic",
    "//study_plan/setting_v2", "//learning_data/detail", "//test/advanced_test", "//level_entry",
    "//test/advanced_report", "//nickname/setting", "//guide/level_test", "//guide/camp",
    "//account/conflict_first"
)
open class CommonActivity : OlBaseActivity() {

    override fun createPresenter(context: Context): CommonPresenter {
        return CommonPresenter(context)
    }

    override fun getContentViewLayoutId(): Int = R.layout.common_activity

    override fun onBackPressed() {

        // A true result means the presenter handled the press, so the default handling is skipped
        // and the activity stays open.
        if ((getPresenter() as CommonPresenter).handleBackPressed()) {
            return
        }

        // Reached only when the presenter left the press unhandled, so the activity's normal back
        // behaviour applies.
        super.onBackPressed()
    }


    override fun forceFinish(): Boolean {
        // The route host's presenter finishes the video dialogue page outright (as base.arch.CommonActivity).
        return (getPresenter() as CommonPresenter).isVideoDialogue
    }

    /**
     * The tag is the presenter's schemaUri and may be null, for example before the presenter has
     * one set.
     */
    fun getPageTag(): String? {
        return (getPresenter() as CommonPresenter).schemaUri
    }

}
