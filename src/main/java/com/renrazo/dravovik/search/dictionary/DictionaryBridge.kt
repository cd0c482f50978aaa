package com.renrazo.dravovik.search.dictionary

import android.net.Uri
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.c
import com.renrazo.base.AppRouter

/**
 * The dictionary pages' bridge: app.openDictionary {url} opens another word's page (a word in an
 * explanation) as //dictionary/detail_second with that template url.
 */
class DictionaryBridge {

    @BridgeMethod(a = "app.openDictionary")
    fun openDictionary(@BridgeContext bridgeContext: c, @BridgeParam(a = "url") url: String): BridgeResult {
        if (url.isEmpty()) return BridgeResult.a.a("no url")
        AppRouter.open(bridgeContext.d(), "//dictionary/detail_second?url=" + Uri.encode(url))
        return BridgeResult.a.a()
    }
}
