// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the result of a phone number bound to a CARSI profile: o = the
// connect data, f = the user id.
package com.bytedance.sdk.account.f.a;

import org.json.JSONObject;

public class a_2 {
    public JSONObject o;
    public long f;
}
