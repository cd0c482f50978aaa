// Stand-in for the maker's text helpers (renamed c).
package com.ss.android.common.util;

import android.util.Patterns;

public class c {
    /** True when the text is a web address (so not fit as a page title). */
    public static boolean a(String text) {
        return text != null && Patterns.WEB_URL.matcher(text.trim()).matches();
    }
}
