// Stand-in for the maker's AppLog common parameters (renamed u).
package com.ss.android.common.applog;

import java.util.Map;

public class u {
    /** NetUtil.putCommonParams */
    public static void a(Map<String, String> params, boolean full) {
        NetUtil.putCommonParams(params, full);
    }
}
