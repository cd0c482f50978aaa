package com.renrazo.base.network;

/**
 * The backend gives times and durations in seconds; multiplying by this gives milliseconds.
 */
public class NetworkTimeUtils {

    private static final long MILLIS_PER_UNIT = 1000L;

    public static long getMillisPerUnit() {
        return MILLIS_PER_UNIT;
    }

    public static long getTimeScale() {
        return MILLIS_PER_UNIT;
    }
}
