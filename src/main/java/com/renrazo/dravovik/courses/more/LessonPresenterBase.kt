/*
 * Base presenter for lesson pages. It copies the lesson id, title and offline flag from its
 * arguments before the host's own onCreate runs, so code in that chain can read them.
 */
package com.renrazo.dravovik.courses.more

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.renrazo.base.arch.BaseArchView
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.arch.BasePresenterHost

abstract class LessonPresenterBase<MVPVIEW : BaseArchView, PAGELIST : BaseListLoader<*, *>, MODEL>(context: Context) : BasePresenterHost<MVPVIEW, PAGELIST, MODEL>(context) {

    var lessonId = ""
    var title = ""
    var useOfflineData = false
    /**
     * Construction fails with a ClassCastException unless the context is an Activity.
     */
    var activity: Activity = context as Activity


    override fun onCreate(args: Bundle?, savedInstanceState: Bundle?) {

        // A missing id becomes "0" here, unlike the empty default in LessonDetailMoreActivity.
        lessonId = args?.getString("lesson_id") ?: "0"
        title = args?.getString("title") ?: ""
        useOfflineData = args?.getBoolean("use_offline_data") ?: false
        super.onCreate(args, savedInstanceState)
    }
}
