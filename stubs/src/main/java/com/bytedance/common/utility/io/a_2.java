// Stand-in for the maker's common utility IoUtils under the renamed name a_2: closes quietly.
package com.bytedance.common.utility.io;

import java.io.Closeable;

public class a_2 {
    public static void a(Closeable closeable) {
        IoUtils.close(closeable);
    }
}
