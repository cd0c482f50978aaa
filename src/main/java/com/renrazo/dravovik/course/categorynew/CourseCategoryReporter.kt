/*
 * Keeps the category the user is in and when they entered it, so that leaving can report the time
 * spent there.
 */
package com.renrazo.dravovik.course.categorynew

import android.os.SystemClock
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * Reports entering a category of the catalogue (enter_category) and leaving it with the time spent
 * (stay_category).
 */
class CourseCategoryReporter {
    private var category: String? = null
    private var enterTime = 0L

    fun reportEnter(category: String?) {
        // Switching from Art, entered at elapsedRealtime 10000, to Music at 25000 first sends
        // stay_category for Art with stay_time 15000.
        if (category != null && this.category != null && this.category != category) reportLeave()
        this.category = category
        enterTime = SystemClock.elapsedRealtime()
        AppLogNewUtils.onEventV3("enter_category", JSONObject().put("category_name", category ?: ""))
    }

    fun reportLeave() {
        val name = category ?: return
        AppLogNewUtils.onEventV3("stay_category", JSONObject()
            .put("category_name", name)
            .put("stay_time", SystemClock.elapsedRealtime() - enterTime))
        // Cleared so that a second call sends nothing.
        category = null
    }
}
