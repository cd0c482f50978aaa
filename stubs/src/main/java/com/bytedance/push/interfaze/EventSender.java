// Stand-in for the maker's push SDK: where the push SDK sends its analytics events.
package com.bytedance.push.interfaze;

import android.content.Context;

import org.json.JSONObject;

public interface EventSender {
    void onEvent(Context context, String category, String tag, String label, long value, long extValue, JSONObject extJson);

    void onEventV3(String eventName, JSONObject params);
}
