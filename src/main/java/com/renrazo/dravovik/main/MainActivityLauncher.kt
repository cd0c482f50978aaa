package com.renrazo.dravovik.main

import android.app.Activity
import android.content.Intent

/** Opens the main page (MainActivity on its default tab). */
object MainActivityLauncher {
    @JvmStatic
    fun launch(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
