/*
 * Builds a confirm-or-cancel dialog entirely in code. Callers first store the message, the button
 * labels and the listeners, then call setupViews, which turns those stored values into views.
 * setupViews must run before the dialog is shown. Setter calls made afterwards change nothing on
 * screen until setupViews runs again.
 */
package com.renrazo.base.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A question with a confirm and a cancel button; each button closes the dialog after its listener.
 * setupViews builds the dialog from what was set.
 */
class ConfirmDialog(context: Context?) : Dialog(context!!) {
    /**
     * The empty defaults show blank text when a setter is skipped.
     */
    private var contentText: String = ""
    private var confirmText: String = ""
    private var cancelText: String = ""
    private var confirmListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null

    fun setContentText(text: String) {
        contentText = text
    }

    fun setConfirmButton(text: String, listener: View.OnClickListener?) {
        confirmText = text
        confirmListener = listener
    }

    fun setCancelButton(text: String, listener: View.OnClickListener?) {
        cancelText = text
        cancelListener = listener
    }

    fun setupViews() {
        // Converts 16 density-independent pixels to whole pixels; at density 2.0 this gives 32 px
        // of padding on each side.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        root.addView(TextView(context).apply { text = contentText })
        // This row keeps the default horizontal orientation, so cancel, added first, sits before
        // confirm.
        val buttons = LinearLayout(context)
        buttons.addView(Button(context).apply {
            text = cancelText
            // A null listener still dismisses the dialog.
            setOnClickListener { cancelListener?.onClick(it); dismiss() }
        })
        buttons.addView(Button(context).apply {
            text = confirmText
            setOnClickListener { confirmListener?.onClick(it); dismiss() }
        })
        root.addView(buttons)
        // Replaces any earlier content, so a second setupViews call rebuilds the views from the
        // current values.
        setContentView(root)
    }
}
