// Stand-in for the maker's build-config reader (renamed c_2): a() is the channel.
package com.ss.android.common;

import android.content.Context;

public class c_2 {
    private final BuildConfigManager mConfig;

    private c_2(BuildConfigManager config) {
        mConfig = config;
    }

    public static c_2 a(Context context) {
        return new c_2(BuildConfigManager.inst(context));
    }

    /** The channel. */
    public String a() {
        return mConfig.getChannel();
    }
}
