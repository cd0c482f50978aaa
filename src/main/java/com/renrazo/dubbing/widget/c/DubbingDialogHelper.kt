package com.renrazo.dubbing.widget.c

import android.app.AlertDialog
import android.content.Context
import com.renrazo.dravovik.R

/** The "delete this work?" question of the dubbing detail page. */
object DubbingDialogHelper {
    /** Asks; [onCancel] runs when the user keeps the work, [onConfirm] when they delete it. */
    fun show(context: Context?, onCancel: () -> Unit, onConfirm: () -> Unit) {
        context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.dubbing_delete_work_question)
            .setNegativeButton(R.string.dubbing_delete_work_keep) { _, _ -> onCancel() }
            .setPositiveButton(R.string.dubbing_delete_work_delete) { _, _ -> onConfirm() }
            .show()
    }
}
