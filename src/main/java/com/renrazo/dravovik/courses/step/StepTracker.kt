package com.renrazo.dravovik.courses.step

import android.content.Context
import android.net.Uri
import com.bytedance.common.utility.NetworkUtils
import com.renrazo.doraemon.utility.toast
import com.renrazo.dravovik.R
import com.ss.android.common.b.a_2
import org.json.JSONObject

/**
 * The steps of a lesson by block item type (1 vocabulary, 3 grammar, 4 example sentences,
 * 5 spoken training, 6 exercise, 7 culture, 10 refine): the step a route opens, the step-enter
 * events, and whether a step's audio can play now.
 */
object StepTracker {

    /** The step routes the course route table registers, with the block item type each opens. */
    private val stepRoutes = mapOf(
        "//lesson/detail_grammar" to 3,
        "//lesson/detail_example" to 4,
        "//lesson/detail_spoken_training" to 5,
        "//exercise/test" to 6,
        "//lesson/detail_culture" to 7
    )

    private fun routeOf(schema: String?): String? {
        if (schema.isNullOrEmpty()) return null
        val uri = Uri.parse(schema)
        val host = uri.host ?: return null
        return "//" + host + (uri.path ?: "")
    }

    fun isStepSchema(schema: String?): Boolean = stepRoutes.containsKey(routeOf(schema))

    fun isValidSchema(schema: String?): Boolean = isStepSchema(schema)

    /** The block item type the step schema opens, or 0 for any other schema. */
    fun getBlockItemType(schema: String?): Int = stepRoutes[routeOf(schema)] ?: 0

    fun track(lessonId: String?, step: Int) {
        a_2.a("lesson_step_enter", JSONObject().put("lesson_id", lessonId ?: "").put("step", step))
    }

    fun trackStep(lessonId: String?, step: Int) = track(lessonId, step)

    fun onStepLoaded(lessonId: String?, step: Int) = track(lessonId, step)

    /** Step audio streams from the server: it can play only while the network is up. */
    fun checkPlayable(context: Context?, showToast: Boolean, lessonStatus: Int): Boolean {
        if (context != null && NetworkUtils.isNetworkAvailable(context)) return true
        if (showToast) toast(R.string.course_step_no_network)
        return false
    }

    fun checkAvailable(context: Context?, showToast: Boolean, sourceType: Int): Boolean =
        checkPlayable(context, showToast, sourceType)
}
