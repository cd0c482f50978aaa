package com.renrazo.dravovik.utility;

/**
 * Small string helpers of the older screens.
 */
public class S {

    /** True when every string given is neither null nor empty (and at least one is given). */
    public static boolean strchk(String... values) {
        if (values == null || values.length == 0) {
            return false;
        }
        for (String value : values) {
            if (value == null || value.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
