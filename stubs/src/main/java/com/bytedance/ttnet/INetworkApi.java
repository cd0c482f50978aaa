// Stand-in for the maker's network SDK (TTNet): the general-purpose API the SDKs use to fetch a URL.
package com.bytedance.ttnet;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedInput;

import java.util.List;
import java.util.Map;

public interface INetworkApi {
    /** Fetches the URL with the query and headers given; maxLength is not enforced. */
    @GET
    Call<TypedInput> downloadFile(@AddCommonParam boolean addCommonParams, int maxLength, @Url String url,
                                  @QueryMap(encoded = true) Map<String, String> queryMap,
                                  @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);
}
