// Stand-in for the maker's ad download SDK (downloadlib): the SDK's shared preferences of a name,
// in the running application.
package com.ss.android.downloadlib.addownload.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {
    @SuppressLint("PrivateApi")
    public static SharedPreferences getSharedPreferences(String name, int mode) {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences(name, mode);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
