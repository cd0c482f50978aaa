// Stand-in for the maker's settings SDK: the exposure tracker under its renamed name a_2.
package com.bytedance.news.common.settings.api.b;

import android.content.Context;
import com.bytedance.news.common.settings.api.exposed.Exposure;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a(Context context) {
        return INSTANCE;
    }

    /** Marks a settings key read. */
    public void a(String key) {
        Exposure.markKey(key);
    }

    /** Marks an AB vid exposed. */
    public void b(String vid) {
        Exposure.markVid(vid);
    }

    /** The exposed vids, comma separated. */
    public String a() {
        return Exposure.vids();
    }

    /** isUseOneSpForAppSettingsStatic */
    public static boolean b() {
        return false;
    }

    /** shouldReportAccess */
    public static boolean d(String key) {
        return false;
    }

    /** getTime */
    public static long d() {
        return System.currentTimeMillis();
    }
}
