/*
 * Runs the app's background boot work: first the setup that needs no user consent (courses
 * cleared, cache database and cache config, oral engine, providers, dialog check, converter
 * callback), then, if the privacy prompt must be shown, it blocks on application.bootLock until
 * privacyPending is cleared. Only after that does it register the settings listeners, the crash
 * user-data callback, the account calls, the mini-program app id and the share component. The
 * nested classes are the small callbacks and providers handed to those libraries. The private
 * append helpers format settings JSON into the strings attached to crash reports.
 */
package com.renrazo.dravovik.boottasks

import bolts.Task
import com.bytedance.crash.CrashType
import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.news.common.settings.api.a.CtxInfoManager
import com.renrazo.dravovik.cache.AppCacheDatabase
import com.renrazo.base.miniprogram.MiniProgramLauncher
import com.renrazo.base.settings.SettingsListener
import com.renrazo.impression.IImpressionManager
import com.renrazo.impression.ImpressionManager
import com.renrazo.dravovik.AppInitHelper
import com.renrazo.dravovik.DravovikApplication
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.settings.AppSettingsManager
import com.renrazo.dravovik.settings.AppSettingsUpdater
import com.renrazo.dravovik.settings.CommonSettingsUpdater
import com.renrazo.dravovik.settings.WebSettingsUpdater
import com.renrazo.dravovik.splash.ui.PrivacySettings
import com.renrazo.dravovik.util.UserKeyUtils
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IStorageModule
import com.renrazo.modulemanager.modules.DownloadModule
import com.renrazo.base.modules.DownloadService
import com.renrazo.base.cache.DravovikCacheManager
import com.renrazo.oralengine.engine.OralEngineManager
import com.renrazo.share.ShareManager
import com.ss.android.agilelogger.ALog
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

class AsyncInitTask(private val application: DravovikApplication) : Runnable {

    override fun run() {

        ModuleManager.getCoursesModule()?.clearCourses()
        // 创建DB
        AppCacheDatabase.instance
        // 缓存库配置
        initCacheConfig()

        OralEngineManager.getInstance().init(application, application.packageName, application.isDebugMode())

        initProviders() // 注册自定义provider

        // 注入假对话框
        initDialogs()
        // 初始化Converter
        initConverter()
        // 等待用户同意隐私协议
        if (PrivacySettings.shouldShowPrivacy()) {
            // Another thread must set privacyPending to false and call notify or notifyAll on this
            // same bootLock while holding it. The while loop rechecks the flag after every
            // wake-up, so a spurious wake-up or an interruption only sends the thread back to
            // waiting.
            synchronized(application.bootLock) {
                ALog.b("asyninit", "start wait")
                while (application.privacyPending) {
                    ALog.b("asyninit", "waiting")
                    try {
                        //lock的wait方法是为了实现多个线程
                        // 互相唤醒的机制，如果没有另外的线程去唤醒本线程，
                        // 本线程就会一直在这里等待
                        (application.bootLock as java.lang.Object).wait()

                    } catch (e: InterruptedException) {
                        //注意，InterruptedException是由于其他线程的中断来引发的，
                        // 所以此处的处理是catch之后继续执行程序
                    }

                }
                ALog.b("asyninit", "end wait")
            }
        }
        // Everything from here on runs only after the privacy wait ends, or straight away when no
        // privacy prompt is needed.
        initSettings()

        registerCrashCallback()

        ModuleManager.getAccountModule()?.let {
            it.showAccountCenter()
            it.syncProfile()
        }

        // 初始化小程序
        MiniProgramLauncher.setAppId(AppInitHelper.getWechatAppId())

        // 初始化分享组件
        ShareManager.getInstance().init(AppInitHelper.getWechatAppId(), AppInitHelper.getAppKey())
        // Set after init, on the same ShareManager instance, so share events are reported through
        // ShareReportListener.
        ShareManager.getInstance().reportListener = ShareReportListener()
    }

    private fun initCacheConfig() = DravovikCacheManager.getInstance().initConfig(UserCacheConfig.instance)

    private fun initConverter() {
        Converter.setVocabularyCallback(VocabularyListener())
    }

