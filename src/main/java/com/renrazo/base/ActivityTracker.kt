package com.renrazo.base

import android.app.Activity

/**
 * Which page (activity or fragment, by simple class name) was resumed last and whether it is
 * still in front.
 */
object ActivityTracker {

    @Volatile
    var currentPage: String? = null
        private set

    @Volatile
    var isPageResumed: Boolean = false
        private set

    private fun nameOf(page: Any?): String? = when (page) {
        null -> null
        is String -> page
        is Activity -> page.javaClass.simpleName
        else -> page.javaClass.simpleName
    }

    @JvmStatic
    fun onResume(page: Any?) {
        currentPage = nameOf(page)
        isPageResumed = true
    }

    @JvmStatic
    fun onPause(page: Any?) {
        if (nameOf(page) == currentPage) {
            isPageResumed = false
        }
    }

    @JvmStatic
    fun onPageResume(page: Any?) = onResume(page)

    @JvmStatic
    fun onPagePause(page: Any?) = onPause(page)
}
