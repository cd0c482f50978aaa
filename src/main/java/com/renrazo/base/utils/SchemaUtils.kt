package com.renrazo.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.renrazo.base.utility.IntentRouter

/** Intents from the app's schemas. */
object SchemaUtils {

    /**
     * The intent the schema opens, with its query parameters as extras; for a schema no route
     * names, an intent without a target that still carries the parameters. Null for no schema.
     */
    @JvmStatic
    fun createIntent(context: Context?, schema: String?): Intent? {
        if (schema.isNullOrEmpty()) return null
        IntentRouter.buildIntent(context, schema)?.let { return it }
        val uri = Uri.parse(schema)
        val intent = Intent()
        for (name in uri.queryParameterNames) {
            intent.putExtra(name, uri.getQueryParameter(name))
        }
        return intent
    }
}
