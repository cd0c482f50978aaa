// Stand-in for the maker's AppLog device ids (renamed x).
package com.ss.android.common.applog;

import com.ss.android.deviceregister.DeviceRegister;

public class x {
    /** Makes sure the device ids exist. */
    public static void a() {
        DeviceRegister.getDeviceId();
    }

    /** The device id. */
    public static String c() {
        return DeviceRegister.getDeviceId();
    }
}
