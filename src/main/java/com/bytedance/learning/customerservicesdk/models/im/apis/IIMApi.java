/*
 * Retrofit declarations whose relative paths resolve against the base url the Retrofit was built
 * with; both calls send the app id and the debug flag as query parameters.
 */
package com.bytedance.learning.customerservicesdk.models.im.apis;

import com.bytedance.learning.customerservicesdk.models.im.entities.IMMarkReadResponseEntity;
import com.bytedance.learning.customerservicesdk.network.BaseResponse;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

/** The customer-service IM API (on the IM API host): the user's IM token, and marking messages read. */
public interface IIMApi {

    /**
     * The user id goes as a string query value, so a caller holding Config.getUserId's long
     * converts it first.
     */
    @GET("im/token")
    Call<TokenResponse> requestToken(@Query("user_id") String userId, @Query("aid") int aid,
                                     @Query("is_debug") boolean isDebug);

    @GET("im/mark_read")
    Call<MarkReadResponse> markRead(@Query("items") String itemsJson, @Query("aid") int aid,
                                    @Query("is_debug") boolean isDebug);

    /**
     * Concrete subclasses fix BaseResponse's generic payload type, so the converter knows what to
     * read.
     */
    class TokenResponse extends BaseResponse<String> {
    }

    class MarkReadResponse extends BaseResponse<IMMarkReadResponseEntity> {
    }
}
