/*
 * Declares a Retrofit-style service with three requests, each taking the full URL at call time, a
 * header list, a common-parameter flag and an extra-info value, and each returning a Call of
 * String that the caller runs.
 */
package com.renrazo.bridge_base.network

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.a.b
import com.bytedance.retrofit2.c.h
import com.bytedance.retrofit2.http.AddCommonParam
import com.bytedance.retrofit2.http.Body
import com.bytedance.retrofit2.http.ExtraInfo
import com.bytedance.retrofit2.http.FieldMap
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.HeaderList
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.QueryMap
import com.bytedance.retrofit2.http.Url

interface IBridgeDataNetApi {
    @GET
    fun fetchGet(
            @Url url: String,
            @AddCommonParam addCommonParam: Boolean,
            @HeaderList headers: List<b>,
            @QueryMap queryParam: Map<String, String>,
            @ExtraInfo isKeepArgument: Any?
    ): Call<String>

    /**
     * Sends body unchanged as the request body, while fetchPost builds its body from a map.
     */
    @POST
    fun postData(
            @Url url: String, @Body body: h,
            @HeaderList headers: List<b>,
            @AddCommonParam needCommon: Boolean,
            @ExtraInfo isKeepArgument: Any?
    ): Call<String>

    @FormUrlEncoded
    @POST
    fun fetchPost(
            @Url url: String,
            @AddCommonParam addCommonParam: Boolean,
            @HeaderList headers: List<b>,
            @FieldMap params: Map<String, String>,
            @ExtraInfo isKeepArgument: Any?
    ): Call<String>
}
