package com.android.ttcjpaysdk.base.network

/**
 * A request in flight that ApiCallManager keeps so that it can cancel it.
 */
interface NetworkRequest {
    fun cancel()
}
