package com.android.ttcjpaysdk.integrated.counter.adapter

/** The simple list's delegate is a payment method delegate. */
typealias ListDelegate = PaymentAdapterDelegate
