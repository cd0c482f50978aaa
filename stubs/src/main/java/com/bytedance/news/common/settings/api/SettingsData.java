// Stand-in for the maker's settings SDK: fetched settings data: the settings JSON and its token.
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class SettingsData {
    private final JSONObject mSettings;
    private final String mToken;

    public SettingsData(JSONObject settings, String token) {
        mSettings = settings;
        mToken = token;
    }

    public JSONObject getSettings() {
        return mSettings;
    }

    public JSONObject getSettingsJson() {
        return mSettings;
    }

    public String getToken() {
        return mToken;
    }
}
