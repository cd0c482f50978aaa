/*
 * Declares three Retrofit calls that take their full URL per call and return the response body as
 * a String Call: a GET built from a query map, a form-encoded POST built from a field map, and a
 * POST that sends a prepared body. Headers arrive as a list, a boolean goes under AddCommonParam,
 * and a caller-supplied object rides along under ExtraInfo.
 */
package com.renrazo.bridge.network

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.a.b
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
import com.bytedance.retrofit2.mime.g

interface IBridgeDataNetApi {

    @GET
    fun fetchGet(
            @Url url: String,
            @AddCommonParam addCommonParams: Boolean,
            @HeaderList headerList: List<b>,
            @QueryMap queryMap: Map<String, String>,
            @ExtraInfo requestContext: Any?): Call<String>

    /**
     * FieldMap needs FormUrlEncoded here, and each map entry becomes one form field in the request
     * body.
     */
    @FormUrlEncoded
    @POST
    fun fetchPost(
            @Url url: String,
            @AddCommonParam addCommonParams: Boolean,
            @HeaderList headerList: List<b>,
            @FieldMap params: Map<String, String>,
            @ExtraInfo requestContext: Any?
    ): Call<String>

    @POST
    fun postData(
            @Url url: String,
            @Body body: g,
            @HeaderList headerList: List<b>,
            @AddCommonParam addCommonParams: Boolean,
            @ExtraInfo requestContext: Any?
    ): Call<String>
}
