// Stand-in for the maker's crash SDK (Npth, renamed m). No crash report is ever made or sent, so
// a user-data callback is never asked and is not kept.
package com.bytedance.crash;

public class m {
    /** Registers a user-data callback for a crash type. */
    public static void b(a_2 callback, CrashType type) {
    }
}
