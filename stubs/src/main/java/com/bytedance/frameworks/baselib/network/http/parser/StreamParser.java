// Stand-in for the maker's network library: stream helpers.
package com.bytedance.frameworks.baselib.network.http.parser;

import java.io.Closeable;

public class StreamParser {
    /** Closes the stream if there is one, ignoring failures. */
    public static void safeClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
