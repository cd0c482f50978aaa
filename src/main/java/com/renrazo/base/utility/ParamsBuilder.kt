package com.renrazo.base.utility

/**
 * A link's query parameters (name to value), as the lesson lists hand them to the access check
 * and to click events. Each name below is the form one list writes.
 */
object ParamsBuilder {
    @JvmStatic
    fun parseParams(url: String?): Map<String, String> = FpsTracker.parseSchema(url)

    @JvmStatic
    fun getLessonParams(schema: String?): Map<String, String> = parseParams(schema)

    @JvmStatic
    fun fromUrl(url: String?): Map<String, String> = parseParams(url)

    @JvmStatic
    fun fromSchema(schema: String?): Map<String, String> = parseParams(schema)

    @JvmStatic
    fun parse(url: String?): Map<String, String> = parseParams(url)
}
