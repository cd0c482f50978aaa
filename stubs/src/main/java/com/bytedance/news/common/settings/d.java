// Stand-in for the maker's settings SDK: the lazy settings config (renamed d), made with its builder a_2: the update version code.
package com.bytedance.news.common.settings;

public class d {
    public final String updateVersionCode;

    d(String updateVersionCode) {
        this.updateVersionCode = updateVersionCode;
    }

    public static class a_2 {
        private String mUpdateVersionCode;

        /** update version code */
        public a_2 a(String updateVersionCode) { mUpdateVersionCode = updateVersionCode; return this; }

        /** build */
        public d a() { return new d(mUpdateVersionCode); }
    }
}
