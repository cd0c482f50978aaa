/*
 * Retry hook that the load-fail layout calls from its retry button.
 */
package com.renrazo.dravovik.videoshop.layer.loadfail

interface LoadFailCallbacks {

    interface RetryListener {
        fun onRetry()
    }

}
