package com.renrazo.base.utils

import android.net.Uri
import android.os.Bundle
import com.renrazo.xspace.utils.FunctionMode

/** The custom header AppLog sends with every event, and the values a schema carries for logs. */
object CustomerHeaderUtils {

    /** The custom header: whether the app runs in basic (tourist) mode. */
    @JvmStatic
    fun getCustomerHeader(): Bundle = Bundle().apply {
        putInt("is_basic_mode", if (FunctionMode.isBasicMode()) 1 else 0)
    }

    private fun query(url: String?, key: String): String? = try {
        if (url.isNullOrEmpty()) null else Uri.parse(url).getQueryParameter(key)
    } catch (e: Exception) {
        null
    }

    /** The log parameters (gd_ext_json) a schema carries, as JSON text. */
    @JvmStatic
    fun getLogParams(schema: String?): String? = query(schema, "gd_ext_json")

    @JvmStatic
    fun parseSchema(schema: String?): String? = getLogParams(schema)

    /** Where a play url comes from ("download" for a downloaded lesson). */
    @JvmStatic
    fun getSourceFromUrl(url: String?): String = query(url, "source") ?: ""
}
