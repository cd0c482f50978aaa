/*
 * Helpers that show a dialog or popup only while its activity is neither finishing nor destroyed,
 * and attach lifecycle observers to a dialog.
 */
package com.renrazo.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.lifecycleOwner

/**
 * Uses owner, else the context's lifecycleOwner; with neither, nothing is added, yet the dialog is
 * still returned.
 */
fun Dialog.registerLifecycleObserver(observer: LifecycleObserver,
                                     owner: LifecycleOwner? = null): Dialog {
    (owner ?: context.lifecycleOwner)?.lifecycle?.addObserver(observer)
    return this
}

fun Dialog.unRegisterLifecycleObserver(observer: LifecycleObserver,
                                       owner: LifecycleOwner? = null): Dialog {
    (owner ?: context.lifecycleOwner)?.lifecycle?.removeObserver(observer)
    return this
}

fun Dialog.safeShow(context: Context?) {
    // Checks the passed context, not the dialog's own; null skips showing.
    if (context.isContextAlive()) show()
}

fun PopupWindow.safeShowAtLocation(view: View?, gravity: Int, x: Int, y: Int) {
    if (view?.windowToken != null) {
        // Without a window token or a live activity, the popup is silently not shown.
        if (KYViewUtils.getActivity(view.context)?.let { !it.isFinishing && !it.isDestroyed } == true) {
            showAtLocation(view, gravity, x, y)
        }
    }
}

fun Context?.isContextAlive(): Boolean {
    return if (this == null) false
    else {
        val activity = KYViewUtils.getActivity(this)
        // A context with no resolvable activity counts as not alive.
        activity?.let { !it.isFinishing && !it.isDestroyed } ?: false
    }
}

fun View?.isViewAlive(): Boolean {
    return if (this == null) false
    else {
        val activity = KYViewUtils.getActivity(context)
        // Elvis binds tighter than &&, so this means live activity and non-null window token.
        activity?.let { !it.isFinishing && !it.isDestroyed } ?: false && windowToken != null
    }
}
