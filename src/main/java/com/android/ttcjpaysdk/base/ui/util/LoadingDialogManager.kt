/*
 * Keeps one loading view shared by both show methods: each show dismisses and drops the previous
 * one before creating another, and dismissLoading clears it. Only an Activity context is accepted.
 */
package com.android.ttcjpaysdk.base.ui.util

import android.app.Activity
import android.content.Context
import com.android.ttcjpaysdk.base.settings.CJPaySettingsManager
import com.android.ttcjpaysdk.base.ui.widget.CJPayLoadingView

object LoadingDialogManager {

    private var currentLoadingView: CJPayLoadingView? = null

    /**
     * Returns false when the new-loading setting is off or the context is not an Activity;
     * otherwise returns whether show() reported true.
     */
    fun showLoadingWithMessage(context: Context?, message: String?): Boolean {
        if (!CJPaySettingsManager.getInstance().getSettings().show_new_loading) {
            return false
        } else if (context == null ||
            context !is Activity
        ) {
            return false
        } else {
            currentLoadingView?.let {
                if (it.isShowing() == true) it.dismiss()
                currentLoadingView = null
            }

            currentLoadingView = CJPayLoadingView(context).apply { setMessage(message) }
            return currentLoadingView?.show() == true
        }
    }

    fun showLoading(context: Context?) {
        if (context == null ||
            context !is Activity
        ) {
            return
        } else {
            currentLoadingView?.let {
                if (it.isShowing() == true) it.dismiss()
                currentLoadingView = null
            }

            // Unlike showLoadingWithMessage, this ignores the settings flag and calls showDefault.
            currentLoadingView = CJPayLoadingView(context).apply { showDefault() }
        }
    }

    fun dismissLoading() {
        currentLoadingView?.dismiss()
        currentLoadingView = null
    }
}
