/*
 * Wraps one shared Gson instance, and null beans and blank JSON text return early before Gson is
 * called.
 */
package com.android.ttcjpaysdk.base.json

import com.google.gson.Gson
import org.json.JSONObject

/**
 * Beans to JSON objects and back, by their field names.
 */
object JsonConverter {
    private val gson = Gson()

    @JvmStatic
    fun toJson(bean: Any?): JSONObject {
        if (bean == null) {
            return JSONObject()
        }
        return JSONObject(gson.toJson(bean))
    }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        // Null, empty or whitespace-only text gives null instead of being parsed.
        if (json.isNullOrBlank()) {
            return null
        }
        return gson.fromJson(json, type)
    }
}
