package com.renrazo.apm.slardar

import android.os.SystemClock
import org.json.JSONObject

/**
 * Times one page: from start() until its watched requests (addUrls) have all ended, or end().
 * Paused time is left out. The time goes to SlardarMonitor as service "page_speed" with status 0
 * when every request succeeded, else the first failure's status (1 other, 2 no network,
 * 3 timeout, 4 first screen); a recorded status or duration replaces the measured one.
 */
class ApmMonitor(private val pageName: String) {

    private val pendingUrls = LinkedHashSet<String>()
    private var startTime = 0L
    private var pausedAt = 0L
    private var pausedTotal = 0L
    private var status = 0
    private var duration = -1L
    private var errorCode: Int? = null
    private var errorMsg: String? = null
    private var running = false

    fun start() {
        startTime = SystemClock.elapsedRealtime()
        pausedAt = 0L
        pausedTotal = 0L
        status = 0
        duration = -1L
        errorCode = null
        errorMsg = null
        running = true
    }

    fun addUrls(urls: List<String>) {
        pendingUrls.addAll(urls)
    }

    fun onRequestStart(url: String) {
        pendingUrls.add(url)
    }

    fun onRequestEnd(success: Boolean, url: String) {
        if (!success && status == 0) status = 1
        finishUrl(url)
    }

    fun onRequestResult(status: Int, code: Int?, errorMsg: String?, url: String) {
        if (this.status == 0) {
            this.status = status
            errorCode = code
            this.errorMsg = errorMsg
        }
        finishUrl(url)
    }

    private fun finishUrl(url: String) {
        if (pendingUrls.remove(url) && pendingUrls.isEmpty()) end()
    }

    fun recordDuration(duration: Long) {
        this.duration = duration
    }

    fun recordStatus(status: Int) {
        this.status = status
    }

    fun pause() {
        if (running && pausedAt == 0L) pausedAt = SystemClock.elapsedRealtime()
    }

    fun resume() {
        if (pausedAt != 0L) {
            pausedTotal += SystemClock.elapsedRealtime() - pausedAt
            pausedAt = 0L
        }
    }

    fun end() {
        if (!running) return
        running = false
        resume()
        val measured = SystemClock.elapsedRealtime() - startTime - pausedTotal
        val category = JSONObject().put("page", pageName)
        errorCode?.let { category.put("code", it) }
        errorMsg?.let { category.put("error", it) }
        val metric = JSONObject().put("duration", if (duration >= 0) duration else measured)
        SlardarMonitor.monitorStatusAndDuration("page_speed", status, category, metric)
    }

    companion object {
        /** Reports a status of a service with its fields. */
        @JvmStatic
        fun monitorStatus(serviceName: String?, status: Int, extra: JSONObject?) {
            SlardarMonitor.monitorStatusAndDuration(serviceName, status, extra, null)
        }
    }
}
