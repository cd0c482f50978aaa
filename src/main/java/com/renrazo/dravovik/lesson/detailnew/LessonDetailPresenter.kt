package com.renrazo.dravovik.lesson.detailnew

import android.content.Context
import android.os.Bundle
import com.bytedance.article.common.impression.ImpressionGroup
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.impression.ImpressionHelper
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.utility.PreferenceHelper
import com.renrazo.dravovik.courses.LessonContext
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.model.nano.RespOfLessonState
import org.json.JSONObject

/**
 * The presenter of a lesson page's fragment (the video lesson page). It reads the fragment's
 * arguments as LessonDetailActivity puts them (lesson_id, open_url, gd_ext_json, use_offline_data),
 * takes the lesson the hosting page loaded (LessonContext), and asks the backend for the lesson's
 * study state (lessonState), which goes to the fragment (LessonDetailView.onLessonStateLoaded).
 */
class LessonDetailPresenter(context: Context?) : AbsMvpPresenter<LessonDetailView>(context) {
    private var currentLessonId: String = ""
    private var openUrl: String = ""
    private var gdExtJson: String = "{}"
    private var offlineData: Boolean = false
    private var arguments: Bundle? = null
    private var detail: LessonDetailEntity? = null
    private var stateCall: Call<RespOfLessonState>? = null
    private var renderStartTime: Long = 0

    /** The page's report fields with its enter_from, as the video reports read them. */
    var logParams: String? = null
        get() {
            val obj = try { JSONObject(gdExtJson) } catch (e: Exception) { JSONObject() }
            if (!obj.has("enter_from")) obj.put("enter_from", getEnterFrom())
            obj.put("lesson_id", currentLessonId)
            return obj.toString()
        }

    /** The impression group of the related lessons; none while the page keeps no impressions. */
    var impressionGroup: ImpressionGroup? = null
    var impressionManager: ImpressionHelper? = null

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        readArguments(extras)
        detail = (context as? LessonContext)?.getLessonDetail()
    }

    private fun readArguments(bundle: Bundle?) {
        if (bundle == null) return
        arguments = bundle
        currentLessonId = bundle.getString("lesson_id") ?: currentLessonId
        openUrl = bundle.getString("open_url") ?: openUrl
        gdExtJson = bundle.getString("gd_ext_json") ?: gdExtJson
        offlineData = bundle.getBoolean("use_offline_data", offlineData)
    }

    fun getLessonId(): String = currentLessonId

    fun getGdExtJson(): String = gdExtJson

    fun setLessonId(lessonId: String) {
        currentLessonId = lessonId
    }

    fun getLessonDetail(): LessonDetailEntity? = detail

    fun setLessonDetail(entity: LessonDetailEntity?) {
        detail = entity
        if (hasMvpView()) mvpView.onDataUpdated()
    }

    /** A downloaded lesson plays from the device (the page was opened with use_offline_data). */
    fun isDownloaded(): Boolean = offlineData

    fun getEnterFrom(): String {
        val from = try { JSONObject(gdExtJson).optString("enter_from") } catch (e: Exception) { "" }
        return if (from.isNullOrEmpty()) "lesson_detail" else from
    }

    /** What the header hands on to the pages it opens: the link the lesson was opened with. */
    fun getHeaderExtra(): String = openUrl

    /** The arguments the fragment was created with. */
    fun getInitialParams(): Bundle? = arguments

    /** The arguments of the lesson shown now (after a switch to another lesson). */
    fun getReloadParams(): Bundle {
        val bundle = Bundle(arguments ?: Bundle())
        bundle.putString("lesson_id", currentLessonId)
        return bundle
    }

    /** Takes the given arguments and asks for the lesson's study state again. */
    fun refresh(bundle: Bundle?) {
        readArguments(bundle)
        loadLessonState()
    }

    private fun loadLessonState() {
        val requested = currentLessonId
        if (requested.isEmpty()) return
        stateCall?.cancel()
        val call = ApiFactory.getEzClientApi().lessonState(requested, 0)
        stateCall = call
        call.enqueue(object : Callback<RespOfLessonState> {
            override fun onResponse(call: Call<RespOfLessonState>?, response: SsResponse<RespOfLessonState>?) {
                if (requested != currentLessonId || !hasMvpView()) return
                mvpView.onLessonStateLoaded(response?.body()?.data, 0)
            }

            override fun onFailure(call: Call<RespOfLessonState>?, t: Throwable?) {
                if (requested != currentLessonId || !hasMvpView()) return
                mvpView.onLessonStateLoaded(null, 1)
            }
        })
    }

    /** The mobile-data tip shows again once a day after the user closed it. */
    fun shouldShowMobileTips(): Boolean {
        val closedAt = PreferenceHelper.getInstance(context).getLong("video_mobile_play_time")
        return System.currentTimeMillis() - closedAt > ONE_DAY
    }

    /** The first frame of the lesson's video is on screen. */
    fun onVideoRenderStart() {
        if (renderStartTime == 0L) renderStartTime = System.currentTimeMillis()
    }

    /** Another lesson is shown: the old one's state request and first-frame time are dropped. */
    fun onLessonChanged() {
        stateCall?.cancel()
        stateCall = null
        renderStartTime = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        stateCall?.cancel()
    }

    companion object {
        private const val ONE_DAY = 24 * 60 * 60 * 1000L
    }
}
