package com.renrazo.dravovik.courses.detailnew

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.renrazo.base.arch.Analytics
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.courses.LessonContext
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.model.nano.LessonStateResponse
import com.renrazo.dravovik.model.nano.RespOfLessonState

/**
 * The presenter of a lesson page's detail fragment. It reads the fragment's arguments (lesson_id,
 * gd_ext_json, open_url, use_offline_data, as LessonDetailActivity puts them), takes the lesson the
 * hosting page loaded (LessonContext.getLessonDetail) and asks the backend for the lesson's study
 * state (lessonState); both go to the fragment (LessonStateListener).
 */
class LessonDetailPresenter(context: Context?) : AbsMvpPresenter<LessonStateListener>(context) {
    var lessonId: String = ""
    var gdExtJson: String = "{}"
    var openUrl: String = ""
    var offlineData: Boolean = false
    var sourceTag: String = "lesson_detail"
    var lessonDetail: LessonDetailEntity? = null
    var lessonStateResponse: LessonStateResponse? = null
    var lessonPrivilegeStatus: Int = 1
    var courseName: String = ""
    var courseId: String = ""
    /** The names the normal detail fragment reads them under. */
    var lessonPrivilege: Int
        get() = lessonPrivilegeStatus
        set(value) { lessonPrivilegeStatus = value }
    val lessonState: LessonStateResponse? get() = lessonStateResponse
    /** Whom a study-state answer is for: the whole page (blocks, scores, comments) or its header. */
    val pageCallbackId = 1
    val headerCallbackId = 2
    private var stateCall: Call<RespOfLessonState>? = null

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        lessonId = extras?.getString("lesson_id") ?: ""
        gdExtJson = extras?.getString("gd_ext_json") ?: "{}"
        openUrl = extras?.getString("open_url") ?: ""
        offlineData = extras?.getBoolean("use_offline_data", false) ?: false
        courseName = extras?.getString("course_name") ?: ""
        courseId = extras?.getString("course_id") ?: ""
        // The page loads the lesson before it puts the fragment in, whose views read it as they
        // are made.
        lessonDetail = (context as? LessonContext)?.getLessonDetail()
    }

    override fun onStart() {
        super.onStart()
        // Once its views are made, the fragment is handed the lesson (or, shown before the page
        // had it, takes it from the page when shown again) and its study state is asked for.
        if (lessonStateResponse == null) {
            val loaded = lessonDetail ?: (context as? LessonContext)?.getLessonDetail() ?: return
            lessonDetail = loaded
            if (hasMvpView()) mvpView.onLessonLoaded(loaded)
            loadLessonState()
        }
    }

    fun loadLessonState() = startPage(pageCallbackId)

    /**
     * Asks for the lesson's study state (privilege, studied, favoured, comment count, block
     * progress); the answer, or null when the request failed, goes to the fragment with callbackId.
     */
    fun startPage(callbackId: Int) {
        val requested = lessonId
        if (callbackId == pageCallbackId) stateCall?.cancel()
        val call = ApiFactory.getEzClientApi().lessonState(requested, 0)
        if (callbackId == pageCallbackId) stateCall = call
        call.enqueue(object : Callback<RespOfLessonState> {
            override fun onResponse(call: Call<RespOfLessonState>?, response: SsResponse<RespOfLessonState>?) {
                if (requested != lessonId || !hasMvpView()) return
                lessonStateResponse = response?.body()?.data
                mvpView.onLessonStateResponse(lessonStateResponse, callbackId)
            }

            override fun onFailure(call: Call<RespOfLessonState>?, t: Throwable?) {
                if (call?.isCanceled == true) return
                if (requested != lessonId || !hasMvpView()) return
                mvpView.onLessonStateResponse(null, callbackId)
            }
        })
    }

    /**
     * On each return to the page the study state is asked again: a step finished meanwhile shows
     * as finished.
     */
    val allLessonsFinished: LifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && lessonDetail != null && lessonStateResponse != null) {
            loadLessonState()
        }
    }

    /** When the page goes, its pending study-state request goes with it. */
    val eventRegistry: LifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) stateCall?.cancel()
    }

    /** Puts the observer on the fragment's lifecycle. */
    fun observe(observer: LifecycleObserver) {
        (mvpView as? LifecycleOwner)?.lifecycle?.addObserver(observer)
    }

    /** Shown again after a step covered it: the study state is asked again (a step may be done). */
    fun onHiddenChanged(hidden: Boolean) {
        if (!hidden && lessonDetail != null) startPage(headerCallbackId)
    }

    fun onCourseNameClick() {
        Analytics.logEvent("click_button", category = "course_name", enterFrom = sourceTag)
    }

    override fun onDestroy() {
        stateCall?.cancel()
        super.onDestroy()
    }

    /**
     * The lite lesson page's privilege status: read off the lesson when the page starts
     * (initialStatus) and again once the lesson has loaded (loadedStatus); updateLessonStatus makes
     * it the page's lessonPrivilegeStatus.
     */
    var privilegeStatus: Int = 1
    val initialStatus: Int get() = privilegeStatus
    val loadedStatus: Int get() = lessonDetail?.lessonMeta?.privilegeStatus ?: privilegeStatus

    fun updateLessonStatus(status: Int) {
        lessonPrivilegeStatus = status
    }
}
