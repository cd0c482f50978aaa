@file:JvmName("Await")

package com.renrazo.network

import com.bytedance.retrofit2.Call

/**
 * The same as call.await().
 */
suspend fun <T> await(call: Call<T>): T = call.await()
