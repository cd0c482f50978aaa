// Stand-in for the maker's push SDK: the app's identity the push SDK registers with.
package com.bytedance.push;

public class AppInfo {
    public int aid;
    public String appName;
    public String channel;
    public int updateVersionCode;
    public int versionCode;
    public String version;
}
