// Stand-in for the maker's plugin framework (Mira) hidden-API fix; nothing to fix off a device.
package com.bytedance.mira.plugin.hook.flipped;

public class FlippedFixCompat {
    public static void init() {
    }
}
