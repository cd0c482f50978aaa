// Stand-in for the maker's dialog helper (renamed b_2): holds the app's dialog check b_3.
package com.ss.android.common.dialog;

public class b_2 {
    public interface b_3 {
        boolean a();
    }

    private static volatile b_3 sCheck;

    public static void a(b_3 check) {
        sCheck = check;
    }

    /** The installed check's answer; false when none is installed. */
    public static boolean a() {
        b_3 check = sCheck;
        return check != null && check.a();
    }
}
