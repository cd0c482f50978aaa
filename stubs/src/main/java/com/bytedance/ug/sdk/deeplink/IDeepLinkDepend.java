// Stand-in for the maker's deep-link SDK: what the app tells it.
package com.bytedance.ug.sdk.deeplink;

import org.json.JSONObject;

import java.util.List;

public interface IDeepLinkDepend {
    String getAppId();

    String getAppVersion();

    String getUpdateVersionCode();

    String getDeviceId();

    List<String> getSchemeList();

    boolean processCustomParameter(JSONObject zlinkData);

    long delayMillis();

    boolean dealWithClipboard(boolean isCheckedClipboard, String clipboardText);

    void logD(String tag, String msg);

    void logE(String tag, String msg, Throwable throwable);

    void onEvent(String eventName, JSONObject params);

    List<String> getMonitorReportUrl();

    List<String> getMonitorConfigUrl();

    void monitorStatusAndDuration(String serviceName, int status, JSONObject category, JSONObject metric);
}
