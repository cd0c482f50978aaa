package com.renrazo.oralengine.engine

import android.content.Context

/**
 * Holder of the oral (speech scoring) engine of the process. The boot thread gives it the app
 * (init); the engine itself exists only while a page has created it, and release drops it.
 */
class OralEngineManager private constructor() {

    var appContext: Context? = null
        private set
    var packageName: String? = null
        private set
    var isDebug = false
        private set

    @Volatile
    private var engineCreated = false

    @Volatile
    var isRecording = false
        private set

    fun init(context: Context, packageName: String, debug: Boolean) {
        appContext = context.applicationContext
        this.packageName = packageName
        isDebug = debug
    }

    fun isEngineCreated(): Boolean = engineCreated

    fun stop() {
        isRecording = false
    }

    fun release() {
        stop()
        engineCreated = false
    }

    companion object {
        private val instance = OralEngineManager()

        @JvmStatic
        fun getInstance(): OralEngineManager = instance
    }
}
