package com.renrazo.base.network

import com.bytedance.retrofit2.Retrofit

/**
 * The Retrofit for a base URL, as RetrofitCreator builds it.
 */
object RetrofitProvider {

    @JvmStatic
    fun getRetrofit(baseUrl: String): Retrofit = RetrofitCreator.getOkRetrofit(baseUrl)
}
