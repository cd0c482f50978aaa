package com.renrazo.base.utility

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bytedance.router.IMappingInitializer

/**
 * Builds the intent that opens a route. A link ("olschema1335://host/path?k=v", "ollocal://...",
 * "olschema://..." or a bare "//host/path") names the route "//host/path"; the route tables
 * SmartrouterMapping$$<module> give its host activity. The intent carries "uri_host" and "uri_path",
 * from which the host (CommonPresenter) finds the page's fragment, and each query parameter as a
 * string extra. A link of another scheme, or one whose route no table names, gives null.
 */
object IntentRouter {

    private const val MAPPING_PREFIX = "com.bytedance.router.generator.mapping.SmartrouterMapping\$\$"

    /** The modules whose route tables the tree holds. */
    private val MAPPING_MODULES = arrayOf("xspace", "flutterbusiness", "wordTutor", "dubbing", "assessment")

    private val SELF_SCHEMES = arrayOf("ollocal", "olschema", "olschema1335")

    private val routes: Map<String, String> by lazy {
        val map = HashMap<String, String>()
        // The main screen's route: its table (the app module's) is not in the tree, while
        // "//main?tab_name=..." is opened from many pages.
        map["//main"] = "com.renrazo.dravovik.main.MainActivity"
        for (module in MAPPING_MODULES) {
            try {
                (Class.forName(MAPPING_PREFIX + module).newInstance() as IMappingInitializer).init(map)
            } catch (e: Exception) {
            }
        }
        map
    }

    /** The route key "//host/path" of a link, or null if it is not one of the app's links. */
    private fun routeOf(schema: String?): String? {
        if (schema.isNullOrEmpty()) return null
        val uri = Uri.parse(schema)
        val scheme = uri.scheme
        if (scheme != null && scheme !in SELF_SCHEMES) return null
        val host = uri.host
        if (host.isNullOrEmpty()) return null
        return "//" + host + (uri.path ?: "")
    }

    @JvmStatic
    fun buildIntent(context: Context?, schema: String?): Intent? = buildIntent(context, schema, null)

    @JvmStatic
    fun buildIntent(context: Context?, schema: String?, extras: Bundle?): Intent? {
        if (context == null) return null
        val route = routeOf(schema) ?: return null
        val activity = routes[route] ?: return null
        val uri = Uri.parse(schema)
        val intent = Intent().setClassName(context, activity)
        intent.data = uri // the page that serves several paths (LoginActivity) reads its path from it
        intent.putExtra("uri_host", uri.host)
        intent.putExtra("uri_path", uri.path ?: "")
        for (name in uri.queryParameterNames) {
            intent.putExtra(name, uri.getQueryParameter(name))
        }
        if (extras != null) {
            intent.putExtras(extras)
        }
        return intent
    }
}
