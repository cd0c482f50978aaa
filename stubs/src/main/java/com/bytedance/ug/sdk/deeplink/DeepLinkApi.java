// Stand-in for the maker's deep-link SDK. It keeps what init is given; there is no deep-link server
// and no app-store referrer off a device, so nothing is uploaded.
package com.bytedance.ug.sdk.deeplink;

import android.content.Context;

public class DeepLinkApi {
    private static volatile boolean sDebug;
    private static volatile DeepLinkDependAbility sAbility;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void init(DeepLinkDependAbility ability) {
        sAbility = ability;
    }

    public static boolean isInited() {
        return sAbility != null;
    }

    public static void referrerAndUploadForHuaWeiAsync(Context context, boolean firstLaunch) {
        DeepLinkDependAbility ability = sAbility;
        if (ability != null && ability.depend != null) {
            ability.depend.logD("DeepLinkApi", "no app-store referrer off a device; nothing uploaded");
        }
    }
}
