/*
 * Lists the device orientation states, from unknown through both landscape sides.
 */
package com.alvabex.xgorientation;

/**
 * 设备方向
 */
public enum XGOrientation {
    unknown,
    portrait,
    portraitUpsideDown,
    landscapeLeft,
    landscapeRight
}
