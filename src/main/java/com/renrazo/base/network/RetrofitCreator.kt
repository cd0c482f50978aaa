package com.renrazo.base.network

import com.bytedance.retrofit2.Retrofit
import com.renrazo.base.network.converter.GsonConverterFactory
import com.renrazo.base.network.converter.ProtoConverterFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds one Retrofit per base URL, with the protobuf-nano converter first and the JSON one after
 * it; text and raw bodies are handled by Retrofit itself.
 */
object RetrofitCreator {

    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    @JvmStatic
    fun getOkRetrofit(baseUrl: String?): Retrofit {
        val url = baseUrl ?: ""
        return retrofits.getOrPut(url) {
            Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(ProtoConverterFactory())
                    .addConverterFactory(GsonConverterFactory())
                    .build()
        }
    }

    @JvmStatic
    fun <T> createOkService(baseUrl: String?, service: Class<T>): T {
        return getOkRetrofit(baseUrl).create(service)
    }
}
