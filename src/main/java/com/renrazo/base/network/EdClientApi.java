/*
 * Declares backend endpoints that ApiFactory.getEdClientApi turns into one shared client bound to
 * the BackendHost address. Calling a method sends nothing: it only builds a Call, which goes out
 * when it is enqueued (for instance through ApiRequestHelper) or executed. GET methods put their
 * arguments in the query string, and POST methods send a single request object as the body. All
 * paths share the /ed/client/v1/ prefix, so the host alone decides which server answers.
 */
package com.renrazo.base.network;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.openvideo.api.edclient.model.ReviewResult;
import com.openvideo.api.model.proto.AddUnknownVocsRequest;
import com.openvideo.api.model.proto.AddUnknownVocsResponse;
import com.openvideo.api.model.proto.FeedbackRequest;
import com.openvideo.api.model.proto.FeedbackState;
import com.openvideo.api.model.proto.RemoveUnknownVocsRequest;
import com.openvideo.api.model.proto.RemoveUnknownVocsResponse;
import com.openvideo.api.model.proto.WordListResponse;
import com.openvideo.api.proto.model.DeletePackRequest;
import com.openvideo.api.proto.model.DeletePackResponse;
import com.openvideo.api.proto.model.GetUserSettingsResponse;
import com.openvideo.api.proto.model.HomeResponse;
import com.openvideo.api.proto.model.PicShareInfoResponse;
import com.openvideo.api.proto.model.SummaryResult;
import com.openvideo.api.proto.model.UpdatePlanRequest;
import com.openvideo.api.proto.model.UpdatePlanResponse;
import com.openvideo.api.proto.model.UpdateUserSettingsRequest;
import com.openvideo.api.proto.model.UpdateUserSettingsResponse;
import com.openvideo.api.proto.model.VideoUnitResponse;
import com.openvideo.api.proto.model.VocPackageListResponse;
import com.openvideo.client.api.model.NextStudyUnitResponse;
import com.openvideo.client.api.model.ResultSink;
import com.openvideo.edclient.api.model.GetLikePackTypeResponse;
import com.openvideo.edclient.api.model.UpdateLikePackTypeRequest;
import com.openvideo.edclient.api.model.UpdateLikePackTypeResponse;
import com.openvideo.model.edu.api.AdvancedExercisesResponse;
import com.openvideo.model.edu.api.ExerciseAnswer;
import com.openvideo.model.edu.api.ExerciseListResponse;
import com.openvideo.model.edu.api.ExerciseRequest;
import com.openvideo.model.edu.api.LogVocStudyResponse;
import com.openvideo.proto.api.model.ReportStudyDurationRequest;
import com.openvideo.proto.api.model.VocListResponse;

/**
 * The vocabulary trainer's backend API, with the request and response types its screens use.
 * Paths and query names follow the method names; the response types named only here
 * (GetUserSettingsResponse, UpdateUserSettingsResponse, UpdatePlanResponse, DeletePackResponse,
 * VideoUnitResponse, PicShareInfoResponse) carry what the screens read from them.
 */
public interface EdClientApi {

    /**
     * Query values follow the declared order: serverTime 12345, allowPopup true and needBanner
     * false give /ed/client/v1/HomePage?server_time=12345&allow_popup=true&need_banner=false.
     */
    @GET("/ed/client/v1/HomePage")
    Call<HomeResponse> HomePage(@Query("server_time") long serverTime,
                                @Query("allow_popup") boolean allowPopup,
                                @Query("need_banner") boolean needBanner);

    @GET("/ed/client/v1/GetUserSettings")
    Call<GetUserSettingsResponse> GetUserSettings();

    @POST("/ed/client/v1/UpdateUserSettings")
    Call<UpdateUserSettingsResponse> UpdateUserSettings(@Body UpdateUserSettingsRequest body);

    /**
     * Returns the same VocPackageListResponse as GetMyPackPlan below, so both lists parse alike;
     * only the query key differs, source_id here and pack_id there.
     */
    @GET("/ed/client/v1/GetAllVocPackage")
    Call<VocPackageListResponse> GetAllVocPackage(@Query("source_id") int sourceId);

    @GET("/ed/client/v1/GetMyPackPlan")
    Call<VocPackageListResponse> GetMyPackPlan(@Query("pack_id") int packId);

