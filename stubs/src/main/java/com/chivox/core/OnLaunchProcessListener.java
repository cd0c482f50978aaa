// Stand-in for the Chivox speech-evaluation SDK: told how a recording session goes.
package com.chivox.core;

import com.chivox.cube.output.d;
import com.chivox.cube.output.e;
import com.chivox.cube.util.a.a_2.a_3;

public interface OnLaunchProcessListener {
    void onBeforeLaunch(long sessionId);

    void onAfterLaunch(int resultCode, d output, e extra);

    void onError(int resultCode, a_3 error);

    void onRealTimeVolume(double volume);
}
