package com.renrazo.bridge_js.vocabulary

import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject

/**
 * app.vocabularyCollect: a web page tells that a word was collected or uncollected (its params);
 * the app posts a CollectEvent on the bus, which the open dictionary pages hand on to their pages.
 */
open class VocabularyCollectBridge {

    class CollectEvent(val params: JSONObject?)

    @BridgeMethod(a = "app.vocabularyCollect")
    fun collect(@BridgeParam(a = "__all_params__") params: JSONObject): BridgeResult {
        BusProvider.post(CollectEvent(params))
        return BridgeResult.a.a()
    }
}
