// Stand-in for the maker's IM SDK: sends a metric (to the platform log: no metric service here).
package com.bytedance.im.core.metric;

import android.util.Log;

import org.json.JSONObject;

public class MetricReporter {
    public static final MetricReporter INSTANCE = new MetricReporter();

    public void report(String name, JSONObject params) {
        Log.i("IMMetric", name + " " + params);
    }
}
