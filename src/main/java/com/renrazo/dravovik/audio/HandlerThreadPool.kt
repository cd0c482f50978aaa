package com.renrazo.dravovik.audio

import android.os.HandlerThread

/**
 * Started handler threads for the players: a released thread is handed out again instead of
 * starting a new one.
 */
object HandlerThreadPool {
    private val idle = ArrayList<HandlerThread>()
    private var count = 0

    @Synchronized
    fun obtain(): HandlerThread {
        if (idle.isNotEmpty()) {
            return idle.removeAt(idle.size - 1)
        }
        val thread = HandlerThread("audio-player-" + count++)
        thread.start()
        return thread
    }

    @Synchronized
    fun release(thread: HandlerThread) {
        if (thread.isAlive && !idle.contains(thread)) {
            idle.add(thread)
        }
    }
}
