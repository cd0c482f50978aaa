/*
 * Handles a click on a block entry item. It first asks the fragment's freeDialogHint whether the
 * lesson's privilege status allows continuing, and stops if not. Otherwise it opens the item's
 * schema through AppRouter, passing the lesson's ext JSON and offline flag. It then turns off the
 * fragment's progress notifications.
 */
package com.renrazo.dravovik.lesson.video

import android.os.Bundle
import android.view.View
import com.renrazo.base.AppRouter
import com.renrazo.dravovik.entities.LessonBlockItem
import kotlin.jvm.internal.Ref

/**
 * 点击Block入口Item，所触发的逻辑
 */
class BlockItemClickListener constructor(private val item: LessonBlockItem,
                                         private val use_offline_url: Boolean,
                                         private val extJsonRef: Ref.ObjectRef<String>,
                                         private val fragment: LessonVideoDetailFragment,
                                         private val isLightPlayMode: Boolean) : View.OnClickListener {

    override fun onClick(v: View?) {
        // privilegeStatus falls back to 0 when any part of the chain is null.
        val action = fragment.mLessonData?.lessonDetail?.lessonMeta?.privilegeStatus ?: 0
        if(!fragment.freeDialogHint(action)){
           return
        }

        val bundle = Bundle()
        bundle.putString("gd_ext_json", fragment.mLessonData?.gdExtJson)
        // A missing lesson is treated as not using offline data.
        bundle.putBoolean("use_offline_data", fragment.mLessonData?.useOfflineData ?: false)
        AppRouter.open(fragment.context, item.schema, bundle)

        // Reached only after the route is opened, so a click stopped by the hint leaves
        // notifications enabled.
        fragment.mProgressNotificationManager?.setEnabled(false)
    }
}
