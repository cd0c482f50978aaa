/*
 * Turns payment callbacks into numeric result codes and leaves the host activity: 101 for cancel
 * or when polling has hit its limit, 102 for a query timeout, 103 for a finished payment. Failures
 * and errors keep polling through requestPoller until isLimitReached is true, and each terminal
 * outcome goes through finishWithCode. That method first hides the dialog root and stops the
 * poller. For a WeChat trade of type MWEB it shows the confirmation dialog built in onShow instead
 * of leaving. The dialog's buttons then report 104 and continue, or report 101 and go back, and
 * onDestroy dismisses it.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import com.android.ttcjpaysdk.base.AnalyticsReporter
import com.android.ttcjpaysdk.base.ui.dialog.CJPayDialog
import com.android.ttcjpaysdk.base.ui.dialog.DialogUtils
import com.android.ttcjpaysdk.base.utils.ScreenUtils
import com.android.ttcjpaysdk.integrated.counter.manager.CounterManager
import com.android.ttcjpaysdk.integrated.counter.helper.CounterTrackingHelper
import com.renrazo.dravovik.R

class CompleteDialogWrapper(contentView: View, private val resId: Int) : BaseCounterWrapper(contentView, resId) {

    /**
     * Looked up once from the inflated content view, so the layout must contain both ids or
     * construction fails.
     */
    private val completeRootView: LinearLayout = contentView.findViewById(R.id.ov)
    var dialogRootView: LinearLayout = contentView.findViewById(R.id.qi)
    var dialog: CJPayDialog? = null
    /**
     * Overwritten with the latest code each time showDialogWithCode runs.
     */
    private var pendingCode = 101

    override fun onLoadingChanged(isLoading: Boolean) {
        context?.let {
            if (isLoading) {
                // While loading, the visibility change is posted to completeRootView's queue
                // rather than applied at once.
                completeRootView.post {
                    dialogRootView.visibility = View.VISIBLE
                }
            } else {
                // The cast assumes the wrapper's context is an Activity; the window style is
                // refreshed before the root is shown again.
                ScreenUtils.updateWindowStyle(context as Activity)
                dialogRootView.visibility = View.VISIBLE
            }
        }
    }

    override fun onShow() {
        showCompleteDialog()
    }

    override fun onPayFailed(errorCode: String) {
        requestPoller?.let {
            // Once the poller's limit is reached, the outcome is treated like a cancel (101) and
            // no further query is scheduled.
            if (it.isLimitReached()) {
                finishWithCode(101)
                return
            }
            it.scheduleNext()

        }
    }

    override fun onQueryTimeout() {
        finishWithCode(102)
    }

    override fun onPayCancel() {
        finishWithCode(101)
    }

    override fun onPayError() {
        requestPoller?.let {
            // Same retry rule as onPayFailed: keep polling until the limit, then finish with 101.
            if (it.isLimitReached()) {
                finishWithCode(101)
                return
            }
            it.scheduleNext()
        }
    }

    override fun onBack() {
        // Leaving by back reports result code 0, unlike the codes sent by finishWithCode.
        AnalyticsReporter.getInstance().setResultCode(0)
                ?.report(CounterTrackingHelper.buildTrackParams(timingTracker))
        loadingListener?.onLoadingChanged(false)
        // After exactly one request, going back waits 200 ms; the activity is re-checked inside
        // the delayed task because it may already be finishing by then.
        if (requestPoller?.requestCount == 1) {
            completeRootView.postDelayed({
                if (context != null) {
                    val activity: Activity = context as Activity
                    if (!activity.isFinishing) {
                        activity.onBackPressed()
                    }
                }
            }, 200)

        } else {
            if (context != null) {
                (context as Activity).onBackPressed()
            }
        }
        // Polling stops on both branches so no query is queued after the activity starts closing.
        requestPoller?.stop()
    }

    override fun onPayFinish() {
        finishWithCode(103)
    }

    override fun onStart() {
        // DO NOTHING
    }

    override fun onResume() {
        // DO NOTHING
    }

    override fun onStop() {
        // DO NOTHING
    }

    override fun onPause() {
        // DO NOTHING
    }


    private fun showCompleteDialog() {
        if (context == null) return
        // The dialog is built only once; later onShow calls reuse the existing instance.
        if (dialog == null) {

            val builder = DialogUtils.newBuilder(context as Activity)
                    .setTitle(context?.resources!!.getString(R.string.io))
                    .setLeftBtnText(context?.resources!!.getString(R.string.ju))
                    .setRightBtnText(context?.resources!!.getString(R.string.jv))
                    .setLeftBtnListener(View.OnClickListener {
                        if (dialog != null) {
                            dialog?.dismiss()
                        }
                        // The left button reports 104 and hands control back through
                        // resultCallback.onContinue instead of leaving.
                        AnalyticsReporter.getInstance().setResultCode(104)
                                ?.report(CounterTrackingHelper.buildTrackParams(timingTracker))
                        resultCallback?.onContinue()
                    })
                    .setRightBtnListener(View.OnClickListener {
                        if (dialog != null) {
                            dialog?.dismiss()
                        }

                        // The right button reports 101, the same code as a cancel, and then goes
                        // back.
                        AnalyticsReporter.getInstance().setResultCode(101)
                                ?.report(CounterTrackingHelper.buildTrackParams(timingTracker))
                        context.onBackPressed()
                    })
                    .setWidth(270)
                    .setHeight(-2)
            adjustDialogWindow(null)
            dialog = DialogUtils.createDialog(builder)
            dialog?.setCanceledOnTouchOutside(false)
            // 屏蔽返回键
            dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
    }

    /**
     * 调整对话框窗口的位置
     */
    private fun adjustDialogWindow(newConfig: Configuration?) {
        // Returns at once while the dialog is still null.
        if (dialog == null || context == null) {
            return
        }
        val window = dialog?.window as Window

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val activityWindow: Window = (context as Activity).window
            activityWindow.navigationBarColor = Color.TRANSPARENT
        }
        // Falls back to the smaller screen dimension when no available height is reported, e.g.
        // 1080×2340 gives 1080 whatever the orientation.
        val screenHeight = if (ScreenUtils.getAvailableHeight(context) > 0) ScreenUtils.getAvailableHeight(context) else {
            if (ScreenUtils.getScreenWidth(context) > ScreenUtils.getScreenHeight(context)) {
                ScreenUtils.getScreenHeight(context)
            } else {
                ScreenUtils.getScreenWidth(context)
            }
        }
        if (CounterTrackingHelper.shouldOffsetDialog(newConfig, context)) {
            setDialogPosition(screenHeight, window)
        } else {
            centerDialog(window)
        }
    }

    /**
     * 设置dialog的位置
     */
    private fun setDialogPosition(screenHeight: Int, window: Window) {
        val attributes = window!!.attributes
        attributes.x = 0
        // With BOTTOM gravity, y lifts the dialog from the bottom edge; for a height of 2000 px
        // and a dipToPx result of 321, y = (2000 − 321) / 2 = 839.
        attributes.y = (screenHeight - ScreenUtils.dipToPx(context, 107f)) / 2
        window.attributes = attributes
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    }

    /**
     * 设置dialog窗口居中显示
     */
    private fun centerDialog(window: Window) {
        // Zeroing both offsets removes any earlier bottom offset so CENTER gravity takes effect
        // alone.
        val attributes = window!!.attributes
        attributes.x = 0
        attributes.y = 0
        window.attributes = attributes
        window.setGravity(Gravity.CENTER)
    }

    private fun showDialogWithCode(code: Int) {
        if (context == null || dialog == null) return
        pendingCode = code
        // show is skipped when the dialog is already visible or the activity is finishing, which
        // would otherwise fail with a window error.
        if (dialog?.isShowing == false) {
            if (!(context as Activity).isFinishing) {
                dialog?.show()
            }
        }
    }

    private fun finishWithCode(code: Int) {
        // Hiding the root and stopping polling happen first, so they apply on the dialog path as
        // well.
        dialogRootView.visibility = View.GONE
        requestPoller?.stop()
        if (context != null) {
            // 微信 H5 支付（MWEB）时先弹出对话框，不直接退出
            if (tradeQueryBean?.data?.trade_info?.ptcode == "wx"
                    && CounterManager.cashdeskResponse?.data?.pay_params?.trade_type == "MWEB") {
                showDialogWithCode(code)
                return
            }
        }
        loadingListener?.onLoadingChanged(false)
        AnalyticsReporter.getInstance().setResultCode(code)
                ?.report(CounterTrackingHelper.buildTrackParams(timingTracker))
        if (context != null) {
            (context as Activity).onBackPressed()
        }
    }

    override fun onDestroy() {
        // Dismissed before the base teardown so the dialog is not left attached to a destroyed
        // activity.
        dialog?.dismiss()
        super.onDestroy()
    }
}