    private fun initDialogs() {
        com.ss.android.common.dialog.b_2.a(FalseDialogCheck.instance)
    }


    private fun initProviders() {
        // The same ModuleProvider instance is passed for three types, and each a() call on it
        // looks up the file module's storage afresh.
        com.bytedance.frameworks.a.a.c.a(IStorageModule::class.java, ModuleProvider.instance)
        // The storage is also the lesson downloads, under both names the pages look it up by.
        com.bytedance.frameworks.a.a.c.a(DownloadModule::class.java, ModuleProvider.instance)
        com.bytedance.frameworks.a.a.c.a(DownloadService::class.java, ModuleProvider.instance)
        com.bytedance.frameworks.a.a.c.a(IImpressionManager::class.java, ImpressionProvider.instance)
    }

    private fun initSettings() {
        //注册settings更新监听
        com.bytedance.frameworks.a.a.a_2.a(SettingsListener::class.java, AppSettingsUpdater.instance)
        ModuleManager.getAccountModule()?.onLogout()
        com.bytedance.frameworks.a.a.a_2.a(SettingsListener::class.java, WebSettingsUpdater)
        com.bytedance.frameworks.a.a.a_2.a(SettingsListener::class.java, CommonSettingsUpdater.instance)
        AppSettingsManager.getInstance().init()
    }

    private fun registerCrashCallback() {
        //设置crash获取setting信息
        com.bytedance.crash.m.b(object : com.bytedance.crash.a_2 {
            // Builds four entries for the crash report. Every section has its own try/catch, so a
            // failure in one leaves that entry as an empty string while the others still fill in.
            // When settingsUpdateInfo cannot be obtained, the three diff entries stay empty and
            // only all_settings can carry data.
            override fun getUserData(crashType: CrashType): Map<String, String> {
                val map = mutableMapOf<String, String>()
                // The 4096 and 256 * 1024 (262144 chars) values are only starting capacities;
                // StringBuilder grows past them, so they do not limit the output.
                val allDiffSettings = StringBuilder(4096)//diff settings
                val allDiffSettingsLast = StringBuilder(4096)//diff settings last
                val allSettingsDiffTimestamp = StringBuilder(4096)//diff settings timestamp
                val allSettings = StringBuilder(256 * 1024)//全量的setting 采取256K
                var settingsUpdateInfo: com.bytedance.news.common.settings.api.model.a_2? = null
                try {
                    settingsUpdateInfo = SettingsManager.b(com.bytedance.news.common.settings.internal.b_2.getContext())
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }


                if (settingsUpdateInfo != null) {
                    try {
                        allDiffSettings.append("ctx_infos:")
                        // diff_settings starts with one "ctx_infos:" line, then the key lines from
                        // every object in list a.
                        allDiffSettings.append(CtxInfoManager.getInstance(com.bytedance.news.common.settings.internal.b_2.getContext()).a())
                        allDiffSettings.append("\n")
                        appendList(settingsUpdateInfo.a, allDiffSettings)
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }

                    try {
                        appendList(settingsUpdateInfo.c, allDiffSettingsLast)
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }

                    try {
                        appendTimestamps(settingsUpdateInfo.b, allSettingsDiffTimestamp)
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }
                }
                try {
                    val settingsData: com.bytedance.news.common.settings.api.f = SettingsManager.obtainSettingsFast(application)
                    appendJson(settingsData.a, allSettings)
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }

                map["diff_settings"] = allDiffSettings.toString()
                map["diff_settings_last"] = allDiffSettingsLast.toString()
                map["diff_settings_timestamp"] = allSettingsDiffTimestamp.toString()
                map["all_settings"] = allSettings.toString()

                return map
            }

        }, CrashType.ALL)
    }

    /**
     * A null list adds nothing; null elements inside it are skipped by appendJson.
     */
    private fun appendList(list: List<JSONObject?>?, builder: StringBuilder) {
        if (list == null) {
            return
        }
        for (`object` in list) {
            appendJson(`object`, builder)
        }
    }

