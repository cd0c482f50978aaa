package com.renrazo.base.arch

import com.renrazo.modulemanager.ModuleManager

/** Whether the login dialog is on screen, and whether it has been shown in this run. */
object LoginDialogHelper {

    @Volatile
    private var showing = false

    @Volatile
    private var shown = false

    val instance: LoginDialogHelper
        get() = this

    @JvmStatic
    fun isShowing(): Boolean = showing

    @JvmStatic
    fun setShowing(showing: Boolean) {
        this.showing = showing
        if (showing) shown = true
    }

    @JvmStatic
    fun setDialogShowing(showing: Boolean) = setShowing(showing)

    @JvmStatic
    fun setLoginDialogShowing(showing: Boolean) = setShowing(showing)

    @JvmStatic
    fun hasShown(): Boolean = shown

    @JvmStatic
    fun setHasShown(shown: Boolean) {
        this.shown = shown
    }

    /** The login dialog was closed (loggedIn: whether the user signed in through it). */
    @JvmStatic
    fun recordLoginDialogClosed(loggedIn: Boolean) {
        showing = false
        shown = true
    }

    /**
     * Whether the login dialog's turn has come: it is showing or has been shown, or it is not due
     * because someone is signed in. Until then another popup waits.
     */
    @JvmStatic
    @JvmOverloads
    fun hasLoginDialogPerformed(popupType: Int = 0): Boolean =
        showing || shown || ModuleManager.getAccountModule()?.isLogin() == true
}
