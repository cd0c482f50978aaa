package com.renrazo.doraemon.utility

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** Shared background threads: one scheduler for timed, repeating work (e.g. a player's progress ticks). */
object ThreadPoolUtils {
    private val scheduler: ScheduledExecutorService by lazy {
        Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "scheduled-pool").apply { isDaemon = true }
        }
    }

    @JvmStatic
    fun scheduledExecutor(): ScheduledExecutorService = scheduler
}
