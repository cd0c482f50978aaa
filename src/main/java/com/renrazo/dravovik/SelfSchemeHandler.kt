/*
 * Adapts SchemaHandler to PushCallback. Self-scheme strings count as enabled, URLs with the
 * ollocal scheme are converted, and all other URLs pass through unchanged.
 */
package com.renrazo.dravovik

import android.net.Uri
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.push.PushCallback

class SelfSchemeHandler : PushCallback {
    override fun isPushEnabled(schema: String): Boolean {
        return SchemaHandler.isSelfScheme(schema)
    }

    override fun getPushSetting(openUrl: String): String {
        return if ("ollocal" == Uri.parse(openUrl).scheme) {
            SchemaHandler.tryConvertScheme(openUrl)
        } else {
            openUrl
        }
    }
}
