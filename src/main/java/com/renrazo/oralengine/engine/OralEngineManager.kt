package com.renrazo.oralengine.engine

import android.app.Activity
import android.app.Application
import android.content.Context
import com.chivox.core.CoreService
import com.chivox.core.Engine
import com.chivox.core.OnCreateProcessListener
import com.chivox.core.OnLaunchProcessListener
import com.chivox.cube.a.b_2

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

    private var engine: Engine? = null

    fun isEngineCreated(): Boolean = engineCreated

    /** Creates the scoring engine and tells the listener (on the calling thread) when it stands. */
    fun createEngine(activity: Activity, listener: OnCreateProcessListener) {
        val created = engine ?: Engine()
        engine = created
        engineCreated = true
        listener.onCompletion(0, created)
    }

    /** Starts a recording session on the engine; the listener gets its result after stop. */
    fun launch(application: Application, launchParam: b_2, listener: OnLaunchProcessListener) {
        val current = engine ?: return
        isRecording = true
        CoreService.getInstance().recordStart(application, current, launchParam, listener)
    }

    fun stop() {
        isRecording = false
        CoreService.getInstance().recordStop(engine)
    }

    fun release() {
        stop()
        engine?.destory()
        engine = null
        engineCreated = false
    }

    companion object {
        private val instance = OralEngineManager()

        @JvmStatic
        fun getInstance(): OralEngineManager = instance
    }
}
