package com.renrazo.dravovik.coursepackage.common

import android.content.Context
import com.renrazo.base.SchemaHandler

/**
 * Sends a user whose lesson is locked to the purchase page.
 */
object CoursePackageNavigator {
    fun navigate(context: Context?, type: Int, enterFrom: String) {
        SchemaHandler.openSchema(context, "//purchase?type=$type&enter_from=$enterFrom")
    }
}
