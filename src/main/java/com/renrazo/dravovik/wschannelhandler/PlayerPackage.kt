package com.renrazo.dravovik.wschannelhandler

/**
 * A player package that came over the WS channel while the main page was away: it is held until
 * MainActivity resumes and runs it (process), once.
 */
class PlayerPackage private constructor() {

    private var pendingTask: Runnable? = null

    @Synchronized
    fun post(task: Runnable) {
        pendingTask = task
    }

    @Synchronized
    fun isPending(): Boolean = pendingTask != null

    fun process() {
        val task = synchronized(this) { pendingTask.also { pendingTask = null } } ?: return
        task.run()
    }

    companion object {
        private val instance = PlayerPackage()

        @JvmStatic
        fun getInstance(): PlayerPackage? = instance
    }
}
