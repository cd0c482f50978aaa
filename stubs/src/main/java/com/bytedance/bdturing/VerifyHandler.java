// Stand-in for the maker's captcha SDK (com.bytedance.bdturing): what a verification's requester hears: success or failure.
package com.bytedance.bdturing;

import org.json.JSONObject;

public interface VerifyHandler {
    void onSuccess(int code, JSONObject result);

    void onFail(int code, JSONObject result);
}
