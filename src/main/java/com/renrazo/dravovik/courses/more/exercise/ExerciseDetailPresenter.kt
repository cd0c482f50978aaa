/*
 * Presenter for the exercise web page. On creation it reads the lesson id, sends a "go_detail"
 * event and records step 6 for the lesson with StepTracker. Between onResume and onPause it
 * brackets StatisticsTracker tracking for the same lesson. Its extras add content_type "exercise"
 * under the "stay_detail" page name.
 */
package com.renrazo.dravovik.courses.more.exercise

import android.content.Context
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.web.BaseWebPresenter
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.dravovik.courses.statistics.StatisticsTracker
import com.renrazo.dravovik.courses.step.StepTracker
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

class ExerciseDetailPresenter(context: Context) : BaseWebPresenter(context) {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    var lessonId = ""
    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(extras, savedInstanceState), this, com.renrazo.dravovik.courses.more.exercise.ExerciseDetailPresenter.Companion.quickRedirect, false, 35094).isSupported) {
            return
        }
        super.onCreate(extras, savedInstanceState)
        // Set before trackStep so the step is recorded for this lesson; missing extras give an
        // empty id.
        lessonId = extras?.getString("lesson_id") ?: ""
        // Sent on every onCreate with no once-only flag, so a recreated presenter sends it again.
        reportGoDetail()
        StepTracker.trackStep(lessonId, 6)
    }

    override fun buildExtra(): JSONObject {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.exercise.ExerciseDetailPresenter.Companion.quickRedirect, false, 35097)
        if (result.isSupported) {
            return result.result as JSONObject
        }
        // Builds the same params as reportGoDetail, so "go_detail" and this page's extras match.
        return createJsonObject(extraParams).also { it.put("content_type", "exercise") }
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.exercise.ExerciseDetailPresenter.Companion.quickRedirect, false, 35093).isSupported) {
            return
        }
        super.onResume()
        // Paired with stopTrack in onPause, so tracking covers only the periods the page is
        // resumed.
        StatisticsTracker.startTrack(lessonId)
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.exercise.ExerciseDetailPresenter.Companion.quickRedirect, false, 35098).isSupported) {
            return
        }
        super.onPause()
        StatisticsTracker.stopTrack(lessonId)
    }

    private fun reportGoDetail() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, com.renrazo.dravovik.courses.more.exercise.ExerciseDetailPresenter.Companion.quickRedirect, false, 35095).isSupported) {
            return
        }
        val params = createJsonObject(extraParams).also { it.put("content_type", "exercise") }
        AppLogNewUtils.onEventV3("go_detail", params)
    }

    override fun pageName(): String {
        return "stay_detail"
    }
}
