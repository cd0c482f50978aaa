/*
 * Keeps the network requests started for one owner so they can all be cancelled together, usually
 * when its presenter detaches.
 */
package com.android.ttcjpaysdk.base.mvp.presenter

import com.android.ttcjpaysdk.base.network.NetworkRequest

open class ApiCallManager {

    private val requests = ArrayList<NetworkRequest>()

    /**
     * A null request is ignored, so callers can pass a result that may be missing without checking
     * it first.
     */
    fun addRequest(request: NetworkRequest?) {
        if (request != null) {
            this.requests!!.add(request)
        }
    }

    /**
     * Clearing after cancelling means a second call finds nothing to cancel.
     */
    fun cancelAll() {
        for (request in requests) {
            request.cancel()
        }
        requests.clear()
    }
}
