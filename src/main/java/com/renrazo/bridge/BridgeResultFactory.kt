/*
 * Builds BridgeResult values in a few fixed shapes: a success carries a JSON payload, which is
 * empty, holds only a code, or is given by the caller, with the message "success"; an error
 * carries its message and may also carry a JSON holding the code.
 */
package com.renrazo.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import org.json.JSONObject

object BridgeResultFactory {
    fun success(): BridgeResult {
        val json = JSONObject()
        return BridgeResult.e.a(json, "success")
    }

    fun successWithCode(code: Int): BridgeResult {
        val json = JSONObject()
        json.put("code", code)
        return BridgeResult.e.a(json, "success")
    }

    fun success(data: JSONObject): BridgeResult {
        return BridgeResult.e.a(data, "success")
    }

    fun error(errorMessage: String): BridgeResult {
        return BridgeResult.e.a(errorMessage)
    }

    fun error(errorMessage: String, code: Int): BridgeResult {
        val json = JSONObject()
        json.put("code", code)
        return BridgeResult.e.a(errorMessage, json)
    }
}
