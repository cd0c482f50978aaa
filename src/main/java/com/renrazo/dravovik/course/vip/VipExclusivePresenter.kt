/*
 * onCreate reads the starting tab from the extras. onStart loads the header until an answer with
 * data reaches an attached view, then hands the view a VipInfo built from that answer.
 */
package com.renrazo.dravovik.course.vip

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.router.i
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.CourseEntity
import com.renrazo.dravovik.model.nano.RespOfVipExclusiveLesson
import com.renrazo.network.NetRequestProxy

/**
 * Loads the VIP exclusive page's header once the page starts: the first page of vipExclusiveLesson
 * carries the course and the VIP expiry. The tab first shown is the link's sub_tab_id (0 classic,
 * 1 lite, 2 video).
 */
class VipExclusivePresenter(context: Context?) : AbsMvpPresenter<VipExclusiveView>(context) {

    private var defaultTabIndex = 0
    private var loaded = false

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        // Text that is not a number gives 0, and a number outside 0..2 also falls back to 0. So
        // "2" opens the third tab, and "7" or "x" open the first.
        val tab = i.a(extras).a("sub_tab_id", "0").toIntOrNull() ?: 0
        defaultTabIndex = if (tab in 0..2) tab else 0
    }

    fun getDefaultTabIndex(): Int = defaultTabIndex

    override fun onStart() {
        super.onStart()
        if (!loaded) {
            loadVipInfo()
        }
    }

    fun loadVipInfo() {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().vipExclusiveLesson(0, 0L, 20), object : Callback<RespOfVipExclusiveLesson> {
            override fun onResponse(call: Call<RespOfVipExclusiveLesson>, response: SsResponse<RespOfVipExclusiveLesson>) {
                val data = response.body()?.data
                // loaded stays false here, so the next start tries again.
                if (!hasMvpView() || data == null) {
                    return
                }
                // Once set, later starts do not reload; loadVipInfo can still be called directly.
                loaded = true
                val course = data.course?.let {
                    CourseEntity().apply {
                        courseId = it.courseId
                        name = it.title
                        title = it.title
                        description = it.summary
                        imageUrl = it.coverUrl
                        coverUrl = it.coverUrl
                        lessonNum = it.lessonNum
                        schema = it.schema
                    }
                }
                // Null when the answer has no expiry text. The expiry time is passed either way.
                val expireText = if (data.hasVipExpireText()) data.vipExpireText else null
                // A missing or empty lesson list makes downloadHidden true in the VipInfo.
                val noLessons = data.lessonList == null || data.lessonList.isEmpty()
                mvpView.onVipInfoLoaded(VipInfo(course, expireText, data.vipExpireTime, noLessons))
            }

            override fun onFailure(call: Call<RespOfVipExclusiveLesson>, t: Throwable) {
                // The header stays empty; the tabs show the failure with a retry.
            }
        })
    }
}
