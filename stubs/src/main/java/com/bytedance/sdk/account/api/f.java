// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the account API: sign-in with phone number and code, phone
// number binding and change, the session switch.
package com.bytedance.sdk.account.api;

import java.util.Map;

public interface f extends AccountApi {
    /** Checks that the signed-in user may change the phone number (scene). */
    void a(String mobile, String scene, String subScene, String extra, com.bytedance.sdk.account.api.b.c callback);

    /** Sends a code to the new number of a phone number change; the answer carries the ticket. */
    void a(String mobile, int type, boolean unbind, com.bytedance.sdk.account.f.b.a.k callback);

    /** Binds the number to a CARSI profile (map: code_type, profile_key). */
    void a(String mobile, String code, String captcha, String extra, Map<String, String> map, com.bytedance.sdk.account.f.b.a.a_2 callback);

    /** Signs in with a phone number and the SMS code. */
    void a(String mobile, String code, String captcha, int type, com.bytedance.sdk.account.f.b.a.b_2 callback);

    /** Binds the new number with the code and the ticket of the change. */
    void a(String mobile, String code, String captcha, String ticket, com.bytedance.sdk.account.f.b.a.c callback);

    /** Signs in with a phone number and password. */
    void a(String mobile, String password, String captcha, com.bytedance.sdk.account.f.b.a.f callback);

    /** Signs in with an e-mail address and password. */
    void a(String email, String password, String captcha, com.bytedance.sdk.account.f.b.a.e callback);

    /** Switches the session to the one the cipher names. */
    void a(String cipher, com.bytedance.sdk.account.api.b.d callback);

    /** Sets a new password for the number, with the SMS code sent to it. */
    void resetPassword(String mobile, String code, String password, com.bytedance.sdk.account.f.b.a.k callback);
}
