/*
 * Builds click listeners for dialog buttons. Each click first runs the optional action callback,
 * then dismisses the dialog, then acts on the activity according to an integer status. Statuses 1
 * and 3, and any unlisted value, send the stored callback info through a callback fetched from
 * CJPayCallBackCenter before going back. Statuses 2 and 5 only go back, and 4 and 6 do nothing
 * further.
 */
package com.android.ttcjpaysdk.integrated.counter.helper

import android.app.Activity
import android.view.View

import com.android.ttcjpaysdk.base.CJPayCallBackCenter
import com.android.ttcjpaysdk.base.ui.dialog.CJPayDialog

object DialogButtons {

    @JvmStatic
    fun createClickListener(status: Int, dialog: CJPayDialog?, context: Activity?,
                            callback: OnActionCallback?): View.OnClickListener {
        return View.OnClickListener {
            callback?.onAction()
            dialog?.dismiss()
            
            // With a null activity the click still runs the callback and dismisses the dialog, but
            // skips all status handling.
            context?.let { activity ->
                when (status) {
                    1 -> {
                        val analyticsCallback = CJPayCallBackCenter.getInstance().getCallback(104)
                        analyticsCallback?.sendResult(CJPayCallBackCenter.getInstance().result?.callBackInfo)
                        activity.onBackPressed()
                    }
                    2 -> activity.onBackPressed()
                    3 -> {
                        val analyticsCallback = CJPayCallBackCenter.getInstance().getCallback(113)
                        analyticsCallback?.sendResult(CJPayCallBackCenter.getInstance().result?.callBackInfo)
                        activity.onBackPressed()
                    }
                    4, 6 -> { }
                    5 -> activity.onBackPressed()
                    else -> {
                        val analyticsCallback = CJPayCallBackCenter.getInstance().getCallback(104)
                        analyticsCallback?.sendResult(CJPayCallBackCenter.getInstance().result?.callBackInfo)
                        activity.onBackPressed()
                    }
                }
            }
        }
    }

    interface OnActionCallback {
        fun onAction()
    }
}
