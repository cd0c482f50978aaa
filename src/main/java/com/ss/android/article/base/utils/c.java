package com.ss.android.article.base.utils;

import android.os.Trace;

/**
 * Marks a traced section: a(name) begins it, a() ends the section begun last on this thread.
 */
public class c {

    public static void a(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void a() {
        Trace.endSection();
    }
}
