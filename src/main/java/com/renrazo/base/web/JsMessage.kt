package com.renrazo.base.web

import org.json.JSONObject

/** One call of a page's script on the page's JS bridge: the function's name, its params and the id its answer goes back under. */
class JsMessage(val func: String, val params: JSONObject?, val callbackId: String?)
