package com.renrazo.doraemon

/**
 * Values kept per user: each user id has its own preferences file (as SharedPrefsStore keeps the
 * evaluate-popup flag). A missing key reads as an empty string.
 */
object UserStorage {
    fun getString(userId: String, key: String): String = SharedPrefsStore.getString2(userId, key)
}
