// Stand-in for the maker's IM SDK: the SDK's shared options (renamed e); b is the application
// context the SDK was started with (IMClient.inst().init).
package com.bytedance.im.core.client;

import android.content.Context;

public class e {
    private static final e INSTANCE = new e();

    public Context b;

    public static e a() {
        return INSTANCE;
    }
}
