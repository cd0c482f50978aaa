package com.renrazo.base

/** Page resume and pause reports, kept by ActivityTracker. */
object AppLoadState {

    @JvmStatic
    fun onPageResume(page: String?) = ActivityTracker.onResume(page)

    @JvmStatic
    fun onPagePause(page: String?) = ActivityTracker.onPause(page)

    object AppLoadStateHolder {
        @JvmStatic
        fun onPageResumed(page: String?) = ActivityTracker.onResume(page)

        @JvmStatic
        fun onPagePaused(page: String?) = ActivityTracker.onPause(page)
    }
}
