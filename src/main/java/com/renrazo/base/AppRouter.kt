package com.renrazo.base

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.net.URLEncoder

/**
 * Opens links from the app's pages. App links go through SchemaHandler (mini app, feedback, then
 * the route's screen); a web address opens in the app's web page ("//webview?url=...").
 */
object AppRouter {

    @JvmStatic
    fun open(context: Context?, schema: String?) = open(context, schema, null)

    @JvmStatic
    fun open(context: Context?, schema: String?, extras: Bundle?) {
        if (schema.isNullOrEmpty()) return
        SchemaHandler.openSchema(context, webSchemaOf(schema) ?: schema, extras)
    }

    @JvmStatic
    fun openWithExtras(context: Context?, schema: String?, extras: Bundle?) = open(context, schema, extras)

    @JvmStatic
    fun openSchema(context: Context?, schema: String?) = open(context, schema, null)

    @JvmStatic
    fun openSchemaWithExtras(context: Context?, schema: String?, extras: Bundle?) = open(context, schema, extras)

    @JvmStatic
    fun openScheme(context: Context?, schema: String?) = open(context, schema, null)

    @JvmStatic
    fun openUrl(context: Context?, url: String?) = open(context, url, null)

    /** Opens from the application context (a new task). */
    @JvmStatic
    fun openUrl(url: String?) = open(BaseApplication.getAppContext(), url, null)

    @JvmStatic
    fun openForResult(fragment: Fragment, schema: String?, requestCode: Int, extras: Bundle?) {
        if (schema.isNullOrEmpty()) return
        SchemaHandler.openSchemaForResult(fragment, webSchemaOf(schema) ?: schema, requestCode, extras)
    }

    @JvmStatic
    fun openNotificationSettings(context: Context?) = SchemaHandler.openPushSetting(context)

    /**
     * Handles a link that opens no route screen: a web address opens in the web page, a mini
     * program link goes to SchemaHandler (which asks before opening it), and the feedback links open
     * the feedback or customer-service page. Returns false for the others.
     */
    @JvmStatic
    fun handle(context: Context, uri: Uri): Boolean {
        val web = webSchemaOf(uri.toString())
        if (web != null) {
            SchemaHandler.openSchema(context, web)
            return true
        }
        if (uri.host == "miniapp") {
            SchemaHandler.openSchema(context, uri.toString())
            return true
        }
        return SchemaHandler.jumpFeedbackPlugin(context, uri, null)
    }

    /** "//webview?url=..." for a web address, null for other links. */
    private fun webSchemaOf(url: String): String? {
        val scheme = Uri.parse(url).scheme
        if (scheme != "http" && scheme != "https") return null
        return "//webview?url=" + URLEncoder.encode(url, "UTF-8")
    }
}
