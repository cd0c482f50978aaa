package com.renrazo.base.event

/** The result of a payment. */
class PayResultEvent(val isSuccess: Boolean) {
    val success: Boolean
        get() = isSuccess
}
