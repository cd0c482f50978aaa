// Stand-in for Huawei HMS Account Kit (com.huawei.hms.support.hwid.result.AuthHuaweiId): a signed-in
// Huawei ID. The stand-in service signs nobody in, so none is ever made by it.
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    private final String openId;
    private final String accessToken;
    private final String idToken;
    private final String email;

    public AuthHuaweiId(String openId, String accessToken, String idToken, String email) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.email = email;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }
}
