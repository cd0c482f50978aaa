package com.renrazo.base.network;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;

import java.util.Map;

/**
 * The feedback API: the fields go form-encoded, the answer comes back as text.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("/feedback/2/post_message/")
    Call<String> postUserFeedback(@FieldMap Map<String, Object> params);
}
