/*
 * Keeps one monitor per page name in a singleton, keyed by the name's hash code, and forwards page
 * lifecycle and request events to it. Only startPage and addUrls create a monitor. Every other
 * call looks one up and does nothing when the page was never created or has been removed.
 * recordError turns a throwable's message or type into a numeric status before passing it on.
 */
package com.renrazo.apm.slardar

import android.text.TextUtils
import android.util.SparseArray
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException
import com.ss.android.agilelogger.ALog

class PageSpeedManager private constructor() {

    private val pageObjects = SparseArray<ApmMonitor>()

    private object SingletonHolder {
        val HOLDER_INSTANCE = PageSpeedManager()
    }

    /**
     * Returns null for a null or empty name. Otherwise it looks up by the name's hashCode, and it
     * builds and stores a new ApmMonitor under that key only when create is true.
     */
    private fun findPage(pageName: String?, create: Boolean): ApmMonitor? {
        if (TextUtils.isEmpty(pageName)) {
            return null
        }
        var page = pageObjects.get(pageName!!.hashCode())
        if (page == null && create) {
            page = ApmMonitor(pageName)
            pageObjects.put(pageName.hashCode(), page)
        }
        return page
    }

    fun startPage(pageName: String) {
        val page = findPage(pageName, true)
        page?.start()
    }

    fun endPage(pageName: String) {
        val page = findPage(pageName, false)
        page?.end()
    }

    fun addUrls(pageName: String, urls: List<String>) {
        val page = findPage(pageName, true)
        page?.addUrls(urls)
    }

    fun recordUrl(pageName: String, url: String) {
        val page = findPage(pageName, false)
        page?.onRequestStart(url)
    }

    fun reportUrl(pageName: String, success: Boolean, url: String, firstScreen: Boolean) {
        val page = findPage(pageName, false)
        // A first-screen report goes through onRequestResult with status 4 and no code or message,
        // not through the success/failure end call.
        if (firstScreen) {
            page?.onRequestResult(4, null, null, url)
        } else {
            page?.onRequestEnd(success, url)
        }
    }

    fun recordError(pageName: String, throwable: Throwable?, code: Int?, errorMsg: String?, url: String) {
        val page = findPage(pageName, false)
        // 1: other failure, 2: network unavailable, 3: timeout
        var status = 1
        // The checks run in order, so "TIME_OUT" wins. A CronetIOException whose message contains
        // TIME_OUT gives 3, and a null throwable keeps 1.
        if (throwable != null) {
            if (throwable.message != null && throwable.message!!.contains("TIME_OUT")) {
                status = 3
            } else if (throwable.message != null && throwable.message!!.contains("network not available")
                || throwable is CronetIOException
            ) {
                status = 2
            }
        }
        page?.onRequestResult(status, code, errorMsg, url)
    }

    /** A page reports its own load time: recorded as its duration, and the page ends. */
    fun onPageLoaded(pageName: String, cost: Long) {
        // The duration is recorded before end, while the page is still open.
        recordDuration(pageName, cost)
        endPage(pageName)
    }

    fun recordDuration(pageName: String, duration: Long) {
        val page = findPage(pageName, false)
        page?.recordDuration(duration)
    }

    fun recordStatus(pageName: String, status: Int) {
        val page = findPage(pageName, false)
        page?.recordStatus(status)
    }

    fun pausePage(pageName: String) {
        val page = findPage(pageName, false)
        page?.pause()
    }

    fun resumePage(pageName: String) {
        val page = findPage(pageName, false)
        page?.resume()
    }

    /**
     * After removal, lookups for this name find nothing until startPage or addUrls creates a fresh
     * monitor.
     */
    fun removePage(pageName: String) {
        pageObjects.remove(pageName.hashCode())
        ALog.d("PageSpeedObject", "removePageObject " + pageName)
    }

    /**
     * INSTANCE, manager and getInstance all return the same holder instance, which is built on
     * first access to SingletonHolder.
     */
    companion object {

        @JvmField
        val INSTANCE = SingletonHolder.HOLDER_INSTANCE


        val manager: PageSpeedManager
            get() = INSTANCE

        @JvmStatic
        fun getInstance(): PageSpeedManager = INSTANCE
    }
}
