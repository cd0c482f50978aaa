/*
 * Declares the single POST used by PostRequestTask: the URL is given per call, g is the body, and
 * the map is bound with @QueryMap.
 */
package com.renrazo.dravovik.http

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.http.Body
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.QueryMap
import com.bytedance.retrofit2.http.Url
import com.bytedance.retrofit2.mime.f
import com.bytedance.retrofit2.mime.g

interface ImHttpApi {
    @POST
    fun postBody(
        @Url url: String, @Body body: g,
        @QueryMap(a = true) headers: Map<String, String>
    ): Call<f>
}
