// Stand-in for the maker's AppContext: what the app tells its SDKs about itself.
package com.ss.android.common;

import android.content.Context;

public interface AppContext {
    String getAppName();

    int getAid();

    Context getContext();

    String getStringAppName();

    String getVersion();

    String getChannel();

    String getTweakedChannel();

    String getFeedbackAppKey();

    int getVersionCode();

    /** The device id (renamed getDeviceId). */
    String getDeviceId_2();

    int getUpdateVersionCode();

    int getManifestVersionCode();

    String getAbVersion();

    String getManifestVersion();

    String getAbFeature();

    String getAbGroup();

    String getAbClient();

    long getAbFlag();
}
