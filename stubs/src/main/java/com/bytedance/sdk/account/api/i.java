// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the third-party (platform) sign-in API. No platform can be reached,
// so every attempt fails.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.api.a.a_2;
import com.bytedance.sdk.account.api.a.e;

import java.util.Map;

public interface i {
    void a(String platformAppId, String platform, String authCode, long expireIn, Map extra, a_2<e> callback);

    void a(String platformAppId, String platform, String authCode, long openId, Map extra, com.ss.android.account.g callback);

    void b(String platformAppId, String platform, String accessToken, long openId, Map extra, a_2<e> callback);

    void a(String platformAppId, String platform, String profileKey, Map<String, String> authParams, a_2<e> callback);
}
