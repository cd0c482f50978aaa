/*
 * Presenter for the lesson grading screen. onCreate reads the tags, score, grade type, lesson id
 * and level name from the extras. submitGrade logs a click event and sends the grade, racing the
 * reply against a 500 ms timer on a WeakHandler. The submitted flag lets only the first of
 * onResponse, onFailure or the timer message act. Success shows a toast, posts LessonGradedEvent
 * and tells the view; only onResponse also posts StarsEvent.
 */
package com.renrazo.dravovik.courses.detailnew

import android.content.Context
import android.os.Bundle
import android.os.Message
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.event.MarkerEvent14
import com.renrazo.base.event.StarsEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.LessonStateResponse
import com.renrazo.dravovik.model.nano.ReqOfGradeLesson
import com.renrazo.dravovik.model.nano.RespOfGradeLesson
import com.renrazo.network.NetRequestProxy
import com.renrazo.network.NetworkUtils
import com.renrazo.common.toast.ToastUtils
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject

class LessonGradePresenter(context: Context) :
    AbsMvpPresenter<LessonGradeView>(context), WeakHandler.IHandler, Callback<RespOfGradeLesson> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 评价所有标签
     */
    var lessonState: LessonStateResponse? = null

    /**
     * 评价打分
     */
    var score: Int = 0

    /**
     * 评价类型
     */
    var gradeType: Int = 0

    /**
     * Set by whichever of onResponse, onFailure or handleMsg runs first for a submission, and
     * reset by submitGrade; any later callback returns without effect.
     */
    private var submitted = false
    var lessonId: String = ""

    var levelName: String = ""

    /**
     * Delivers the delayed what=1 message from submitGrade back to handleMsg.
     */
    private val handler = WeakHandler(this)

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(extras, savedInstanceState), this, changeQuickRedirect, false, 33700).isSupported) {
            return
        }
        super.onCreate(extras, savedInstanceState)

        // An empty array is skipped, and bytes that fail to parse leave lessonState null, so
        // readers must handle a missing tag list.
        extras?.getByteArray("evaluate_tags")?.let {
            if (it.isNotEmpty()) {
                try {
                    lessonState = LessonStateResponse.parseFrom(it)
                } catch (e: Exception) {
                    // Malformed tag data is ignored
                }
            }
        }

        // Missing extras or keys give 0 for the numbers and empty strings for the lesson id and
        // level name.
        score = extras?.getInt("evaluate_score", 0) ?: 0
        gradeType = extras?.getInt("evaluate_grade_type", 0) ?: 0
        lessonId = extras?.getString("lesson_id", "") ?: ""
        levelName = extras?.getString("level_name", "") ?: ""
    }

    fun submitGrade(lessonGrade: ReqOfGradeLesson) {
        if (PatchProxy.proxy(arrayOf(lessonGrade), this, changeQuickRedirect, false, 33703).isSupported) {
            return
        }
        val jo = JSONObject()
        jo.put("button_type", "lesson_grade_submit")
        jo.put("position", "lesson_detail")
        jo.put("level_name", levelName)
        // The click event is logged before the network check, so it is recorded even when nothing
        // is sent.
        jo.put("lesson_grade", lessonGrade.grade.toString())
        AppLogNewUtils.onEventV3("click_button", jo)

        submitted = false
        // When offline, a toast is shown and neither the timer nor the request starts, so none of
        // the result callbacks run.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.d)
            return
        }
        // Takes the success path if no response has arrived after 500 ms
        handler.sendMessageDelayed(handler.obtainMessage(1), 500)
        // Example: a reply at 300 ms wins, and the timer at 500 ms finds submitted set and does
        // nothing. A failure at 800 ms arrives after the timer has already reported success, so it
        // is dropped.
        val call = ApiFactory.getEzClientApi().gradeLesson(lessonGrade)
        NetRequestProxy.enqueue(call, this)
    }

    fun postRefreshEvent() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33698).isSupported) {
            return
        }
        BusProvider.post(MarkerEvent14())
    }

    override fun onFailure(call: Call<RespOfGradeLesson>?, t: Throwable?) {
        if (PatchProxy.proxy(arrayOf(call, t), this, changeQuickRedirect, false, 33697).isSupported) {
            return
        }
        if (submitted) {
            return
        }
        submitted = true
        // A throwable whose message contains "Unpaired surrogate" gets its own toast, R.string.o4.
        // Every other failure, including a null throwable, shows R.string.oa.
        if (t != null && t.message?.contains("Unpaired surrogate") == true) {
            ToastUtils.showToast(context, R.string.o4)
        } else {
            ToastUtils.showToast(context, R.string.oa)
        }
    }

    override fun onResponse(call: Call<RespOfGradeLesson>?, response: SsResponse<RespOfGradeLesson>?) {
        if (PatchProxy.proxy(arrayOf(call, response), this, changeQuickRedirect, false, 33696).isSupported) {
            return
        }
        if (submitted) {
            return
        }
        submitted = true
        ToastUtils.showToast(context, R.string.abf)
        BusProvider.post(StarsEvent())
        BusProvider.post(LessonGradedEvent(lessonId))
        mvpView?.onGradeSubmitted()
    }

    override fun handleMsg(msg: Message?) {
        if (PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 33701).isSupported) {
            return
        }
        // Only message what=1, the one sent by submitGrade, is acted on.
        if (msg?.what == 1 && !submitted) {
            submitted = true
            ToastUtils.showToast(context, R.string.abf)
            BusProvider.post(LessonGradedEvent(lessonId))
            mvpView?.onGradeSubmitted()
        }
    }
}
