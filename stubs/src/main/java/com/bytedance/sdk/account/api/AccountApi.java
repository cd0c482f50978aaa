// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the codes it sends (SMS), through the sign-in service stand-in
// standin.account.Passport.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.mobile.thread.callback.SendCodeCallback;

public interface AccountApi {
    void sendCode(String mobile, String captcha, int type, SendCodeCallback callback);

    void sendCodeWithExtra(String mobile, int type, int unbindExist, String areaCode, int checkRegister, int voice, SendCodeCallback callback);

    /** With a null number the code goes to the number bound to the signed-in account. */
    void sendCodeToBoundPhone(String mobile, int type, SendCodeCallback callback);
}
