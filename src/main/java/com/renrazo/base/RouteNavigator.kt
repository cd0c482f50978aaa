package com.renrazo.base

import android.content.Context
import android.os.Bundle

/**
 * Opens a page's link (a route, an app link or a web address) through AppRouter.
 */
object RouteNavigator {

    @JvmStatic
    fun open(context: Context?, schema: String?) = AppRouter.open(context, schema, null)

    @JvmStatic
    fun open(context: Context?, schema: String?, extras: Bundle?) = AppRouter.open(context, schema, extras)

    @JvmStatic
    fun navigate(context: Context?, schema: String?) = AppRouter.open(context, schema, null)

    @JvmStatic
    fun navigate(context: Context?, schema: String?, extras: Bundle?) = AppRouter.open(context, schema, extras)
}
