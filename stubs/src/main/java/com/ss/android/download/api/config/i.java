// Stand-in for the maker's download SDK: the app's provider of download settings (renamed i),
// a() the settings as JSON.
package com.ss.android.download.api.config;

import org.json.JSONObject;

public interface i {
    JSONObject a();
}
