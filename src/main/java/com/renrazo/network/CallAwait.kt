@file:JvmName("CallAwait")

package com.renrazo.network

import com.bytedance.retrofit2.Call
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * Sends the call off the calling thread and returns its body; a call already sent (a retry) is
 * sent again as a new call of the same request. A failed request or an HTTP error status throws;
 * a cancelled coroutine cancels the call. The body's errNo is left to the caller.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun <T> Call<T>.await(): T {
    val call = if (isExecuted) clone() else this
    return withContext(Dispatchers.IO) {
        val cancelHandle = coroutineContext[Job]?.invokeOnCompletion(onCancelling = true) { if (it != null) call.cancel() }
        try {
            call.execute().body() ?: throw KotlinNullPointerException("Response body is null")
        } finally {
            cancelHandle?.dispose()
        }
    }
}
