/*
 * Lists four crash kinds, each carrying a fixed integer from 1 to 4 that getValue returns.
 */
package com.renrazo.dravovik.crash;

public class CrashCallBackConstants {

    public enum CrashType {
        JAVA_CRASH(1),
        ANR(2),
        NATIVE_CRASH(3),
        LAUNCH_CRASH(4);

        final int priority;

        CrashType(int value) {
            this.priority = value;
        }

        public int getValue() {
            return priority;
        }
    }

}
