package com.renrazo.uikit.dialog

import android.app.Dialog
import android.content.DialogInterface

/**
 * The app's dialog fragment (com.renrazo.base.dialog.BaseDialogFragment) with the calls its pages
 * use: whether back and outside taps close it, closing it at any state, its dialog, and a listener
 * that the page tells when it is dismissed.
 */
open class BaseDialogFragment : com.renrazo.base.dialog.BaseDialogFragment() {

    var onDismissListener: DialogInterface.OnDismissListener? = null

    val dialogInstance: Dialog?
        get() = dialog

    fun setDialogCancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }

    fun dismissDialog() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
