package com.renrazo.base.network

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.renrazo.network.NetRequestProxy

/**
 * Sends calls as NetRequestProxy does: errNo answers reach onFailure as an ApiError.
 */
object ApiRequestHelper {

    /** Lets Java code reach the helper under this name too. */
    @JvmField
    val helper: ApiRequestHelper = this

    @JvmStatic
    fun <T> enqueue(call: Call<T>, callback: Callback<T>) = NetRequestProxy.enqueue(call, callback)

    @JvmStatic
    fun <T> request(call: Call<T>, callback: Callback<T>) = NetRequestProxy.enqueue(call, callback)

    fun <T> submit(call: Call<T>, callback: Callback<T>) = NetRequestProxy.enqueue(call, callback)
}
