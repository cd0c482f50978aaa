package com.renrazo.dravovik.courses.more.oraltraining

import android.content.Context
import com.renrazo.base.SchemaHandler
import com.renrazo.common.dialog.OLStyleDialog
import com.renrazo.dravovik.model.nano.CustomizedIMMsgGuide

/** The dialogs of the spoken-training pages. */
object NoticeDialogHelper {
    /** The report's invitation to talk to a teacher: its title and text; its button opens the guide's link. */
    fun showImGuide(guide: CustomizedIMMsgGuide?, context: Context?) {
        if (guide == null || context == null || guide.title.isNullOrEmpty()) {
            return
        }
        OLStyleDialog(context)
            .setDialogTitle(guide.title)
            .setContent(guide.desc ?: "")
            .setPositiveButton(guide.buttonText ?: "") { SchemaHandler.openSchema(context, guide.schema) }
            .show()
    }
}
