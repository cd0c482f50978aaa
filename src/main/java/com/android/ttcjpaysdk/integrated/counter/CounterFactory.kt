package com.android.ttcjpaysdk.integrated.counter

import android.content.Context
import com.android.ttcjpaysdk.integrated.counter.adapter.ListDelegate
import com.android.ttcjpaysdk.integrated.counter.adapter.MethodRowDelegate
import com.android.ttcjpaysdk.integrated.counter.adapter.PaymentAdapterDelegate

/**
 * Makes the delegates of the counter's lists. Every list type shows method rows.
 */
object CounterFactory {
    @JvmStatic
    fun createDelegate(context: Context?, viewType: Int): PaymentAdapterDelegate? = MethodRowDelegate(context)

    @JvmStatic
    fun createListDelegate(context: Context?, viewType: Int): ListDelegate? = MethodRowDelegate(context)
}
