package com.android.ttcjpaysdk.base.ui.widget

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The cashier's loading view: a spinner with an optional message over the activity, which the
 * user cannot dismiss.
 */
class CJPayLoadingView(private val activity: Activity) {
    private val messageView = TextView(activity)
    private val dialog = Dialog(activity).apply {
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(ProgressBar(activity))
            addView(messageView)
        })
        setCancelable(false)
    }

    fun setMessage(message: String?) {
        messageView.text = message ?: ""
    }

    /** Shows the view; false when the activity is already going away. */
    fun show(): Boolean {
        if (activity.isFinishing) {
            return false
        }
        dialog.show()
        return true
    }

    /** Shows the view without a message. */
    fun showDefault() {
        setMessage(null)
        show()
    }

    fun isShowing(): Boolean = dialog.isShowing

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
