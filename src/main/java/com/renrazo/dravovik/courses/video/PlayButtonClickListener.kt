/*
 * Opens the item's schema when the lesson's privilege check passes. It passes along the extra JSON
 * and whether the lesson is downloaded, then marks the video callback as not playing.
 */
package com.renrazo.dravovik.courses.video

import android.os.Bundle
import android.view.View
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.entities.LessonBlockItem
import kotlin.jvm.internal.Ref

class PlayButtonClickListener(
        private val item: LessonBlockItem,
        private val isLocked: Boolean,
        private val ref: Ref.ObjectRef<*>,
        private val fragment: LessonVideoFragment,
        private val isPreview: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A missing lesson detail counts as privilege status 0. The presenter must be non-null, or
        // this throws.
        val privilegeStatus = fragment.c()!!.getLessonDetail()?.lessonMeta?.privilegeStatus
                ?: 0
        if (!fragment.checkPrivilege(privilegeStatus)) {
            return
        }
        val bundle = Bundle()
        bundle.putString("gd_ext_json", fragment.c()?.getGdExtJson())
        // Like the privilege lookup, this throws if fragment.c() returns null; the extra-JSON line
        // above is the only one that tolerates null.
        bundle.putBoolean("use_offline_data", fragment.c()!!.isDownloaded())
        SchemaHandler.openSchema(fragment.context, item.schema, bundle)
        // Playback is marked stopped only after the schema is opened; a failed privilege check
        // leaves it unchanged.
        fragment.videoCallback?.setPlaying(false)
    }
}
