// Stand-in for the maker's settings SDK: the settings context infos sent with a settings request; with no server none were sent.
package com.bytedance.news.common.settings.api.a;

import android.content.Context;

public class CtxInfoManager {
    private static final CtxInfoManager INSTANCE = new CtxInfoManager();

    public static CtxInfoManager getInstance(Context context) {
        return INSTANCE;
    }

    /** The ctx infos, as sent. */
    public String a() {
        return "";
    }
}
