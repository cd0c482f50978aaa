package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.content.Context
import android.view.View
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean
import com.android.ttcjpaysdk.integrated.counter.helper.CounterTrackingHelper
import com.android.ttcjpaysdk.integrated.counter.helper.RequestPoller

/**
 * A part of the counter page (result page, complete dialog) over its content view. The page hands
 * it the trade query's result, the poller that queries again and the listeners; it answers the
 * payment's events through the hooks below.
 */
abstract class BaseCounterWrapper(val contentView: View, val layoutId: Int) {

    interface ResultCallback {
        fun onContinue()
        fun onResult()
    }

    interface LoadingListener {
        fun onLoadingChanged(isLoading: Boolean)
    }

    interface ActionListener {
        fun onActionClick(action: String)
    }

    val context: Context = contentView.context
    var requestPoller: RequestPoller? = null
    var resultCallback: ResultCallback? = null
    var loadingListener: LoadingListener? = null
    var actionListener: ActionListener? = null
    var timingTracker: CounterTrackingHelper.TimingTracker? = null
    var tradeQueryBean: TradeQueryBean? = null

    /** The trade's status is shown: the loading ends. */
    fun resetStatus() {
        loadingListener?.onLoadingChanged(false)
    }

    open fun onLoadingChanged(isLoading: Boolean) {}
    open fun onShow() {}
    open fun onRefresh() {}
    open fun onDetach() {}
    open fun bindBackClick() {}
    open fun onRetry() {}
    open fun onPayFailed(errorCode: String) {}
    open fun onQueryTimeout() {}
    open fun onPayCancel() {}
    open fun onPayError() {}
    open fun onBack() {}
    open fun onPayFinish() {}
    open fun showSuccessWithCountdown() {}
    open fun showTimeout() {}
    open fun showFailed() {}
    open fun showPendingState() {}
    open fun handleErrorCode(errorCode: String) {}
    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}

    open fun onDestroy() {
        requestPoller?.stop()
        requestPoller = null
    }
}
