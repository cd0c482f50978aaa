package com.renrazo.dravovik.home

import com.renrazo.dravovik.home.floating.HomeFloatingWindow

/**
 * Keeps the home floating window shown only while the tab is visible and no dialog, popup or
 * guide covers the page.
 */
class HomeFloatingHelper {
    private var floatingWindow: HomeFloatingWindow? = null
    private var tabVisible = true
    private var dialogShowing = false
    private var popupShown = false
    private var guideShowing = false

    fun bindFloatingWindow(window: HomeFloatingWindow?) {
        floatingWindow = window
        update()
    }

    fun setTabVisible(visible: Boolean) {
        tabVisible = visible
        update()
    }

    fun setDialogShowing(showing: Boolean) {
        dialogShowing = showing
        update()
    }

    fun setPopupShown(shown: Boolean) {
        popupShown = shown
        update()
    }

    fun setGuideShowing(showing: Boolean) {
        guideShowing = showing
        update()
    }

    private fun update() {
        floatingWindow?.setVisible(tabVisible && !dialogShowing && !popupShown && !guideShowing)
    }
}
