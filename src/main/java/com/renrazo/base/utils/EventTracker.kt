package com.renrazo.base.utils

import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.base.SchemaHandler
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * Opens a server-given schema from a card or button and reports the click ("click_schema", with
 * the card's source and the schema). An empty schema opens nothing.
 */
object EventTracker {

    @JvmStatic
    @JvmOverloads
    fun openSchema(source: Int, schema: String?, report: Boolean = true) {
        if (schema.isNullOrEmpty()) return
        if (report) reportClick(source, schema)
        SchemaHandler.openSchema(getAppContext(), schema)
    }

    @JvmStatic
    fun track(source: Int, schema: String?, report: Boolean) = openSchema(source, schema, report)

    /** A card's tap: opens the schema and reports the click, as openSchema does. */
    @JvmStatic
    fun trackEvent(source: Int, schema: String?) = openSchema(source, schema, true)

    private fun reportClick(source: Int, schema: String) {
        AppLogNewUtils.onEventV3("click_schema", JSONObject().put("source", source).put("schema", schema))
    }
}

fun openSchema(source: Int, schema: String?) = EventTracker.openSchema(source, schema)

fun track(source: Int, schema: String?) = EventTracker.openSchema(source, schema)
