// Stand-in for the maker's crash SDK (renamed a_2): supplies extra user data for a crash report.
package com.bytedance.crash;

import java.util.Map;

public interface a_2 {
    Map<String, String> getUserData(CrashType crashType);
}
