/*
 * Keeps dubbing state in the "dubbing_sp" SPUtils store: lesson item lists keyed by lesson and by
 * the current user id, plus markers for the last finished lesson, a capped set of unfinished
 * lessons, an unsubmitted lesson id, a first-finish flag, the last mobile play time and a pending
 * share id. Each lesson key is rebuilt from the account module on every call, so a login between
 * calls changes which key is read. Clearing writes empty values instead of removing keys, and the
 * readers treat blank or empty as absent.
 */
package com.renrazo.dubbing.util

import com.google.gson.reflect.TypeToken
import com.renrazo.doraemon.utility.DateFormatUtil
import com.renrazo.doraemon.utility.GsonFactory
import com.renrazo.doraemon.utility.JsonUtils
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.appContext
import com.renrazo.dubbing.model.DubbingItem
import com.renrazo.dubbing.model.DubbingLocalInfo
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IAccountModule

import java.util.HashSet

object DubbingLocalStore {
    /**
     * Java callers can write DubbingLocalStore.getInstance(); the getter returns this same object.
     */
    @JvmStatic
    val instance: DubbingLocalStore
        get() = this

    private val spUtils = SPUtils.getInstance(appContext, "dubbing_sp")
    /**
     * Read once when the object is first used; when it is null, the user always counts as logged
     * out.
     */
    private val accountModule: IAccountModule? = ModuleManager.getAccountModule()
    private val fallbackUserId: String = "-1"

    /**
     * Being logged in here means the account module reports a bound phone; with no module the
     * answer is false.
     */
    private fun isLoggedIn(): Boolean {
        return accountModule?.isBoundPhone() ?: false
    }

    private val userId: String
        get() {
            // Falls back to "-1" both when logged out and when the login user id is null, so in
            // either case the user key equals the fallback key.
            return if (isLoggedIn()) accountModule?.getLoginUserId() ?: fallbackUserId else fallbackUserId
        }

    private fun buildUserKey(lessonId: String): String {
        // For user 42 and lesson L1 this gives "sp_key_dubbing_local_info-42-L1", while the
        // fallback key is "sp_key_dubbing_local_info--1-L1".
        return "sp_key_dubbing_local_info-$userId-$lessonId"
    }

    private fun buildFallbackKey(lessonId: String): String {
        return "sp_key_dubbing_local_info-$fallbackUserId-$lessonId"
    }

    fun saveLessonItems(lessonId: String, items: List<DubbingItem?>?) {
        // Uses the user key, so a save made while logged out goes under the "-1" key that
        // getLessonItems later checks for a logged-in user.
        val key = buildUserKey(lessonId)
        val json = JsonUtils.toJson(items)
        spUtils.put(key, json)
    }

    fun getLessonItems(lessonId: String): List<DubbingLocalInfo?>? {
        // When logged out only the fallback entry is read, and it is left in place.
        if (!isLoggedIn()) {
            return getFallbackLessonItems(lessonId)
        }
        val key = buildUserKey(lessonId)
        val spValue = spUtils.getString(key, "")
        // A blank or missing value means nothing is stored for this user, so control falls through
        // to the fallback entry.
        if (!spValue.isNullOrBlank()) {
            val typeToken = object : TypeToken<ArrayList<DubbingLocalInfo?>?>() {}.type
            return GsonFactory.fromJson<List<DubbingLocalInfo?>?>(
                spValue,
                typeToken
            )
        }
        // Nothing stored for the user yet: use data saved without a user id and drop it once found
        val fallbackItems = getFallbackLessonItems(lessonId)
        if (!fallbackItems.isNullOrEmpty()) {
            clearFallbackLessonItems(lessonId)
        }
        return fallbackItems
    }

    /**
     * Returns null when nothing is stored, and otherwise whatever Gson builds from the stored JSON
     * list.
     */
    private fun getFallbackLessonItems(lessonId: String): List<DubbingLocalInfo?>? {
        val key = buildFallbackKey(lessonId)
        val spValue = spUtils.getString(key, "")
        if (spValue.isNullOrBlank()) {
            return null
        }
        val typeToken = object : TypeToken<ArrayList<DubbingLocalInfo?>?>() {}.type
        return GsonFactory.fromJson<List<DubbingLocalInfo?>?>(
            spValue,
            typeToken
        )
    }

