package com.renrazo.base

/** Page resume and pause reports, kept by ActivityTracker (also reachable as AppLoadStateHolder). */
object AppLoadState {

    @JvmStatic
    fun onPageResume(page: String?) = ActivityTracker.onResume(page)

    @JvmStatic
    fun onPagePause(page: String?) = ActivityTracker.onPause(page)

    @JvmField
    val AppLoadStateHolder = com.renrazo.base.AppLoadStateHolder
}

/**
 * Whether the app has loaded: once a first page has come to the front, the app's pages and
 * services may be opened from links.
 */
object AppLoadStateHolder {

    @Volatile
    private var loaded = false

    @JvmStatic
    fun isLoaded(): Boolean = loaded

    @JvmStatic
    fun onPageResumed(page: String?) {
        loaded = true
        ActivityTracker.onResume(page)
    }

    @JvmStatic
    fun onPagePaused(page: String?) = ActivityTracker.onPause(page)
}
