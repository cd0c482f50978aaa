package com.renrazo.dravovik.base.util

import com.google.gson.Gson

/**
 * JSON and number helpers of the chat: toJson / fromJson through Gson, parseInt of a text that
 * may be missing or not a number (0 then).
 */
object ArrayUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun fromJson(json: String?, cls: Class<*>): Any? = try {
        gson.fromJson(json, cls)
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun parseInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0
}
