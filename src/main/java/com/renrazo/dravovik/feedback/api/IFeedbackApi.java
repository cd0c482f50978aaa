/*
 * Declares two feedback HTTP calls: a GET returning FeedbackListResp with caller-supplied query
 * parameters that are already URL-encoded, and a multipart POST that sends a message as named
 * parts and returns the body as a String.
 */
package com.renrazo.dravovik.feedback.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.renrazo.dravovik.feedback.model.FeedbackListResp;

import java.util.Map;

public interface IFeedbackApi {
    @GET("/feedback/2/list/")
    Call<FeedbackListResp> feedbackList(@QueryMap(encoded = true) Map<String, String> paramsMap);

    @Multipart
    @POST("/feedback/1/post_message/")
    Call<String> postMessage(@PartMap Map<String, TypedOutput> paramsMap);
}
