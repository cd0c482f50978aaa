// Stand-in for the maker's common utility IoUtils: closes quietly.
package com.bytedance.common.utility.io;

import android.database.Cursor;

import java.io.Closeable;

public class IoUtils {
    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static void close(Cursor cursor) {
        if (cursor == null) return;
        try {
            cursor.close();
        } catch (Exception ignored) {
        }
    }
}
