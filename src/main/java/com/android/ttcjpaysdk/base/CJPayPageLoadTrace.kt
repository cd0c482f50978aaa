package com.android.ttcjpaysdk.base

import android.os.SystemClock

/**
 * Start times of the sections of a page's load (request, parser, ...), per page.
 */
class CJPayPageLoadTrace private constructor() {

    enum class Page { INTEGRATED_COUNTER }

    enum class Section { NETWORK, PARSER }

    private val starts = HashMap<String, Long>()

    fun startSection(page: Page, section: Section) {
        starts["${page.name}/${section.name}"] = SystemClock.elapsedRealtime()
    }

    /** When the section last started (elapsed-realtime millis), or -1. */
    fun sectionStart(page: Page, section: Section): Long = starts["${page.name}/${section.name}"] ?: -1L

    companion object {
        private val instance = CJPayPageLoadTrace()

        @JvmStatic
        fun getInstance(): CJPayPageLoadTrace = instance
    }
}
