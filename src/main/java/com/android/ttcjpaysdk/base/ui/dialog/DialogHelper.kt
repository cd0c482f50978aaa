/*
 * Shows a dialog only while the given activity is not finishing; a null dialog is ignored.
 */
package com.android.ttcjpaysdk.base.ui.dialog

import android.app.Activity
import android.app.Dialog

object DialogHelper {

    @JvmStatic
    fun showDialog(dialog: Dialog?, activity: Activity) {
        if (activity.isFinishing) {
            return
        }
        dialog?.show()
    }
}
