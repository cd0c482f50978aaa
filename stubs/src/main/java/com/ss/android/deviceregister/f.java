// Stand-in for the maker's device register (renamed f): holds the config-update listener
// interface a_2.
package com.ss.android.deviceregister;

public class f {
    public interface a_2 {
        void onDeviceRegistrationInfoChanged(String deviceId, String installId);

        void onRemoteConfigUpdate(boolean success, boolean noPreviousDid);

        void onDidLoadLocally(boolean success);
    }
}
