/*
 * Exposes two bridge calls that read text aloud through a PlaybackDelegate and stop it. The
 * delegate is created on the first call from that call's activity and reused afterwards.
 * playCallback replies through the bridgeContext stored by the latest speechSynthesisVoice call.
 * The i() override calls the base i() and then stops any playback.
 */
package com.renrazo.bridge.media

import com.bytedance.sdk.bridge.a_2
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.audio.PlaybackDelegate
import org.json.JSONObject

open class SpeechSynthesisBridgeModule : a_2() {

    private var playbackDelegate: PlaybackDelegate? = null
    var bridgeContext: d? = null

    /**
     * A non-empty error gives code "0" and a clean finish gives code "2", both sent with the
     * "success" message. For example, error "timeout" gives {"code":"0"}.
     */
    private val playCallback = object : PlaybackDelegate.SimplePlayCallback() {
        override fun onCompleted(key: String, error: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(key, error), this, changeQuickRedirect, false, 26283).isSupported) {
                return
            }
            val result = JSONObject()
            if (!error.isNullOrEmpty()) {
                result.put("code", "0")
            } else {
                result.put("code", "2")
            }
            bridgeContext?.a(BridgeResult.e.a(result, "success"))
        }
    }

    @BridgeMethod(a = "media.speechSynthesisVoice")
    fun speechSynthesisVoice(@BridgeContext context: d, @BridgeParam(a = "__all_params__") params: JSONObject?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, params), this, changeQuickRedirect, false, 26284).isSupported) {
            return
        }
        // With no value from context.d(), the call replies at once and returns, so bridgeContext
        // keeps the previous call's context.
        val activity = context.d() ?: run {
            context.a(BridgeResult.e.a("Activity is null"))
            return
        }
        this.bridgeContext = context
        if (playbackDelegate == null) {
            playbackDelegate = PlaybackDelegate(activity)
        }
        val text = params?.optString("text")
        params?.optString("type")
        // The callback is set on each call before playText, so it is in place for this playback.
        playbackDelegate?.setPlayCallback(playCallback)
        playbackDelegate?.playText(text)
    }

    @BridgeMethod(a = "media.stopSynthesisVoice")
    fun stopSynthesisVoice(@BridgeContext context: d, @BridgeParam(a = "__all_params__") params: JSONObject?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, params), this, changeQuickRedirect, false, 26286).isSupported) {
            return
        }
        playbackDelegate?.stop()
        // Replies success right away, without waiting for playback to end.
        context.a(BridgeResult.e.a(JSONObject(), "success"))
    }

    override fun i() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26285).isSupported) {
            return
        }
        super.i()
        playbackDelegate?.stop()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
