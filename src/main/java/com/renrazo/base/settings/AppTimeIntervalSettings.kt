/*
 * Turns server-configured intervals from the IAppTimeIntervalSettings JSON into millisecond
 * durations, each getter behind its own PatchProxy check that can return a Long instead. Four
 * getters multiply a positive second count by 1000 and substitute a fixed default when the key is
 * missing, zero or negative. The word tutor countdown is returned exactly as sent.
 */
package com.renrazo.base.settings

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object AppTimeIntervalSettings : BaseSettings<IAppTimeIntervalSettings>() {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun getSettingsClass(): Class<IAppTimeIntervalSettings> {
        return IAppTimeIntervalSettings::class.java
    }

    //在应用商店给予我们星级评价的时间间隔
    val appStoreStarInterval: Long
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25530)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Long
            }

            // configured in seconds
            val interval = getSettings()?.optLong("app_store_star_interval", 0) ?: 0L
            // For example, 3600 gives 3,600,000 ms, while 0 or -5 falls back to 86,400,000 ms,
            // which is one day.
            return if (interval > 0) interval * 1000 else 24 * 60 * 60 * 1000L
        }

    //进入缓存的最大时间间隔
    val enterCacheMaxInterval: Long
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25527)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Long
            }

            val interval = getSettings()?.optLong("enter_cache_max_interval", 0) ?: 0L
            // The fallback is 1000 ms, one second, for a missing or non-positive value; 30 gives
            // 30,000 ms.
            return if (interval > 0) 1000 * interval else 1000L
        }

    //课程详情缓存时间间隔
    val lessonDetailCacheInterval: Long
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25528)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Long
            }

            val interval = getSettings()?.optLong("lesson_detail_cache_interval", 0) ?: 0L
            // The default is 180,000 ms (three minutes); a server value of 60 gives 60,000 ms.
            return if (interval > 0) interval * 1000 else 3 * 60 * 1000L
        }

    //最长记录停留时间
    val maxStayTimeInterval: Long
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25529)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Long
            }

            val interval = getSettings()?.optLong("max_stay_time_interval", 0) ?: 0L
            // The default is 7,200,000 ms (two hours).
            return if (interval > 0) interval * 1000 else 2 * 60 * 60 * 1000L
        }

    //词汇搭子默认倒计时
    val wordTutorStudyCountDown: Long
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25526)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Long
            }

            // Unlike the other getters, this value is neither scaled by 1000 nor checked for sign:
            // 0 or -1 is returned as is, and a missing key gives 5.
            return getSettings()?.optLong("word_tutor_study_count_down", 5) ?: 5L
        }
}