    @POST("/ed/client/v1/UpdateMyPlan")
    Call<UpdatePlanResponse> UpdateMyPlan(@Body UpdatePlanRequest body);

    /**
     * Deletion goes as a POST with a DeletePackRequest body, not as an HTTP DELETE.
     */
    @POST("/ed/client/v1/DeleteMyPackage")
    Call<DeletePackResponse> DeleteMyPackage(@Body DeletePackRequest body);

    /**
     * Read side of UpdateLikePackType below; the two use separate request and response types.
     */
    @GET("/ed/client/v1/GetLikePackType")
    Call<GetLikePackTypeResponse> GetLikePackType();

    @POST("/ed/client/v1/UpdateLikePackType")
    Call<UpdateLikePackTypeResponse> UpdateLikePackType(@Body UpdateLikePackTypeRequest body);

    /**
     * Paired with RemoveUnknownVocs below; each has its own request type, so adding and removing
     * words are separate calls.
     */
    @POST("/ed/client/v1/AddUnknownVocs")
    Call<AddUnknownVocsResponse> AddUnknownVocs(@Body AddUnknownVocsRequest body);

    @POST("/ed/client/v1/RemoveUnknownVocs")
    Call<RemoveUnknownVocsResponse> RemoveUnknownVocs(@Body RemoveUnknownVocsRequest body);

    /**
     * Both ids are long here, while GetMyPackPlan and GetWordList take an int pack id, so values
     * above 2147483647 fit only this call.
     */
    @GET("/ed/client/v1/GetVideoUnit")
    Call<VideoUnitResponse> GetVideoUnit(@Query("voc_id") long vocId, @Query("package_id") long packageId);

    /** Both outcomes are ignored by the callers, so the answer is taken as it comes. */
    @POST("/ed/client/v1/ReportStudyDuration")
    Call<Object> ReportStudyDuration(@Body ReportStudyDurationRequest body);

    @POST("/ed/client/v1/LogVocStudy")
    Call<LogVocStudyResponse> LogVocStudy(@Body ExerciseAnswer body);

    /**
     * A POST because its input is an ExerciseRequest body, which only a body-carrying method such
     * as POST can send; NextStudyUnit below is a POST for the same reason.
     */
    @POST("/ed/client/v1/GetExercisesByType")
    Call<ExerciseListResponse> GetExercisesByType(@Body ExerciseRequest body);

    /**
     * For example, capabilities 7 and sourceType 1 give ?capabilities=7&source_type=1.
     */
    @GET("/ed/client/v1/GetAdvancedExercises")
    Call<AdvancedExercisesResponse> GetAdvancedExercises(@Query("capabilities") long capabilities,
                                                         @Query("source_type") int sourceType);

    @GET("/ed/client/v1/GetAdvancedResult")
    Call<ReviewResult> GetAdvancedResult(@Query("review_type") int reviewType);

    @POST("/ed/client/v1/NextStudyUnit")
    Call<NextStudyUnitResponse> NextStudyUnit(@Body ResultSink body);

    @GET("/ed/client/v1/GetDailyStudyResult")
    Call<SummaryResult> GetDailyStudyResult();

    /**
     * Unlike ApiService.postUserFeedback, which posts form fields to another path and reads plain
     * text, this sends a FeedbackRequest body and reads back a FeedbackState.
     */
    @POST("/ed/client/v1/AddFeedback")
    Call<FeedbackState> AddFeedback(@Body FeedbackRequest body);

    @GET("/ed/client/v1/GetPicShareInfo")
    Call<PicShareInfoResponse> GetPicShareInfo();

    /** One page of a book's (or unit's) learned (list_type 0) or to-learn (1) words. */
    @GET("/ed/client/v1/GetWordList")
    Call<WordListResponse> GetWordList(@Query("list_type") int listType, @Query("sort_type") int sortType,
            @Query("offset") int offset, @Query("count") int count, @Query("pack_id") int packId,
            @Query("unit_id") int unitId);

    /** The same page as GetWordList with the words as texts only. */
    @GET("/ed/client/v1/GetTopicWordList")
    Call<VocListResponse> GetTopicWordList(@Query("list_type") int listType, @Query("sort_type") int sortType,
            @Query("offset") int offset, @Query("count") int count, @Query("pack_id") int packId,
            @Query("unit_id") int unitId);
}
