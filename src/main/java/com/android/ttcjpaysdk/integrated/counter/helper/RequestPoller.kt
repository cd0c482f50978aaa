/*
 * Runs a request callback repeatedly, with a delay between runs and an optional cap on the count.
 * start runs the first attempt on a new thread. Nothing repeats on its own: each further attempt
 * needs scheduleNext, which clears requestDone and posts this runnable after timeSpan milliseconds
 * to the Looper of the calling thread. stop clears isRunning, so any run already posted does
 * nothing.
 */
package com.android.ttcjpaysdk.integrated.counter.helper

import android.os.Handler

import java.util.concurrent.atomic.AtomicBoolean

class RequestPoller(
    private val timeSpan: Int,
    private var maxRequestCount: Int
) : Runnable {

    @Volatile
    @JvmField
    var requestDone = false
    @JvmField
    var requestCount = 0

    private var thread: Thread? = null
    private val isRunning = AtomicBoolean(true)

    @JvmField
    var callback: RequestCallback? = null

    init {
        isRunning.set(true)
        thread = Thread(this)
    }

    override fun run() {
        if (isRunning.get()) {
            // -1 表示不限制请求次数
            if (requestCount < maxRequestCount 
                || maxRequestCount == -1) {
                if (!requestDone) {
                    requestCount++
                    doRequest()
                }
            }
        }
    }

    fun start() {
        isRunning.set(true)
        if (thread?.isAlive == true) {
            return
        }
        if (thread?.state == Thread.State.TERMINATED) {
            thread = Thread(this)
        }
        thread?.start()
    }

    fun stop() {
        isRunning.set(false)
        thread = null
    }

    fun scheduleNext() {
        requestDone = false
        Handler().postDelayed(this, timeSpan.toLong())
    }

    private fun doRequest() {
        try {
            val params = HashMap<String, String>()
            callback?.onRequest(params)
            // requestDone is set only after onRequest returns. If it throws, the attempt still
            // counts toward the cap, but requestDone stays false.
            requestDone = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With maxRequestCount 3 this turns true after the third attempt; with -1 it never does.
     */
    fun isLimitReached(): Boolean {
        return maxRequestCount != -1 && requestCount >= maxRequestCount
    }

    interface RequestCallback {
        fun onRequest(params: Map<String, String>)
    }
}
