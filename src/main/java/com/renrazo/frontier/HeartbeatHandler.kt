/*
 * Runs one repeating timer that either pings or checks WsChannelManager, using message what 0 for
 * ping and 1 for check. Each schedule call and pause remove both kinds of pending message, so only
 * one loop is active at a time. handleMsg performs the action and queues the same kind again, and
 * construction starts the ping loop.
 */
package com.renrazo.frontier

import android.os.Message
import com.bytedance.common.utility.collection.WeakHandler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HeartbeatHandler : WeakHandler.IHandler {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val handler: WeakHandler = WeakHandler(this)
    /**
     * Read each time a message is queued, so a new value takes effect from the next schedule call.
     */
    var heartbeatInterval = 300_000L // 5分钟心跳间隔
    @Volatile
    private var paused = false

    /**
     * Runs after the fields above are set, so the first ping comes one interval after
     * construction.
     */
    init {
        schedulePing()
    }

    fun schedulePing(immediate: Boolean = false) {
        if (PatchProxy.proxy(arrayOf<Any?>(if (immediate) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 29509).isSupported) {
            return
        }
        paused = false
        handler.removeMessages(0)
        handler.removeMessages(1)
        val msg = handler.obtainMessage(0)
        handler.sendMessageDelayed(msg, if (immediate) 0 else heartbeatInterval)
    }

    fun scheduleCheck(immediate: Boolean = false) {
        if (PatchProxy.proxy(arrayOf<Any?>(if (immediate) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 29510).isSupported) {
            return
        }
        paused = false
        handler.removeMessages(0)
        handler.removeMessages(1)
        val msg = handler.obtainMessage(1)
        handler.sendMessageDelayed(msg, if (immediate) 0 else heartbeatInterval)
    }

    fun pause() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 29508).isSupported) {
            return
        }
        paused = true
        handler.removeMessages(0)
        handler.removeMessages(1)
    }

    override fun handleMsg(msg: Message?) {
        if (PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 29507).isSupported) {
            return
        }
        when (msg?.what) {
            0 -> {
                // Drops a message that was already being delivered when pause ran; a later
                // schedule call clears the flag.
                if (paused) {
                    return
                }
                WsChannelManager.ping()
                // Queued again after ping() returns, so the period is the interval plus the time
                // ping() takes.
                schedulePing()
            }

            1 -> {
                if (paused) {
                    return
                }
                WsChannelManager.check()
                scheduleCheck()
            }
        }
    }
}
