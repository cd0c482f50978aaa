/*
 * Drives the lesson focus screen. onCreate reads lesson_id, focus_position and use_offline_data
 * from the extras and logs a go_detail event. loadFocus then fills the view from either
 * NetCacheManager or local storage, depending on that flag. Each path converts the LessonFocus
 * list to entities and ends in showFocusList or showLoadError. onResume and onPause forward
 * lessonId to StatisticsTracker.
 */
package com.renrazo.dravovik.courses.video.focus

import android.content.Context
import android.os.Bundle
import bolts.Task
import com.bytedance.frameworks.a.a.c
import com.renrazo.base.arch.BaseArchPresenter
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.dravovik.courses.statistics.StatisticsTracker
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.model.nano.RespOfLessonFocusList
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IStorageModule
import com.renrazo.base.cache.NetCacheManager
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

class VideoFocusPresenter(context: Context) : BaseArchPresenter<VideoFocusView>(context) {

    var lessonId: String = ""
    var focusPosition: Int = 0
    /**
     * Must be set, by onCreate or directly, before loadFocus reads it to choose the source.
     */
    var useOfflineData: Boolean = false
    val currentIndex: Int get() = focusPosition
    val gdExtJson: String? get() = extraParams

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)

        // Missing extras fall back to an empty id, position 0 and network loading.
        lessonId = extras?.getString("lesson_id") ?: ""
        focusPosition = extras?.getInt("focus_position") ?: 0
        useOfflineData = extras?.getBoolean("use_offline_data") ?: false

        logGoDetail()
    }

    override fun getStayEventName(): String {
        return "stay_detail"
    }

    override fun onResume() {
        super.onResume()

        StatisticsTracker.onLessonResume(lessonId)
    }

    override fun onPause() {
        super.onPause()

        StatisticsTracker.onLessonPause(lessonId)
    }

    fun loadFocus(lessonId: String) {
        if (useOfflineData) {
            loadFromLocal(lessonId)
        } else {
            loadFromNetwork(lessonId)
        }
    }

    private fun loadFromNetwork(lessonId: String) {

        val call = ApiFactory.getEzClientApi().lessonFocus(lessonId)
        // The request goes through NetCacheManager under the response type name and lessonId;
        // results arrive in responseListener.
        NetCacheManager.requestWithCacheFirst("RespOfLessonFocusList",
                lessonId, call, responseListener)
    }

    val responseListener: NetCacheManager.ResultListener<RespOfLessonFocusList>
            = object : NetCacheManager.ResultListener<RespOfLessonFocusList> {

        override fun onResponse(nanoEntity: RespOfLessonFocusList?, isOriginal: Boolean,
                                byteChange: Boolean, error: Throwable?, isFresh: Boolean) {
            // Only results flagged isOriginal are shown, with byteChange becoming the mapper's
            // detail flag; any other result shows the load error.
            if (isOriginal) {
                mvpView?.showFocusList(
                        Converter.convertList(nanoEntity?.data?.lessonFocusList, FocusMapper(byteChange)))
            } else {
                mvpView?.showLoadError()
            }
        }
    }

    private fun loadFromLocal(lessonId: String) {

        // Storage is read off the main thread, and the outcome is posted to MainHandler before the
        // view is touched.
        Task.callInBackground {
            // Without a logged-in user, the read uses an empty uid.
            val uid = ModuleManager.accountModule?.loginUserId ?: ""

            // A missing stream, or one that is not a RespOfLessonFocusList, yields null and so the
            // load error.
            val data: RespOfLessonFocusList? = c.a(IStorageModule::class.java)
                    ?.readStream(lessonId, uid) as? RespOfLessonFocusList

            MainHandler.getInstance().post(object : Runnable {
                override fun run() {
                    if (data == null) {
                        mvpView?.showLoadError()

                    } else {
                        mvpView?.showFocusList(
                                Converter.convertList(data.data?.lessonFocusList, LocalFocusMapper()))
                    }
                }
            })
        }
    }

    // The stay event's fields (BaseArchPresenter.getStayParams; logParams is the base's string of the
    // route's log fields).
    override fun getStayParams(): JSONObject {

        // Same payload as logGoDetail: the base extraParams plus content_type keynote.
        val json = createJsonObject(extraParams)
        json.put("content_type", "keynote")
        return json
    }

    private fun logGoDetail() {

        val json = createJsonObject(extraParams)
        json.put("content_type", "keynote")
        AppLogNewUtils.onEventV3("go_detail", json)
    }
}