    fun clearLessonItems(lessonId: String) {
        val key = buildUserKey(lessonId)
        // Writes an empty string instead of removing the key; both readers treat blank as absent.
        spUtils.put(key, "")
        clearFallbackLessonItems(lessonId)
    }

    private fun clearFallbackLessonItems(lessonId: String) {
        val key = buildFallbackKey(lessonId)
        spUtils.put(key, "")
    }

    fun getLastFinishedLessonId(): String {
        // Returns "" when no lesson has been recorded.
        return spUtils.getString("sp_key_last_finish_and_sumbit_lesson_ID", "")
    }

    fun setLastFinishedLessonId(lessonId: String) {
        spUtils.put("sp_key_last_finish_and_sumbit_lesson_ID", lessonId)
    }

    fun clearLastFinishedLessonId() {
        setLastFinishedLessonId("")
    }

    fun addUnfinishedLesson(lessonId: String) {
        // Works on a HashSet copy and writes the whole set back. With three ids already stored,
        // the call returns before adding, even when lessonId is one of them.
        val set = spUtils.getStringSet("sp_key_un_finish_lesson_id")?.toHashSet() ?: HashSet()
        if (set.size >= 3) {
            return
        }
        set.add(lessonId)
        spUtils.put("sp_key_un_finish_lesson_id", set)
    }

    fun removeUnfinishedLesson(lessonId: String) {
        // When nothing is stored, nothing is written back.
        val set = spUtils.getStringSet("sp_key_un_finish_lesson_id")?.toHashSet()
        if (set != null) {
            set.remove(lessonId)
            spUtils.put("sp_key_un_finish_lesson_id", set)
        }
    }

    fun getUnfinishedLessonCount(): Int {
        // Returns 0 when no set has been stored.
        return spUtils.getStringSet("sp_key_un_finish_lesson_id")?.size ?: 0
    }

    fun clearUnfinishedLessons() {
        spUtils.put("sp_key_un_finish_lesson_id", HashSet<String>())
    }

    fun hasUnsubmittedLesson(): Boolean {
        // True only while a non-empty id is stored; clearUnsubmittedLessonId writes "", which
        // makes this false.
        return spUtils.getString("sp_key_has_finish_but_not_submit_id", "").length > 0
    }

    fun setUnsubmittedLessonId(lessonId: String) {
        spUtils.put("sp_key_has_finish_but_not_submit_id", lessonId)
    }

    fun clearUnsubmittedLessonId() {
        setUnsubmittedLessonId("")
    }

    fun consumeFirstDubbingFinish(): Boolean {
        // An absent key reads as true, so the first call returns true and stores false; each later
        // call returns false.
        val isFirst = spUtils.getBoolean("sp_key_first_dubbing_finish", true)
        if (isFirst) {
            spUtils.put("sp_key_first_dubbing_finish", false)
        }
        return isFirst
    }

    fun recordMobilePlayTime() {
        spUtils.put("video_mobile_play_time", System.currentTimeMillis())
    }

    fun canPlayOnMobile(): Boolean {
        // A value of zero or below is taken as no recorded play, which allows playback.
        val lastPlayTime = spUtils.getLong("video_mobile_play_time")
        if (lastPlayTime <= 0L) {
            return true
        }
        // Once a time is recorded, returns false while DateFormatUtil.isSameMonth reports that
        // time as the same month.
        return !DateFormatUtil.isSameMonth(lastPlayTime)
    }

    /** Id of a work shared from the dubbing pages whose notice the home page has not shown yet. */
    fun getPendingShareId(): String {
        // Returns "" when no id is pending; clearPendingShareId writes "" back.
        return spUtils.getString("sp_key_pending_share_id", "")
    }

    fun clearPendingShareId() {
        spUtils.put("sp_key_pending_share_id", "")
    }
}
