// Stand-in for the maker's common utility NetworkClient under the renamed name k: the app-wide
// HTTP client that the app installs (a(k)) and looks up (a()); plus the StringUtils checks that
// the renamed class also carries.
package com.bytedance.common.utility;

import android.util.Pair;

import java.util.List;
import java.util.Map;

public abstract class k {
    /** Request options (ReqContext builder); a: add the common parameters. */
    public static class a_2 {
        public boolean a;
    }

    private static volatile k sInstance;

    /** The installed client, or null. */
    public static k a() { return sInstance; }

    /** Installs the app-wide client. */
    public static void a(k client) { sInstance = client; }

    /** StringUtils.isEmpty */
    public static boolean a(String s) { return StringUtils.isEmpty(s); }

    /** StringUtils.equal */
    public static boolean a(String a, String b) { return StringUtils.equal(a, b); }

    /** GET url with headers. */
    public abstract String a(String url, Map<String, String> headers, a_2 options) throws Exception;

    /** POST a body. */
    public abstract String a(String url, byte[] body, Map<String, String> headers, a_2 options) throws Exception;

    /** POST form params. */
    public abstract String a(String url, List<Pair<String, String>> params, Map<String, String> headers, a_2 options) throws Exception;
}
