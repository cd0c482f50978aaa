// Stand-in for the memory-widget SDK's debug switch (com.bytedance.memory.util.DebugConfig).
package com.bytedance.memory.util;

public final class DebugConfig {
    public static boolean debug;

    private DebugConfig() {
    }
}
