// Stand-in for the maker's video core: told the device's orientation as an ActivityInfo screen
// orientation (or OrientationEventListener.ORIENTATION_UNKNOWN).
package com.alvabex.common.videocore.listener;

public interface OrientationListener {
    void onOrientationChanged(int orientation);
}
