/*
 * Exposes a bridge method that posts a ReadingGradeTestFinishedEvent on the message bus and then
 * answers the calling page with a success result.
 */
package com.renrazo.bridge.reading

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.event.reading.ReadingGradeTestFinishedEvent
import com.renrazo.bridge.BridgeResultFactory
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject

class ReadingGradeBridge {

    companion object{
        @JvmField
        var quickRedirect : ChangeQuickRedirect ?= null
    }

    /**
     * Registered under the bridge name given in the annotation; params collects every passed
     * parameter, but none of them are read.
     */
    @BridgeMethod(a = "app.finishReadingGradeTest")
    fun readingGradeTestFinished(@BridgeContext bridgeContext: d, @BridgeParam(a = "__all_params__") params: JSONObject) {
        if (PatchProxy.proxy(arrayOf(bridgeContext, params), this, quickRedirect, false, 26325).isSupported) {
            return
        }

        BusProvider.post(ReadingGradeTestFinishedEvent())

        // The success reply is sent only after the event has been posted.
        bridgeContext.a(BridgeResultFactory.success())
    }
}
