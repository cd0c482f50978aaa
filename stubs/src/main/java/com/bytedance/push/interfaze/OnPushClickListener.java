// Stand-in for the maker's push SDK: told when the user taps a push notification (from: the
// channel the push came by).
package com.bytedance.push.interfaze;

import android.content.Context;

import com.bytedance.push.PushBody;

import org.json.JSONObject;

public interface OnPushClickListener {
    JSONObject onClickPush(Context context, int from, PushBody body);
}
