// Stand-in for the maker's crash SDK (npth): the kinds of crash a callback can be registered for.
package com.bytedance.crash;

public enum CrashType {
    JAVA, NATIVE, ANR, LAUNCH, CUSTOM_JAVA, ALL
}
