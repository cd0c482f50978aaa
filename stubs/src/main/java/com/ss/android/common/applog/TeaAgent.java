// Stand-in for the maker's app-log agent (TeaAgent): the ids come from the local device register;
// nothing is sent.
package com.ss.android.common.applog;

import com.ss.android.deviceregister.DeviceRegister;

public class TeaAgent {
    private static volatile String sAbSdkVersion;

    public static String getServerDeviceId() {
        return DeviceRegister.getDeviceId();
    }

    public static String getInstallId() {
        return DeviceRegister.getInstallId();
    }

    public static void setAbSDKVersion(String version) {
        sAbSdkVersion = version;
    }

    public static String getAbSDKVersion() {
        return sAbSdkVersion;
    }
}
