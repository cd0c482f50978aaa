// Stand-in for the maker's AB experiment SDK (Libra): settings defaults.
package com.bytedance.dataplatform.config;

public class Setting {
    /** Whether a setting keeps its first value for the process; by default not. */
    public static boolean isSticky() {
        return false;
    }
}
