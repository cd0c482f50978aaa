package com.renrazo.base.utility

import org.json.JSONObject

/** Event parameters as JSON: one string field per entry of the map. */
object JsonBuilder {
    @JvmStatic
    fun toJson(params: Map<String, String>?): JSONObject {
        val json = JSONObject()
        params?.forEach { (key, value) -> json.put(key, value) }
        return json
    }
}
