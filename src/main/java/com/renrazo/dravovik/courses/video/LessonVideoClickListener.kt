package com.renrazo.dravovik.courses.video

import android.os.Bundle
import android.view.View
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.entities.LessonBlockItem

/**
 * A tap on a block item (an exercise or the focus practice) under a lesson video: once the user may
 * open the lesson (privilege and sign-in), the item's page opens with the lesson's report fields and
 * offline flag, and the video no longer counts as playing.
 */
class LessonVideoClickListener(
        private val item: LessonBlockItem,
        private val inRow: Boolean,
        private val container: View?,
        private val fragment: LessonVideoFragment,
        private val rebuilt: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter = fragment.c() ?: return
        if (!fragment.checkPrivilege(presenter.getLessonDetail()?.lessonMeta?.privilegeStatus ?: 0)) return
        val bundle = Bundle()
        bundle.putString("gd_ext_json", presenter.getGdExtJson())
        bundle.putBoolean("use_offline_data", presenter.isDownloaded())
        SchemaHandler.openSchema(fragment.context, item.schema, bundle)
        fragment.videoCallback?.setPlaying(false)
    }
}
