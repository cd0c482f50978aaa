package com.renrazo.dravovik.common.utils;

import java.util.Arrays;

/** Arrays as text for logs: "[a, b]", or "null". */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static String joinStrings(String[] values) {
        return Arrays.toString(values);
    }

    public static String joinInts(int[] values) {
        return Arrays.toString(values);
    }
}
