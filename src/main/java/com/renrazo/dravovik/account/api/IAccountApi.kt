/*
 * Declares POST endpoints for account cancellation and user worth lookup; each sends its
 * parameters as URL query entries and returns the response body as an unparsed string.
 */
package com.renrazo.dravovik.account.api

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.QueryMap

interface IAccountApi {

    /**
     * @desc 注销账号
     */
    @POST("/passport/cancel/quick_cancel/")
    fun quickCancel(@QueryMap params: Map<String, String>): Call<String>

    @POST("/passport/safe/get_user_worth/")
    fun getUserWorth(@QueryMap params: Map<String, String>): Call<String>

}
