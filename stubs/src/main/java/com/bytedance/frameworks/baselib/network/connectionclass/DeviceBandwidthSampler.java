// Stand-in for the maker's network library: the bandwidth sampler. Nothing in the app reads a
// bandwidth figure, so the stand-in only keeps track of open sampling sessions.
package com.bytedance.frameworks.baselib.network.connectionclass;

public class DeviceBandwidthSampler {
    private static final DeviceBandwidthSampler INSTANCE = new DeviceBandwidthSampler();

    private int samplingCount;

    public static DeviceBandwidthSampler getInstance() {
        return INSTANCE;
    }

    public synchronized void startSampling() {
        samplingCount++;
    }

    public synchronized void stopSampling() {
        if (samplingCount > 0) {
            samplingCount--;
        }
    }
}
