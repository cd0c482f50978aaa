// Stand-in for the maker's app-log helper: forwards device-config listeners to the device register.
package com.ss.android.common.applog;

import com.ss.android.deviceregister.DeviceRegister;
import com.ss.android.deviceregister.f;

public class TeaAgentHelper {
    public static void addOnDeviceConfigUpdateListener(f.a_2 listener) {
        DeviceRegister.addOnDeviceConfigUpdateListener(listener);
    }
}
