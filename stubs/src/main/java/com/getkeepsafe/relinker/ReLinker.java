// Stand-in for ReLinker (com.getkeepsafe.relinker.ReLinker): loads a native library by name.
package com.getkeepsafe.relinker;

import android.content.Context;

public class ReLinker {
    public static void loadLibrary(Context context, String library) {
        if (context == null) {
            throw new IllegalArgumentException("Given context is null");
        }
        if (library == null || library.isEmpty()) {
            throw new IllegalArgumentException("Given library is either null or empty");
        }
        // Unlike ReLinker, there is no fallback here: if System.loadLibrary fails, its
        // UnsatisfiedLinkError is thrown instead of the library being unpacked from the APK and
        // loaded.
        System.loadLibrary(library);
    }
}
