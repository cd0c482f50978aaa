// Stand-in for the maker's common utility CollectionUtils under the renamed name a_2.
package com.bytedance.common.utility.collection;

import java.util.Collection;

public class a_2 {
    /** CollectionUtils.isEmpty */
    public static boolean a(Collection<?> c) { return c == null || c.isEmpty(); }
}
