// Stand-in for the maker's speech engine SDK entry (renamed `a_2`): registers the app with the
// engine's monitor (nothing is sent: no monitor service here) and hands out engine objects.
package com.bytedance.speech.speechengine;

import android.content.Context;

public class a_2 {

    private a_2() {
    }

    public static void a(Context context, String deviceId, String appId, String appVersion,
            String updateVersion, String settingsUrl, String collectUrl) {
    }

    public static SpeechEngine a() {
        return new SpeechEngine();
    }
}
