package com.renrazo.dravovik.courses.step.refine

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.LessonEntity
import com.renrazo.dravovik.model.nano.RespOfLessonRefineV3

/**
 * Loads the refine step's manuscript (lessonRefineV3) for the lesson the lesson page handed on in
 * the step's arguments (lesson_meta, lesson_id, open_url, extra_lesson_privilege), and hands it to
 * the step; a failed request or an error answer shows the step's load error. dialogue_mode (a
 * query parameter of the step's schema) opens the step in dialogue mode.
 */
class LessonRefinePresenter(context: Context?) : AbsMvpPresenter<LessonRefineHost>(context) {
    private var lesson: LessonEntity? = null
    private var openUrl: String = ""
    private var dialogueMode = false
    private var call: Call<RespOfLessonRefineV3>? = null

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        readArgs(extras)
    }

    private fun readArgs(args: Bundle?) {
        args ?: return
        val meta = args.getParcelable<LessonEntity>("lesson_meta")
        val lessonId = args.getString("lesson_id") ?: meta?.lessonId
        lesson = (meta ?: LessonEntity()).also { entity ->
            if (entity.lessonId.isNullOrEmpty()) entity.lessonId = lessonId
            if (args.containsKey("extra_lesson_privilege")) {
                entity.privilegeStatus = args.getInt("extra_lesson_privilege")
            }
        }
        openUrl = args.getString("open_url") ?: ""
        dialogueMode = args.getString("dialogue_mode") == "1" || args.getBoolean("dialogue_mode", false)
    }

    /** The step was created: the lesson's arguments are read (done in onCreate). */
    fun onFragmentCreated() {
    }

    /** The step's view is ready: nothing more to prepare before the answer comes. */
    fun onViewPrepared() {
    }

    fun getLesson(): LessonEntity? = lesson

    fun getOpenUrl(): String = openUrl

    fun requestLesson() {
        val lessonId = lesson?.lessonId
        if (lessonId.isNullOrEmpty()) {
            mvpView?.showLoadError()
            return
        }
        mvpView?.hideError()
        call?.cancel()
        val request = ApiFactory.getEzClientApi().lessonRefineV3(lessonId, lesson?.lessonType ?: 0)
        call = request
        request.enqueue(object : Callback<RespOfLessonRefineV3> {
            override fun onResponse(call: Call<RespOfLessonRefineV3>?, response: SsResponse<RespOfLessonRefineV3>?) {
                val body = response?.body()
                if (body == null || body.errNo != 0 || body.data == null) {
                    mvpView?.showLoadError()
                    return
                }
                mvpView?.onLessonLoaded(body.data, dialogueMode)
            }

            override fun onFailure(call: Call<RespOfLessonRefineV3>?, t: Throwable?) {
                mvpView?.showLoadError()
            }
        })
    }

    override fun onDestroy() {
        call?.cancel()
        super.onDestroy()
    }
}
