package com.renrazo.base.web

import org.json.JSONObject

/**
 * Handles the calls a page's script makes under the name the handler is registered with
 * (KYWebViewWrapper.registerHandler); what it puts into data goes back to the page as the answer.
 */
interface JsBridgeHandler {
    fun handleJsMessage(message: JsMessage?, data: JSONObject?)
}
