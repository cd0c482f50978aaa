// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the answer of a third-party (platform) sign-in: i = the
// platform's connect data, k = the user signed in, x = the profile key to bind a phone with.
package com.bytedance.sdk.account.api.a;

import org.json.JSONObject;

public class e extends b_2 {
    public JSONObject i;
    public com.bytedance.sdk.account.i.a_2 k;
    public String x;
}
