/*
 * Lists the kinds of crash the crash callbacks tell apart, each with a fixed number that getValue
 * returns.
 */
package com.renrazo.base.crash;

public class CrashCallBackConstants {

    public enum CrashType {
        /**
         * JAVA层崩溃
         */
        JAVA_CRASH(1),

        /**
         * ANR
         */
        ANR(2),

        /**
         * natvie层面崩溃
         */
        NATIVE_CRASH(3),

        /**
         * 启动线程崩溃
         */
        LAUNCH_CRASH(4);

        /**
         * Set once per constant, 1 to 4 in declaration order.
         */
        final int priority;

        CrashType(int priority) {
            this.priority = priority;
        }

        public int getValue() {
            return priority;
        }
    }
}
