/*
 * Drives the lesson culture page. onCreate reads the lesson id, offline flag and privilege from
 * the extras, so it must run before load. load then either reads a cached RespOfLessonCulture or
 * requests one over the network through the shared LessonCultureCallback. The cache path posts its
 * result through MainHandler, and both paths store the culture text in cultureContent and pass it
 * to the view's showContent. Alongside this, the presenter sends a once-only "go_detail" event and
 * supplies "stay_detail" stay events, both carrying the page extras plus content_type "culture".
 */
package com.renrazo.dravovik.courses.more.culture

import android.content.Context
import android.os.Bundle
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.apm.slardar.PageSpeedManager
import com.renrazo.base.arch.BaseArchPresenter
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.dravovik.model.nano.RespOfLessonCulture
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IStorageModule
import com.renrazo.network.NetRequestProxy
import com.renrazo.network.error.ErrorMessageUtil
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

class CulturePresenter(context: Context) : BaseArchPresenter<CultureView>(context) {
    companion object {
        /**
         * Each method first asks PatchProxy whether this redirect claims it, keyed by the number
         * passed. If it does, the method returns at once, or returns the redirect's result, and
         * its own body is skipped.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Empty until onCreate reads "lesson_id"; both fetchCulture and the cache lookup key on it.
     */
    var lessonId = ""
    /**
     * Selects the cache path in load; an absent key gives false because getBoolean defaults to
     * false.
     */
    var useOfflineData: Boolean = false
    var lessonPrivilege = 1
    /**
     * Makes logGoDetail send "go_detail" at most once per presenter instance; it is never reset.
     */
    private var reported = false
    /**
     * Created once and reused for every fetchCulture call; it holds this presenter so that
     * responses can reach its view.
     */
    private val lessonCultureCallback = LessonCultureCallback(this)
    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(extras, savedInstanceState), this, com.renrazo.dravovik.courses.more.culture.CulturePresenter.Companion.quickRedirect, false, 35068).isSupported) {
            return
        }
        super.onCreate(extras, savedInstanceState)
        // A missing extras bundle or a missing key both give an empty id rather than null.
        lessonId = extras?.getString("lesson_id") ?: ""
        useOfflineData = extras?.getBoolean("use_offline_data") ?: false
        lessonPrivilege = extras?.getInt("extra_lesson_privilege", 1) ?: 1
    }

    fun load() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.culture.CulturePresenter.Companion.quickRedirect, false, 35064).isSupported) {
            return
        }
        // Registers the culture path under the "lessonCulture" key, the same key and path the
        // callback later reports success or error under.
        PageSpeedManager.getInstance().recordUrl("lessonCulture", "/ez/studentapp/v15/lessonCulture")
        // Clears any earlier error before either path shows content, so a retry after a failure
        // starts without the error view.
        mvpView?.hideError()
        if (useOfflineData) {
            loadCultureCache()
        } else {
            fetchCulture()
        }
    }

    fun fetchCulture() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.culture.CulturePresenter.Companion.quickRedirect, false, 35065).isSupported) {
            return
        }
        // lessonId is read at call time. Each call enqueues a new request, and every result
        // arrives through the shared lessonCultureCallback.
        val call = ApiFactory.getEzClientApi().lessonCulture(lessonId)
        NetRequestProxy.enqueue(call, lessonCultureCallback)
    }

    private fun loadCultureCache() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.culture.CulturePresenter.Companion.quickRedirect, false, 35073).isSupported) {
            return
        }
        // The anonymous task's run method holds the cache read, and results reach the view only
        // through MainHandler posts.
        com.bytedance.frameworks.core.thread.a_2.a().a(object : com.bytedance.frameworks.core.thread.c() {
            /**
             * 子任务需要执行的内容
             */
            override fun run() {
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.culture.CulturePresenter.Companion.quickRedirect, false, 35063).isSupported) {
                    return
                }
                // Without an account module the user id is empty, and the lookup still runs with
                // it.
                val userId = ModuleManager.getAccountModule()?.loginUserId ?: ""
                val cache = com.bytedance.frameworks.a.a.c.a(IStorageModule::class.java)?.getValue(lessonId, userId)
                // A missing entry and a value of another type both become null through the safe
                // cast.
                val lessonCulture = cache as? RespOfLessonCulture
                // On a cache miss the view is still told to show content with no argument, and
                // cultureContent keeps its previous value.
                if (lessonCulture == null) {
                    // hasMvpView is checked before posting but not again inside the runnable; the
                    // safe call on mvpView covers a view that is gone by the time the post runs.
                    if (this@CulturePresenter.hasMvpView()) {
                        MainHandler.getInstance().post(object : Runnable {
                            override fun run() {
                                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.culture.CulturePresenter.Companion.quickRedirect, false, 35061).isSupported) {
                                    return
                                }
                                this@CulturePresenter.mvpView?.showContent()
                            }
                        })
                    }
                } else if (this@CulturePresenter.hasMvpView()) {
                    MainHandler.getInstance().post(object : Runnable {
                        override fun run() {
                            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.culture.CulturePresenter.Companion.quickRedirect, false, 35062).isSupported) {
                                return
                            }
                            // Becomes null when the cached response has no data or no culture.
                            this@CulturePresenter.cultureContent = lessonCulture.data?.culture
                            this@CulturePresenter.mvpView?.showContent(lessonCulture.data?.culture)
                        }
                    })
                }
            }
        })
    }

    /**
     * Static nested class holding the presenter explicitly. Both callbacks do nothing while no
     * view is attached, so in that case no page-speed result is recorded and cultureContent is not
     * updated.
     */
    private class LessonCultureCallback(private val presenter: CulturePresenter) : Callback<RespOfLessonCulture?> {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun onFailure(call: Call<RespOfLessonCulture?>, t: Throwable) {
            if (PatchProxy.proxy(arrayOf<Any?>(call, t), this, com.renrazo.dravovik.courses.more.culture.CulturePresenter.LessonCultureCallback.Companion.quickRedirect, false, 35060).isSupported) {
                return
            }
            if (this.presenter.hasMvpView()) {
                PageSpeedManager.getInstance().recordError("lessonCulture", t, null, null, "/ez/studentapp/v15/lessonCulture")
                this.presenter.mvpView?.onCultureDataLoadFail(ErrorMessageUtil.errorMessage(t))
            }
        }

        override fun onResponse(call: Call<RespOfLessonCulture?>, response: SsResponse<RespOfLessonCulture?>?) {
            if (PatchProxy.proxy(arrayOf<Any?>(call, response), this, com.renrazo.dravovik.courses.more.culture.CulturePresenter.LessonCultureCallback.Companion.quickRedirect, false, 35059).isSupported) {
                return
            }
            if (this.presenter.hasMvpView()) {
                val body = response?.body()
                // Success means errNo equals 0. A null response or body falls to the else branch
                // and records an error with a null code and null tips.
                if ((body)?.errNo == 0) {
                    PageSpeedManager.getInstance().reportUrl("lessonCulture", false, "/ez/studentapp/v15/lessonCulture", false)
                } else {
                    PageSpeedManager.getInstance().recordError("lessonCulture", null, response?.body()?.errNo, response?.body()?.errTips, "/ez/studentapp/v15/lessonCulture")
                }
                // Content is stored and shown even when errNo is non-zero, so an error body
                // without data passes null to showContent.
                this.presenter.cultureContent = response?.body()?.data?.culture
                this.presenter.mvpView?.showContent(response?.body()?.data?.culture)
            }
        }
    }

    fun logGoDetail() {
        // After the first send, reported makes every later call return immediately.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.culture.CulturePresenter.Companion.quickRedirect, false, 35069).isSupported || reported) {
            return
        }
        // Builds a fresh JSONObject from extraParams on each call; these are the same params
        // buildExtra returns.
        val params = createJsonObject(extraParams)
        addContentType(params)
        AppLogNewUtils.onEventV3("go_detail", params)
        reported = true
    }

    /**
     * getStayParams reuses this, so stay events and "go_detail" carry identical params.
     */
    override fun buildExtra(): JSONObject {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.culture.CulturePresenter.Companion.quickRedirect, false, 35071)
        if (result.isSupported) {
            return result.result as JSONObject
        }
        val params = createJsonObject(extraParams)
        addContentType(params)
        return params
    }

    private fun addContentType(params: JSONObject) {
        if (PatchProxy.proxy(arrayOf<Any?>(params), this, com.renrazo.dravovik.courses.more.culture.CulturePresenter.Companion.quickRedirect, false, 35066).isSupported) {
            return
        }
        params.put("content_type", "culture")
    }

    /**
     * Also serves as the stay event name through getStayEventName.
     */
    override fun pageName(): String {
        return "stay_detail"
    }

    override fun isUserVisible(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.culture.CulturePresenter.Companion.quickRedirect, false, 35072)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Without an attached view the page counts as not visible.
        return mvpView?.isVisibleToUser() ?: false
    }

    override fun isLogEnabled(): Boolean {
        return true
    }

    /** The culture text the page shows, null until a load has answered. */
    var cultureContent: String? = null

    /** The page's stay ("stay_detail" with the page's extras) is timed while it is shown. */
    fun setHidden(hidden: Boolean) {
        if (hidden) sendStayEvent() else startStayTiming()
    }

    override fun getStayEventName(): String = pageName()

    override fun getStayParams(): JSONObject? = buildExtra()

    fun cancelRequest() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.culture.CulturePresenter.Companion.quickRedirect, false, 35074).isSupported) {
            return
        }
        // Only adds the culture path to the page-speed URL list for "lessonCulture"; the enqueued
        // call itself is not touched here.
        PageSpeedManager.getInstance().addUrls("lessonCulture", listOf("/ez/studentapp/v15/lessonCulture"))
    }
}
