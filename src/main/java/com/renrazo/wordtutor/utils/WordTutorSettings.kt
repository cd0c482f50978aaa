/*
 * Stores the word tutor's user preferences in the preference file named word_tutor_settings,
 * mostly as typed getter and setter pairs whose getters return a built-in default when the key has
 * never been written. It also maps subtitle and sort type codes to display text and string keys.
 */
package com.renrazo.wordtutor.utils

import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R

object WordTutorSettings {
    /**
     * Initialised on first access to the object, from the application context.
     */
    private val settings = SPUtils.getInstance(BaseApplication.getAppContext(), "word_tutor_settings")

    fun getSubtitleType(): Int {
        return settings.getInt("subtitle_type", 0)
    }

    fun setSubtitleType(type: Int) {
        settings.put("subtitle_type", type)
    }

    fun getSpeedType(): Int {
        return settings.getInt("speed_type", 0)
    }

    fun setSpeedType(type: Int) {
        settings.put("speed_type", type)
    }

    /**
     * Defaults to 1 when unset, unlike the other integer settings here, which default to 0.
     */
    fun getAutoPlayTime(): Int {
        return settings.getInt("auto_play_time", 1)
    }

    fun setAutoPlayTime(time: Int) {
        settings.put("auto_play_time", time)
    }

    fun isParaphraseEnabled(): Boolean {
        return settings.getBoolean("is_paraphrase_enable", true)
    }

    fun setParaphraseEnabled(enabled: Boolean) {
        settings.put("is_paraphrase_enable", enabled)
    }

    fun isAutoPlaySentenceEnabled(): Boolean {
        return settings.getBoolean("auto_play_sentence_enable", true)
    }

    fun setAutoPlaySentenceEnabled(enabled: Boolean) {
        settings.put("auto_play_sentence_enable", enabled)
    }

    fun isAutoAddWordbookEnabled(): Boolean {
        return settings.getBoolean("auto_add_wordbook_enable", false)
    }

    fun setAutoAddWordbookEnabled(enabled: Boolean) {
        settings.put("auto_add_wordbook_enable", enabled)
    }

    fun isAutoSkipVideoEnabled(): Boolean {
        return settings.getBoolean("auto_skip_video_enable", false)
    }

    fun setAutoSkipVideoEnabled(enabled: Boolean) {
        settings.put("auto_skip_video_enable", enabled)
    }

    /**
     * Works as a one-way flag: the only writer is markGotAutoSkipVideoFromNet, which always stores
     * true.
     */
    fun isGotAutoSkipVideoFromNet(): Boolean {
        return settings.getBoolean("got_auto_skip_video_from_net", false)
    }

    fun markGotAutoSkipVideoFromNet() {
        settings.put("got_auto_skip_video_from_net", true)
    }

    fun getWordSortType(): Int {
        return settings.getInt("word_sort_type", 0)
    }

    fun setWordSortType(sortType: Int) {
        settings.put("word_sort_type", sortType)
    }

    // Bitmask of the exercise types enabled by default
    fun getDefaultExerciseCapable(): Long {
        return 2044L
    }

    /**
     * Falls back to the same 2044L as getDefaultExerciseCapable, but through a separate literal,
     * so changing one default does not change the other.
     */
    fun getExerciseCapable(): Long {
        return settings.getLong("exercise_capable", 2044L)
    }

    fun setExerciseCapable(exerciseCapable: Long) {
        settings.put("exercise_capable", exerciseCapable)
    }

    fun isSmartReview(): Boolean {
        return settings.getBoolean("is_smart_review", true)
    }

    fun setSmartReview(enabled: Boolean) {
        settings.put("is_smart_review", enabled)
    }

    /**
     * Returns 0 when no time has been stored yet.
     */
    fun getLastLogAllSettingTime(): Long {
        return settings.getLong("last_log_all_setting_time", 0L)
    }

    fun setLastLogAllSettingTime(time: Long) {
        settings.put("last_log_all_setting_time", time)
    }

    fun getSubtitleTypeText(subtitleType: Int): String {
        // The codes handled are 0, 5, 2 and 3. Any other code, such as 1 or 4, falls back to the
        // same text as 0.
        return when (subtitleType) {
            0 -> getString(R.string.aj8)
            5 -> getString(R.string.aj2)
            2 -> getString(R.string.aip)
            3 -> getString(R.string.aik)
            else -> getString(R.string.aj8)
        }
    }

    /**
     * The argument defaults to the stored sort type, so calling getSortTypeKey() with no argument
     * describes the current setting. For example, a stored 5 yields by_mastery, and an unknown
     * code such as 7 yields latest.
     */
    fun getSortTypeKey(sortType: Int = getWordSortType()): String {
        return when (sortType) {
            0 -> "latest"
            5 -> "by_mastery"
            2 -> "by_wrong_times"
            3 -> "by_letter"
            else -> "latest"
        }
    }
}
