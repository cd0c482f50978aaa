/*
 * Exposes one synchronous page call that copies text to the system clipboard and answers with a
 * bridge result. Empty text or a missing clipboard service returns an error result and copies
 * nothing.
 */
package com.renrazo.bridge.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.renrazo.bridge.BridgeResultFactory
import com.renrazo.doraemon.utility.getAppContext
import org.json.JSONObject
import com.bytedance.sdk.bridge.model.BridgeContext as CallContext

/** device.setClipboardData {content}: puts the page's text on the clipboard. */
open class ClipboardBridge {

    @BridgeMethod(a = "device.setClipboardData", c = "SYNC")
    fun setClipboardDataBridge(
        @BridgeContext bridgeContext: CallContext,
        @BridgeParam(a = "content") content: String,
        @BridgeParam(a = "__all_params__") params: JSONObject?
    ): BridgeResult {
        // An empty string is refused before the clipboard is touched.
        if (content.isEmpty()) return BridgeResultFactory.error("content is empty")
        // Uses the application context when the call context yields null.
        val context = bridgeContext.d() ?: getAppContext()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return BridgeResultFactory.error("no clipboard")
        // Sets "content" as the clip's label, and the new clip replaces whatever was on the
        // clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("content", content))
        return BridgeResultFactory.success()
    }
}
