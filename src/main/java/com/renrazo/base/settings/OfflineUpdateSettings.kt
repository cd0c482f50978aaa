/*
 * Supplies offline-lesson download limits and the messages shown for them from the
 * IOfflineUpdateSettings JSON, each accessor behind its own PatchProxy check.
 * getMaxOfflineLessonText builds its message from getMaxOfflineLessonCount. A change to the count,
 * or to the count's redirect, therefore also changes the text.
 */
package com.renrazo.base.settings

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object OfflineUpdateSettings : BaseSettings<IOfflineUpdateSettings>() {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun getSettingsClass(): Class<IOfflineUpdateSettings> {
        return IOfflineUpdateSettings::class.java
    }

    // 强制更新离线课程文案提醒
    fun getMajorUpdateHint(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25549)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }

        val hint = getSettings()?.optString("major_update_hint", "离线课程需要更新，快来更新一下")
        // optString already returns the built-in hint for a missing key, and the elvis covers a
        // null settings object.
        return hint ?: "离线课程需要更新，快来更新一下"
    }

    //可下载的课程最大值
    fun getMaxOfflineLessonCount(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25551)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }

        // The default is 500, and the count is returned without a lower bound.
        return getSettings()?.optInt("max_offline_lesson_count", 500) ?: 500
    }

    fun getMaxOfflineLessonText(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25550)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }

        // %d is filled with the count, so 500 yields the built-in message with 500 in it. This
        // parses the settings again through getMaxOfflineLessonCount and formats with the default
        // locale.
        return String.format("最多支持下载%d节课程", getMaxOfflineLessonCount())
    }
}
