/*
 * Opens a follow-up schema page named by an intent's extra_second_schema string, and does nothing
 * for a null intent or a missing or empty value.
 */
package com.renrazo.base.arch

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.renrazo.base.SchemaHandler
import kotlin.jvm.JvmStatic

object SchemaIntentHandler {
    /**
     * open target schema page if param contains extra_second_schema
     */
    @JvmStatic
    fun openSchemaFromIntent(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }
        val schema = intent.getStringExtra("extra_second_schema")
        if (!TextUtils.isEmpty(schema)) {
            SchemaHandler.openSchema(context, schema)
        }
    }
}
