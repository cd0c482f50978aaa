package com.bytedance.android.service.manager.statistics;

/**
 * The push service's statistics hook: whether push statistics are reported, and the two moments
 * the push service tells it about (its process started, push started).
 */
public interface IPushStatisticsExternalService {
    boolean isEnablePushStatistics();

    void onProcessStart();

    void onPushStart();
}
