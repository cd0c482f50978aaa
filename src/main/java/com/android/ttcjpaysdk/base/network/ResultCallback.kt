package com.android.ttcjpaysdk.base.network

/**
 * The answer of one cashier request: the parsed bean, or the server's error number and message.
 */
interface ResultCallback<T> {
    fun onSuccess(info: T?)

    fun onFailure(errno: String?, message: String?)
}
