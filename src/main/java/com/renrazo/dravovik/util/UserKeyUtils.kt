package com.renrazo.dravovik.util

/**
 * The key a user's cached data is kept under: the app id and the user id ("0" when signed out).
 */
object UserKeyUtils {
    @JvmStatic
    fun compoundUserKey(userId: String?): String {
        return "1335_" + (if (userId.isNullOrEmpty()) "0" else userId)
    }
}
