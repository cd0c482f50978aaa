/*
 * Opens the app's search for a word the page sends, by building a search schema and handing it to
 * the schema handler.
 */
package com.renrazo.bridge.search

import android.net.Uri
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.renrazo.base.SchemaHandler
import com.renrazo.bridge.BridgeResultFactory
import org.json.JSONObject
import com.bytedance.sdk.bridge.model.BridgeContext as CallContext

/** app.searchWordPopup {word}: looks the word the page's reader tapped up in the app's dictionary search. */
open class SearchWordBridge {

    @BridgeMethod(a = "app.searchWordPopup")
    fun searchWordPopup(@BridgeContext bridgeContext: CallContext, @BridgeParam(a = "__all_params__") params: JSONObject?): BridgeResult {
        // A null params or a missing word gives empty text, which the next line refuses.
        val word = params?.optString("word").orEmpty()
        if (word.isEmpty()) return BridgeResultFactory.error("word is empty")
        val activity = bridgeContext.d() ?: return BridgeResultFactory.error("Activity is null")
        // Uri.encode escapes the word for the query, e.g. "ice cream" becomes "ice%20cream", so
        // spaces or & can't break the schema.
        SchemaHandler.openSchema(activity, "//search?word=" + Uri.encode(word))
        return BridgeResultFactory.success()
    }
}
