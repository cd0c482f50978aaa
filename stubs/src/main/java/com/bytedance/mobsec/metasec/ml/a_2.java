// Stand-in for the maker's device-security SDK (renamed a_2): the report builder a_3 collects its
// fields; a() builds the report.
package com.bytedance.mobsec.metasec.ml;

import java.util.LinkedHashMap;
import java.util.Map;

public class a_2 {
    public static a_3 a_3(String appId, String license) {
        return new a_3(appId);
    }

    public static class a_3 {
        private final Map<String, String> mFields = new LinkedHashMap<>();

        a_3(String appId) {
            mFields.put("app_id", appId);
        }

        /** Device id. */
        public a_3 a(String deviceId) { mFields.put("device_id", deviceId); return this; }

        /** Region or channel code. */
        public a_3 a(int code) { mFields.put("code", String.valueOf(code)); return this; }

        /** Install id. */
        public a_3 b(String installId) { mFields.put("install_id", installId); return this; }

        /** A custom field. */
        public a_3 a(String key, String value) { mFields.put(key, value); return this; }

        /** The report. */
        public Map<String, String> a() { return new LinkedHashMap<>(mFields); }
    }
}
