/*
 * Converts between List<Long> and long[] in both directions, keeping element order and passing
 * null through as null; each method first asks the patch proxy and returns its result when one is
 * supported.
 */
package com.bytedance.android.standard.tools.array;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions between long arrays and lists of longs.
 */
public final class LongArrays {

    public static long[] toLongArray(List<Long> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, quickRedirect, true, 456);
        if (proxy.isSupported) {
            return (long[]) proxy.result;
        }
        if (list == null) return null;

        long[] array = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Auto-unboxing a null element throws NullPointerException, so the list must hold no
            // nulls; size() and get(i) run on every step, so a LinkedList makes this quadratic.
            array[i] = list.get(i);
        }
        return array;
    }

    public static List<Long> toLongList(long[] array) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{array}, null, quickRedirect, true, 446);
        if (proxy.isSupported) {
            return (List<Long>) proxy.result;
        }
        if (array == null) return null;

        // Returns a new mutable ArrayList; an empty array gives an empty list, not null.
        List<Long> list = new ArrayList<>();
        for (long value : array) {
            list.add(value);
        }
        return list;
    }

    public static ChangeQuickRedirect quickRedirect;
    private static final Object[] EMPTY_ARGS = new Object[0];
    private static Object[] argsPool = new Object[73];
}