    /**
     * Writes one "key:value" line per key, in the JSONObject's key order: for {"a":1,"b":"x"} it
     * appends "a:1\nb:x\n". A null value is written as the text "null".
     */
    private fun appendJson(`object`: JSONObject?, builder: StringBuilder) {
        if (`object` == null) {
            return
        }
        val iterator: Iterator<String> = `object`.keys()
        while (iterator.hasNext()) {
            val key: String = iterator.next()
            val value: Any? = `object`.opt(key)
            builder.append(key)
            builder.append(":")
            builder.append(value.toString())
            builder.append("\n")
        }
    }

    /**
     * Each line is "key:timestamp," followed by the used-key time when getUsedKeysTimes() holds
     * that key. With timestamp 100 and used time 250 the line is "k:100,250\n"; with no entry it
     * is "k:100,\n". optLong gives 0 when the value is missing or not a number.
     */
    private fun appendTimestamps(list: List<JSONObject?>?, builder: StringBuilder) {
        if (list == null) {
            return
        }
        for (timestamps in list) {
            if (timestamps != null) {
                // Fetched once per non-null list element and only read here.
                val map: ConcurrentHashMap<String, Long> = SettingsManager.getUsedKeysTimes()
                val iterator: Iterator<String> = timestamps.keys()
                while (iterator.hasNext()) {
                    val key: String = iterator.next()
                    val value: Long = timestamps.optLong(key)
                    builder.append(key)
                    builder.append(":")
                    builder.append(value.toString())
                    builder.append(",")
                    if (map.containsKey(key)) {
                        builder.append(map[key].toString())
                    }
                    builder.append("\n")
                }
            }
        }
    }


    internal class FalseDialogCheck : com.ss.android.common.dialog.b_2.b_3 {
        companion object {
            val instance = FalseDialogCheck()
        }

        /**
         * Returns false on every call; the class has no state, so the one shared instance serves
         * all callers.
         */
        override fun a(): Boolean {
            return false
        }
    }

    internal class ImpressionProvider<T> : com.bytedance.frameworks.a.a.b_2 {
        companion object {
            @JvmField
            val instance = ImpressionProvider<Any>()
        }

        /**
         * Creates a new ImpressionManager on each call instead of reusing one.
         */
        override fun a(): Any? {
            return createImpression()
        }

        private fun createImpression(): ImpressionManager {
            return ImpressionManager()
        }
    }

    internal class ModuleProvider<T> : com.bytedance.frameworks.a.a.b_2 {
        companion object {
            @JvmField
            val instance = ModuleProvider<Any>()
        }

        /**
         * Returns null when the file module is absent or has no storage.
         */
        override fun a(): Any? {
            return createModule()
        }

        private fun createModule(): IStorageModule? {
            return ModuleManager.getFileModule()?.getStorage()
        }
    }

    internal class VocabularyListener : Converter.VocabularyCallback {

        override fun onVocabularyAction(vocabularyId: String, action: Int) {
            val accountModule = ModuleManager.getAccountModule()

            // Falls back to an empty user id when there is no account module or no logged-in id,
            // so the courses call still runs.
            val userId = accountModule?.getLoginUserId() ?: ""

            // The courses work runs on a bolts background thread; the returned Task is not kept,
            // so its result and any exception are not observed here.
            Task.callInBackground(CoursesCallable(action, vocabularyId, userId))
        }

        internal class CoursesCallable(private val type: Int, private val vocabularyId: String, private val userId: String) : Callable<Any> {
            override fun call(): Any? {
                return callCoursesModule()
            }


            // 课程模块不存在时返回null
            private fun callCoursesModule(): Unit? {
                // Action 0 marks the lesson done; any other value, for example 3, saves a record.
                // The action number is passed on as type in both branches.
                return if (type == 0) {
                    ModuleManager.getCoursesModule()?.markLessonDone(vocabularyId, userId, type)

                } else {
                    ModuleManager.getCoursesModule()?.saveRecord(vocabularyId, userId, type)
                }
            }
        }
    }


    internal class UserCacheConfig : DravovikCacheManager.CacheConfig {
        companion object {
            val instance = UserCacheConfig()
        }

        /**
         * Delegates straight to UserKeyUtils; a null userId is passed through unchanged.
         */
        override fun compoundUserKey(userId: String?): String? = UserKeyUtils.compoundUserKey(userId)

    }
}
