/*
 * One Gson is built when the object loads and is reached through the field or either getter. Both
 * fromJson variants return null instead of throwing when parsing fails.
 */
package com.renrazo.doraemon.utility

import com.google.gson.Gson
import java.lang.reflect.Type

/** One shared Gson for the app's JSON. */
object GsonFactory {

    @JvmField
    val GSON: Gson = Gson()

    @JvmStatic
    fun getGson(): Gson = GSON

    @JvmStatic
    fun getSingletonGson(): Gson = GSON

    @JvmStatic
    fun toJson(obj: Any?): String = GSON.toJson(obj)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = try {
        GSON.fromJson(json, clazz)
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? = try {
        GSON.fromJson<T>(json, type)
    } catch (e: Exception) {
        null
    }
}
