package com.android.ttcjpaysdk.integrated.counter

import com.android.ttcjpaysdk.integrated.counter.manager.CounterManager

/**
 * The counter's style: the bytepay style when the trade offers the bytepay pay type.
 */
object CounterConfig {
    @JvmStatic
    fun isBytepayStyle(): Boolean =
        CounterManager.getCounterInfo().data.paytype_items.any { it.ptcode == "bytepay" }
}
