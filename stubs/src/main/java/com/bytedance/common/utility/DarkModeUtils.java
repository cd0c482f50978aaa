// Stand-in for the maker's common utility DarkModeUtils: the app's dark-mode switch, off unless
// turned on.
package com.bytedance.common.utility;

public class DarkModeUtils {
    private static volatile boolean sEnabled;

    public static boolean isDarkModeEnabled() {
        return sEnabled;
    }
}
