// Stand-in for the maker's network library: process-wide network hooks. The CDN sample checker
// decides which image URLs are timed for bandwidth.
package com.bytedance.frameworks.baselib.network.http;

public class NetworkParams {
    public interface CdnSampleChecker {
        boolean shouldSample(String url);
    }

    private static volatile CdnSampleChecker sCdnSampleChecker;

    public static CdnSampleChecker getCdnSampleChecker() {
        return sCdnSampleChecker;
    }

    public static void setCdnSampleChecker(CdnSampleChecker checker) {
        sCdnSampleChecker = checker;
    }
}
