// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the profile client: profile updates and avatar uploads of the
// signed-in account.
package com.bytedance.sdk.account.c;

import java.util.Map;

public interface b_2 {
    void a(Map<String, String> params, Map<String, String> extra, boolean refresh, com.bytedance.sdk.account.c.a.a.a_2 callback);

    void a(String imagePath, com.bytedance.sdk.account.c.a.b.a_2 callback);
}
