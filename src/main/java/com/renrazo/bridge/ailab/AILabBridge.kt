/*
 * Exposes three named bridge methods for initializing, starting and stopping an engine, and
 * forwards each one to the upload module from ModuleManager, passing this object as the
 * ResultCallback. Each bridge call saves its context in its own field, and later callbacks reply
 * through those saved contexts. onFinished answers the init context, onError and onResult answer
 * the start context, and onSuccess answers the stop context. If the upload module is null, nothing
 * is forwarded and the saved context gets no reply.
 */
package com.renrazo.bridge.ailab

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.d
import com.renrazo.bridge.BridgeResultFactory
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.ResultCallback
import com.ss.android.agilelogger.ALog
import org.json.JSONObject

open class AILabBridge: ResultCallback {

    /**
     * Each field keeps only the latest context for its method, so a repeated call replaces the
     * earlier one before it has been answered.
     */
    private var initCallback: d? = null
    private var startCallback: d? = null
    private var stopCallback: d? = null

    @BridgeMethod(a = "app.initAILabEngine")
    fun initEngine(
        @BridgeContext context: d,
        @BridgeParam(a = "oralRegion") region: Int,
        @BridgeParam(a = "regionUrl") regionUrl: String,
        @BridgeParam(a = "captLink") link: Int,
        @BridgeParam(a = "captUri") uri: String
    ) {
        ModuleManager.getUploadModule()?.uploadRecord(region, regionUrl, link, uri, this)
        initCallback = context
    }

    @BridgeMethod(a = "app.startAILabEngine")
    fun startEngine(
        @BridgeContext context: d,
        @BridgeParam(a = "refText") refText: String?,
        @BridgeParam(a = "coreType") coreType: Int?,
        @BridgeParam(a = "captCluster") captCluster: String?,
        @BridgeParam(a = "businessPosition") businessPosition: String?
    ) {
        // The context is saved before uploadAudio runs, so a callback fired during that call
        // already finds it.
        startCallback = context
        ModuleManager.getUploadModule()?.uploadAudio(refText, coreType, captCluster, businessPosition, this)
    }

    @BridgeMethod(a = "app.stopAILabEngine")
    fun stopEngine(@BridgeContext context: d) {
        stopCallback = context
        ModuleManager.getUploadModule()?.flush()
    }

    override fun onSuccess() {
        ALog.d("AILab jsb", "before back to js")
        stopCallback?.a(BridgeResultFactory.successWithCode(1))
    }

    override fun onError(id: String, audioPath: String, rawJson: String) {
        // Builds a payload of the form {code: 1, data: {requestId, audio, rawJsonText}} from the
        // three callback arguments.
        val data = JSONObject()
        data.put("requestId", id)
        data.put("audio", audioPath)
        data.put("rawJsonText", rawJson)
        val result = JSONObject()
        result.put("code", 1)
        result.put("data", data)
        startCallback?.a(BridgeResultFactory.success(result))
    }

    override fun onResult(id: String, data: String) {
        startCallback?.a(BridgeResultFactory.error(data, 0))
    }

    /**
     * Both outcomes answer the init context: success with code 1, or an error with code 0.
     */
    override fun onFinished(isSuccess: Boolean) {
        if (isSuccess) {
            initCallback?.a(BridgeResultFactory.successWithCode(1))
        } else {
            initCallback?.a(BridgeResultFactory.error("", 0))
        }
    }

    companion object

}
