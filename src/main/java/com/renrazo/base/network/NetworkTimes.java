package com.renrazo.base.network;

/**
 * The backend gives times and durations in seconds; multiplying by this gives milliseconds.
 */
public class NetworkTimes {

    private static final long MILLIS_PER_UNIT = 1000L;

    public static long timeUnitMillis() {
        return MILLIS_PER_UNIT;
    }
}
