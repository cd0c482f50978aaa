// Stand-in for the desugar runtime's ThrowableExtension (renamed com.google.a.a.a.a.a.a):
// a(e) prints the throwable's stack trace.
package com.google.a.a.a.a.a;

public class a {
    public static void a(Throwable throwable) {
        if (throwable != null) throwable.printStackTrace();
    }
}
