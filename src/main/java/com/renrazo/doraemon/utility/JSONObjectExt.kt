package com.renrazo.doraemon.utility

import org.json.JSONObject

/** The JSON object the text holds; an empty object when the text is empty or not an object. */
fun createJsonObject(json: String?): JSONObject {
    if (json.isNullOrEmpty()) return JSONObject()
    return try {
        JSONObject(json)
    } catch (e: Exception) {
        JSONObject()
    }
}

@JvmName("createJsonObjectFrom")
fun String?.createJsonObject(): JSONObject = createJsonObject(this)
