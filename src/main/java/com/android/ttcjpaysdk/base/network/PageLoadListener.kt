package com.android.ttcjpaysdk.base.network

/**
 * Told when a response's parsing starts and ends (page-load timing).
 */
interface PageLoadListener {
    fun onParseStart()

    fun onParseFinish()
}
