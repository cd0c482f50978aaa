package com.renrazo.network

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ResponseChecker

/**
 * Sends a call and answers the callback on the main thread. An answer whose errNo is not 0 goes to
 * onFailure as an ApiError with the server's errNo and errTips; other answers go to onResponse.
 */
object NetRequestProxy {

    /** Lets Kotlin code reach the object as Java code does. */
    val INSTANCE: NetRequestProxy
        get() = this

    @JvmStatic
    fun <T> enqueue(call: Call<T>, callback: Callback<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: SsResponse<T>) {
                val error = ResponseChecker.errorOf(response.body())
                if (error != null) {
                    callback.onFailure(call, error)
                } else {
                    callback.onResponse(call, response)
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onFailure(call, t)
            }
        })
    }
}
