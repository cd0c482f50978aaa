package com.android.ttcjpaysdk.base

import android.content.Context

/**
 * What the host app gave the cashier: its application context (null until the host sets it).
 */
object CJPayCounterConfig {
    @JvmField
    var appContext: Context? = null
}
