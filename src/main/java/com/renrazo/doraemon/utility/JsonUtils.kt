package com.renrazo.doraemon.utility

import java.lang.reflect.Type

/** JSON text to and from objects, through the shared Gson. */
object JsonUtils {

    @JvmStatic
    fun toJson(obj: Any?): String = GsonFactory.toJson(obj)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = GsonFactory.fromJson(json, clazz)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? = GsonFactory.fromJson(json, type)
}
