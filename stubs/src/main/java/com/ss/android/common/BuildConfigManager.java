// Stand-in for the maker's build-config reader: the channel and build version, taken from the
// app's AppContext.
package com.ss.android.common;

import android.content.Context;

public class BuildConfigManager {
    private final AppContext mApp;

    private BuildConfigManager(AppContext app) {
        mApp = app;
    }

    public static BuildConfigManager inst(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        return new BuildConfigManager(app instanceof AppContext ? (AppContext) app : null);
    }

    public String getChannel() {
        return mApp == null ? "" : mApp.getChannel();
    }

    /** The build version: version name and update version code. */
    public String getBuildVersion() {
        return mApp == null ? "" : mApp.getVersion() + "." + mApp.getUpdateVersionCode();
    }

    /** Renamed getBuildVersion. */
    public String e() {
        return getBuildVersion();
    }
}
