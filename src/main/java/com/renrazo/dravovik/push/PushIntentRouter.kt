package com.renrazo.dravovik.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.DeepLinkHelper

/**
 * Intents that pushes start: a tapped push (from_notification, its link as data) opens its link
 * through the schema handler; a start intent gets the link as its data.
 */
class PushIntentRouter {
    object PushIntentDispatcher {
        /** Whether the intent was a push's and its link was opened. */
        fun dispatchPushIntent(context: Context, intent: Intent): Boolean {
            if (!intent.getBooleanExtra("from_notification", false)) {
                return false
            }
            val uri = intent.data ?: return false
            SchemaHandler.openSchema(context, uri.toString())
            return true
        }

        fun dispatchStartIntent(intent: Intent, uri: Uri) {
            DeepLinkHelper.attachUri(intent, uri)
        }
    }
}
