/*
 * Each setter stores its value and returns the builder so calls chain; nothing reaches Android
 * until create(), which copies the values into a platform AlertDialog.Builder and keeps the dialog
 * it makes so dismiss() can close it later. dismiss() before create() does nothing, and after a
 * second create() it closes only the newest dialog.
 */
package com.renrazo.common.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renrazo.dravovik.R

/**
 * Builds the app's alert: title, message, an optional view under them, a positive button that
 * closes it and a negative action; create() makes the dialog, which the builder can dismiss.
 */
class AlertDialogBuilder(private val context: Context) {

    private var title: String? = null
    private var message: String? = null
    private var positiveText: String? = null
    private var negativeAction: (() -> Unit)? = null
    private var width = 0
    private var contentView: View? = null
    private var contentParams: ViewGroup.LayoutParams? = null
    private var dialog: AlertDialog? = null

    fun setTitle(title: String?) = apply { this.title = title }

    fun setMessage(message: String?) = apply { this.message = message }

    fun setPositiveButton(text: String?) = apply { positiveText = text }

    /** The negative button (it reads "Leave") runs the action after closing the dialog. */
    fun setNegativeAction(action: () -> Unit) = apply { negativeAction = action }

    fun setWidth(width: Int) = apply { this.width = width }

    fun setContentView(view: View, params: ViewGroup.LayoutParams?) = apply {
        contentView = view
        contentParams = params
    }

    fun create(): AlertDialog {
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message)
        contentView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            // The FrameLayout wrapper lets contentParams apply; without them the view fills the
            // width and wraps its height.
            builder.setView(FrameLayout(context).apply { addView(view, contentParams ?: FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)) })
        }
        // With no positive text there is no positive button at all.
        positiveText?.let { builder.setPositiveButton(it) { d, _ -> d.dismiss() } }
        negativeAction?.let { action ->
            builder.setNegativeButton(R.string.masterclass_alert_leave) { d, _ ->
                d.dismiss()
                action()
            }
        }
        val created = builder.create()
        if (width > 0) {
            // The size is set once the dialog shows, with a wrapped height; a width of 0 or less
            // leaves the window's own width.
            created.setOnShowListener { created.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT) }
        }
        dialog = created
        return created
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
