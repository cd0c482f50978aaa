package com.renrazo.network

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback

/**
 * Sends calls as NetRequestProxy does. execute, like enqueue, answers later on the main thread,
 * since it is called from the main thread.
 */
object NetworkExecutor {

    /** Lets Kotlin code reach the object as Java code does. */
    val INSTANCE: NetworkExecutor
        get() = this

    @JvmStatic
    fun <T> enqueue(call: Call<T>, callback: Callback<T>) = NetRequestProxy.enqueue(call, callback)

    @JvmStatic
    fun <T> execute(call: Call<T>, callback: Callback<T>) = NetRequestProxy.enqueue(call, callback)
}
