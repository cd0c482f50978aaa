// Stand-in for the maker's IM SDK: its constants (renamed). a_2 is the conversation type:
// a a single (one-to-one) chat, b a group chat, c a system (notice) chat, d a super group (values of
// c and d guessed).
package com.bytedance.im.core.client;

public class IMEnum {
    public static class a_2 {
        public static final int a = 1;
        public static final int b = 2;
        public static final int c = 3;
        public static final int d = 4;
    }
}
