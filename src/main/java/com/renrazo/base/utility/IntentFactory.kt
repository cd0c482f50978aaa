package com.renrazo.base.utility

import android.content.Context
import android.content.Intent

/**
 * The intent that opens a link, or null when the link names no route (see IntentRouter).
 */
object IntentFactory {
    fun createIntent(context: Context?, schema: String?): Intent? = IntentRouter.buildIntent(context, schema)
}
