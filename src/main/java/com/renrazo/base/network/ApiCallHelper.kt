package com.renrazo.base.network

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.renrazo.network.NetRequestProxy

/**
 * Sends calls as NetRequestProxy does: errNo answers reach onFailure as an ApiError.
 */
object ApiCallHelper {

    @JvmStatic
    fun <T> enqueue(call: Call<T>, callback: Callback<T>) = NetRequestProxy.enqueue(call, callback)
}
