package com.renrazo.router

import android.app.Activity
import com.renrazo.base.SchemaHandler

/**
 * Opens the hidden developer page (the project mode, as the splash page's long press does) from the
 * about page's unlocked build-info taps.
 */
object ActivityRouter {

    @JvmStatic
    fun open(activity: Activity) {
        SchemaHandler.openSchema(activity, "//project_mode")
    }
}
