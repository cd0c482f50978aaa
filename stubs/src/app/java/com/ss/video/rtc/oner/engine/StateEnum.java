// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.engine.StateEnum.
package com.ss.video.rtc.oner.engine;

public enum StateEnum {
    IDLE, CONFIGURE, IN_ROOM, UPDATE_PROVIDER
}
