// Stand-in for the maker's IM SDK: a metric built with name / put and sent with report (to the
// platform log: there is no metric service here).
package com.bytedance.im.core.metric;

import org.json.JSONException;
import org.json.JSONObject;

public class MetricEvent {
    private String name;
    private final JSONObject params = new JSONObject();

    public static MetricEvent create() {
        return new MetricEvent();
    }

    public MetricEvent name(String name) {
        this.name = name;
        return this;
    }

    public MetricEvent put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public void report() {
        MetricReporter.INSTANCE.report(name, params);
    }
}
