/*
 * Retry action for the error page: re-sends the stored request through the fragment's view model,
 * or does nothing without a request.
 */
package com.renrazo.base.arch

import android.os.Handler
import android.os.Message

/**
 * 错误页重试回调
 */
class RetryCallback(private val fragment: BaseVmFragment, private val request: RequestCreator<*>?) : Handler.Callback {
    override fun handleMessage(msg: Message?): Boolean {
        request?.let {
            fragment.viewModel.requestWithCreator(it)
        }
        return true
    }
}
