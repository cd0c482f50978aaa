/*
 * Starts voice test requests through VoiceTestManager and forwards each result, error or timeout
 * to an OralTestCallback. Each report is a named action sent with the current isRecording, isReady
 * and isAutoStop flags. RecognitionStarter sets those flags for a new recording and sends the
 * request. responseCallback maps the answer to "success", "fail" or "error", and handleMsg reports
 * "time_out". Each method returns at once when PatchProxy.proxy reports isSupported.
 */
package com.renrazo.dravovik.oral

import android.os.Message
import com.bytedance.common.utility.collection.WeakHandler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.showToast
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.oralengine.voicetest2.VoiceTestCallback2
import com.renrazo.oralengine.voicetest2.VoiceTestManager
import com.renrazo.oralengine.voicetest2.VoiceTestRequest
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError
import com.ss.android.agilelogger.ALog

class VoiceTestHelper : WeakHandler.IHandler {
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    /**
     * Sent as the third argument of every VoiceTestRequest.
     */
    var sceneType: Int = 0
    var callback: OralTestCallback? = null
    /**
     * These flags are public and are read when a report is made, not when the request is sent.
     */
    var isRecording = false
    var isReady = false
    var isAutoStop = false

    // Hands the request's answer to the callback, as the voicetest helper reports it: "success" or
    // "fail" (by the response's code) with the response, "error" with the error.
    private var responseCallback: VoiceTestCallback2? = object : VoiceTestCallback2 {
        override fun onResult(data: VoiceTestResponse) {
            callback?.onReportLog(if (data.code == 0) "success" else "fail", isRecording, isReady, isAutoStop, data)
        }

        override fun onError(error: VoiceTestResponseError) {
            callback?.onReportLog("error", isRecording, isReady, isAutoStop, error = error)
        }
    }

    private class RecognitionStarter(private val helper: VoiceTestHelper, private val refText: String) : Function0<Unit> {
        override fun invoke() {
            if(PatchProxy.proxy(arrayOf(),this,changeQuickRedirect, false, 61109).isSupported){
                return
            }
            // The callback's current reference text takes priority. The text given at construction
            // is used only when there is no callback or the callback returns null.
            var refText = helper.callback?.getRefText() ?: refText
            AudioPlayer.stop()
            // These values are set before the request is sent, so any report for this request
            // carries recording true and ready false, unless they are changed elsewhere first.
            helper.isRecording = true
            helper.isReady = false
            helper.isAutoStop = true
            helper.sendVoiceTestRequest(refText)
        }

    }

    private object NoPermissionToast : Function1<String, Unit> {
        override fun invoke(s: String) {
            if(PatchProxy.proxy(arrayOf(s),this,changeQuickRedirect,false,61110).isSupported){
                return
            }
            showToast("无权限，无法进行口语评测！")
        }

    }

    private fun sendVoiceTestRequest(refText: String) {
        if(PatchProxy.proxy(arrayOf(refText),this,changeQuickRedirect,false,61120).isSupported){
            return
        }
        VoiceTestManager.startTest(VoiceTestRequest(refText, 1, sceneType), responseCallback)
    }

    override fun handleMsg(msg: Message?) {
        if (PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 61121).isSupported) {
            return
        }
        // Message 1000 is the timeout. It is reported only while isReady is true, so a timeout
        // after RecognitionStarter has cleared isReady is not reported.
        if (msg?.what == 1000) {
            ALog.d("OLVoiceTestHelper", "handleMsg timeout")
            if (isReady) {
                callback?.onReportLog("time_out", isRecording, isReady, isAutoStop)
            }
        }
    }

}
