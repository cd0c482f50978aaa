package com.renrazo.base.arch

import android.app.Dialog
import android.view.View

/**
 * Lets one popup dialog show at a time across the app. A caller may first reserve the next turn
 * (checkReserve) for a popup it is about to fetch; the login dialog keeps every other popup away.
 */
object DialogHelper {

    /** The login dialog's state, under the name some callers reach it by. */
    @JvmField
    val LoginDialogHelper = com.renrazo.base.arch.LoginDialogHelper

    private const val NO_RESERVATION = Int.MIN_VALUE

    @Volatile
    private var dialogShowing = false

    @Volatile
    private var reserved = NO_RESERVATION

    @JvmStatic
    fun isDialogShowing(): Boolean = dialogShowing

    @JvmStatic
    fun setDialogShowing(showing: Boolean) {
        dialogShowing = showing
    }

    @JvmStatic
    fun isLoginDialogShowing(): Boolean = LoginDialogHelper.isShowing()

    @JvmStatic
    fun setLoginDialogShowing(showing: Boolean) = LoginDialogHelper.setShowing(showing)

    /** Whether a popup of this type may show now: nothing else is up and no other type reserved. */
    @JvmStatic
    fun canShowDialog(type: Int): Boolean =
        !dialogShowing && !isLoginDialogShowing() && (reserved == NO_RESERVATION || reserved == type)

    /** Reserves the next turn for this type; false when that is not possible now. */
    @JvmStatic
    @Synchronized
    fun checkReserve(type: Int): Boolean {
        if (!canShowDialog(type)) return false
        reserved = type
        return true
    }

    /**
     * Shows the dialog when no other is up; it holds the turn until dismissed. onDismiss gets
     * true after the dialog was shown and dismissed, false when it could not be shown.
     */
    @JvmStatic
    @JvmOverloads
    fun showDialog(dialog: Dialog?, type: Int, onDismiss: ((Boolean) -> Unit)? = null): Boolean {
        if (dialog == null || !canShowDialog(type)) {
            if (dialog == null && reserved == type) reserved = NO_RESERVATION
            onDismiss?.invoke(false)
            return false
        }
        dialogShowing = true
        reserved = NO_RESERVATION
        // Heard from the dialog's window leaving the screen, so that the dismiss listener of the
        // dialog (its caller's, or OLDialog's own) neither is replaced by this nor replaces it.
        dialog.window.decorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                dialogShowing = false
                onDismiss?.invoke(true)
            }
        })
        return try {
            dialog.show()
            true
        } catch (e: Exception) {
            dialogShowing = false
            onDismiss?.invoke(false)
            false
        }
    }

    @JvmStatic
    @JvmOverloads
    fun show(dialog: Dialog?, type: Int, onDismiss: ((Boolean) -> Unit)? = null): Boolean = showDialog(dialog, type, onDismiss)
}
