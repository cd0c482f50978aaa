package com.renrazo.base.utility

import org.json.JSONObject

/**
 * Reads the pages' analytics parameters ("ext_json" strings) as JSON objects.
 */
object JsonUtils2 {

    /**
     * The object the text holds; empty text or text that is not a JSON object gives an empty one.
     */
    @JvmStatic
    fun toJsonObject(json: String?): JSONObject {
        if (json.isNullOrEmpty()) return JSONObject()
        return try {
            JSONObject(json)
        } catch (e: Exception) {
            JSONObject()
        }
    }

    @JvmStatic
    fun toJson(json: String?): JSONObject = toJsonObject(json)

    @JvmStatic
    fun parse(json: String?): JSONObject = toJsonObject(json)

    @JvmStatic
    fun toEventParams(json: String?): JSONObject = toJsonObject(json)

    /**
     * The text with key set to value.
     */
    @JvmStatic
    fun put(json: String?, key: String, value: Any?): String = toJsonObject(json).put(key, value).toString()
}
