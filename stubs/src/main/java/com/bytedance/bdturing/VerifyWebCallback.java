// Stand-in for the maker's captcha SDK (com.bytedance.bdturing): what the verification page tells.
package com.bytedance.bdturing;

public interface VerifyWebCallback {
    void onVerifySuccess();

    void onVerifyFailure(int errorCode, String message);
}
