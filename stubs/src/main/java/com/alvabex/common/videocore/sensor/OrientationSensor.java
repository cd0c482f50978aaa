// Stand-in for the maker's video core: watches the device orientation (OrientationEventListener) and
// tells its listeners the matching ActivityInfo screen orientation.
package com.alvabex.common.videocore.sensor;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.alvabex.common.videocore.listener.OrientationListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrientationSensor {
    private final Context context;
    private final List<OrientationListener> listeners = new CopyOnWriteArrayList<>();
    private final OrientationEventListener eventListener;
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationSensor(Context context) {
        this.context = context;
        this.eventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                int value = toScreenOrientation(degrees);
                if (value != OrientationEventListener.ORIENTATION_UNKNOWN) orientation = value;
                for (OrientationListener l : listeners) l.onOrientationChanged(value);
            }
        };
    }

    static int toScreenOrientation(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) return OrientationEventListener.ORIENTATION_UNKNOWN;
        if (degrees >= 315 || degrees < 45) return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (degrees < 135) return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        if (degrees < 225) return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public void addListener(OrientationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(OrientationListener listener) {
        listeners.remove(listener);
    }

    public void enable() {
        if (eventListener.canDetectOrientation()) eventListener.enable();
    }

    public void disable() {
        eventListener.disable();
    }

    public int getOrientation() {
        return orientation;
    }

    /** Whether the user has turned auto-rotation off. */
    public boolean isLandscapeLocked() {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 0;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }
}
