// Stand-in for the maker's settings SDK: the exposure tracker under its renamed name a.
package com.bytedance.news.common.settings.api.b;

import android.content.Context;
import com.bytedance.news.common.settings.api.exposed.Exposure;

public class a {
    private static final a INSTANCE = new a();

    public static a a(Context context) {
        return INSTANCE;
    }

    /** Marks an AB vid exposed. */
    public void b(String vid) {
        Exposure.markVid(vid);
    }
}
