package com.renrazo.dravovik.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.renrazo.base.AppRouter
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.base.utility.IntentRouter
import com.renrazo.dravovik.main.MainTabLauncher
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.xspace.utils.SplashNavigator

/**
 * A link that starts the app at the splash (a push, a notification or another app opening one of
 * the app's own links) is handed on from here once the app has booted.
 */
object SplashRouter {

    /** The link the splash was started with, or null for a plain launch. */
    @JvmStatic
    fun getUriFromIntent(intent: Intent?): Uri? {
        val openUrl = intent?.getStringExtra(SchemaHandler.KEY_OPEN_URL)
        if (!openUrl.isNullOrEmpty()) {
            return Uri.parse(openUrl)
        }
        return intent?.data
    }

    /** Only the app's own links are routed from the splash. */
    @JvmStatic
    fun isRoutable(uri: Uri): Boolean = SchemaHandler.isSelfScheme(uri.scheme)

    /** A link that opens a screen: a route of the route tables, or one AppRouter handles itself. */
    @JvmStatic
    fun isValidUri(uri: Uri): Boolean {
        val schema = SchemaHandler.tryConvertScheme(uri.toString())
        if (IntentRouter.buildIntent(BaseApplication.getAppContext(), schema) != null) {
            return true
        }
        return uri.host == "miniapp" || (uri.host == "my" && uri.path?.startsWith("/feedback") == true)
    }

    /**
     * Opens the main page under the link's screen (unless it runs already), then the link's
     * screen. A link from the app itself keeps the caller's task.
     */
    @JvmStatic
    fun routeUri(context: Context, fromSelf: Boolean, uri: Uri) {
        if (!fromSelf && !SplashNavigator.isMainActivityRunning()) {
            MainTabLauncher.startActivitySafely(KYViewUtils.getActivity(context),
                    MainTabLauncher.createStudyPlanIntent(KYViewUtils.getActivity(context)))
        }
        if (!AppRouter.handle(context, uri)) {
            SchemaHandler.openSchema(context, SchemaHandler.tryConvertScheme(uri.toString()))
        }
    }
}
