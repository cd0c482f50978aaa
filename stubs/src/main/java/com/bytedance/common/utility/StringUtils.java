// Stand-in for the maker's common utility StringUtils.
package com.bytedance.common.utility;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) { return s == null || s.length() == 0; }
    public static boolean equal(String a, String b) { return TextUtils.equals(a, b); }
    public static boolean isEqual(String a, String b) { return TextUtils.equals(a, b); }
    public static boolean equals(String a, String b) { return TextUtils.equals(a, b); }
}
