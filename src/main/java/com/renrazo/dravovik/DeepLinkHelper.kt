package com.renrazo.dravovik

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Links that come from outside the app are handed on with the screen they start, as its data: a
 * screen (or the splash, when the link opens no screen of its own) sees the link it was opened by.
 */
class DeepLinkHelper {
    companion object {
        /** Whether the link of this intent goes on with the started screen: links from outside do. */
        fun shouldForwardUri(activity: Activity, intent: Intent): Boolean {
            return !intent.getBooleanExtra("is_from_self", false)
        }

        /** The link becomes the started intent's data, unless it has data of its own. */
        fun attachUri(intent: Intent?, uri: Uri) {
            if (intent != null && intent.data == null) {
                intent.data = uri
            }
        }
    }
}
