package com.renrazo.bridge.vocabulary

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.renrazo.bridge.BridgeResultFactory
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject
import com.bytedance.sdk.bridge.model.BridgeContext as CallContext

/**
 * app.vocabularyCorrect: a web page tells that a word's answer was marked right or wrong (its
 * params); the app posts a CorrectEvent on the bus for the word pages that show it.
 */
open class VocabularyCorrectBridge {

    class CorrectEvent(val params: JSONObject?)

    @BridgeMethod(a = "app.vocabularyCorrect")
    fun vocabularyCorrect(@BridgeContext bridgeContext: CallContext, @BridgeParam(a = "__all_params__") params: JSONObject?): BridgeResult {
        BusProvider.post(CorrectEvent(params))
        return BridgeResultFactory.success()
    }
}
