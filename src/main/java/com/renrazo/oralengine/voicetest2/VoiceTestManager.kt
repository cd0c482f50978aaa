package com.renrazo.oralengine.voicetest2

/**
 * Entry point of speech scoring: sets up the engine of a type (1 = AiLab) and runs one
 * recording at a time on it, reporting to the request's listener. The screens call it under
 * several names (setup/init/initEngine/prepare, startTest/start/startRecord, stopTest/stop/
 * stopRecord, release/destroy); they do the same work.
 */
object VoiceTestManager {

    @JvmStatic
    val instance: VoiceTestManager
        get() = this

    private val engines: Map<Int, VoiceTestEngine> = mapOf(1 to AiLabVoiceTestDelegate.instance)

    private var current: VoiceTestEngine? = null

    private val extraCallbacks = mutableListOf<VoiceTestCallback>()

    @JvmStatic
    fun setup(config: VoiceTestConfig, engineType: Int = 1) {
        engines[engineType]?.initEngine(config)
    }

    @JvmStatic
    fun init(config: VoiceTestConfig, engineType: Int = 1) = setup(config, engineType)

    @JvmStatic
    fun initEngine(config: VoiceTestConfig, engineType: Int = 1) = setup(config, engineType)

    @JvmStatic
    fun prepare(config: VoiceTestConfig, engineType: Int = 1) = setup(config, engineType)

    @JvmStatic
    fun start(config: VoiceTestConfig, engineType: Int = 1) = setup(config, engineType)

    /** The dubbing page's name for setup. */
    @JvmStatic
    fun initialize(config: VoiceTestConfig, engineType: Int = 1) = setup(config, engineType)

    @JvmStatic
    fun isEngineReady(engineType: Int): Boolean = engines[engineType]?.isEngineReady() == true

    @JvmStatic
    fun isInitialized(engineType: Int): Boolean = isEngineReady(engineType)

    @JvmStatic
    fun isInit(engineType: Int): Boolean = isEngineReady(engineType)

    @JvmStatic
    fun isAvailable(engineType: Int): Boolean = isEngineReady(engineType)

    @JvmStatic
    fun isReady(engineType: Int): Boolean = isEngineReady(engineType)

    @JvmStatic
    fun isEnabled(engineType: Int): Boolean = isEngineReady(engineType)

    /**
     * Starts recording for the request on the engine its engineType names; an unknown type is
     * reported to the listener as an error.
     */
    @JvmStatic
    fun startTest(request: VoiceTestRequest, callback: VoiceTestCallback2?) {
        val engine = engines[request.engineType]
        if (engine == null) {
            callback?.onError(VoiceTestResponseError(-1, "no engine of type " + request.engineType, ""))
            return
        }
        current = engine
        (engine as? AiLabVoiceTestDelegate)?.setCallback(extraCallbacks.lastOrNull())
        engine.startEvaluation(request, callback)
    }

    @JvmStatic
    fun start(request: VoiceTestRequest, callback: VoiceTestCallback2?) = startTest(request, callback)

    @JvmStatic
    fun startRecord(request: VoiceTestRequest, callback: VoiceTestCallback2?) = startTest(request, callback)

    /**
     * Ends the recording; the engine then scores it and answers the request's listener.
     */
    @JvmStatic
    fun stopTest() {
        current?.stopCapture()
    }

    @JvmStatic
    fun stop() = stopTest()

    @JvmStatic
    fun stopRecord() = stopTest()

    /** Ends the recording and hands its result to the given listener. */
    @JvmStatic
    fun stop(callback: VoiceTestCallback2?) {
        current?.stopCaptureWithListener(callback)
    }

    /** Holds the running recording (the engine keeps what it heard so far). */
    @JvmStatic
    fun pause() {
        current?.stopRecording()
    }

    /** Goes on with the held recording; its result goes to the given listener. */
    @JvmStatic
    fun resume(callback: VoiceTestCallback2?) {
        current?.fetchResult(callback)
    }

    /** Drops the running recording unscored; the manager is idle again. */
    @JvmStatic
    fun cancel() {
        current?.cancelEngine()
        current = null
    }

    @JvmStatic
    fun addCallback(callback: VoiceTestCallback) {
        extraCallbacks.remove(callback)
        extraCallbacks.add(callback)
        (current as? AiLabVoiceTestDelegate)?.setCallback(callback)
    }

    /**
     * Drops the listeners and ends any recording; the engine stays set up.
     */
    @JvmStatic
    fun release() {
        extraCallbacks.clear()
        engines.values.forEach { (it as? AiLabVoiceTestDelegate)?.release() }
        current = null
    }

    @JvmStatic
    fun destroy() = release()

    /** The JS bridge's name for setup. */
    @JvmStatic
    fun configure(config: VoiceTestConfig, engineType: Int = 1) = setup(config, engineType)

    /** Whether no recording runs on the engine of that type (none started, or ended by flush). */
    @JvmStatic
    fun isIdle(engineType: Int): Boolean = current == null || current !== engines[engineType]

    /** Ends the running recording, which the engine then scores; the manager is idle again. */
    @JvmStatic
    fun flush() {
        stopTest()
        current = null
    }
}
