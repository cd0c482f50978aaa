package com.renrazo.dravovik.mine.helper

import com.renrazo.dravovik.account.LoginManager

/**
 * When the mine tab fetches the word-book card again: for a signed-in user, the first time, and
 * after a word was added to the book since the last fetch answered. The fetch sends the time of
 * the last one (the server answers what changed since).
 */
object VocabularySync {

    @Volatile
    private var lastSyncTime = 0L

    @Volatile
    private var lastAddTime = 0L

    /** A word was added to the word book at this time (ms). */
    @JvmStatic
    fun setHasAddVocabularyTime(time: Long) {
        lastAddTime = time
    }

    @JvmStatic
    fun canSyncRemoteVocabulary(): Boolean {
        if (!LoginManager.getInstance().isLogin) return false
        return lastSyncTime == 0L || lastAddTime > lastSyncTime
    }

    /** The time of the last fetch that answered (ms), 0 before the first. */
    @JvmStatic
    fun getLastModifyTime(): Long = lastSyncTime

    /** A fetch answered. */
    @JvmStatic
    fun onSynced() {
        lastSyncTime = System.currentTimeMillis()
    }
}
