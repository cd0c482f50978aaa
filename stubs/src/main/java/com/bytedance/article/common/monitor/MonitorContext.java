// Stand-in for the maker's monitor context: what the app tells its monitors about itself.
package com.bytedance.article.common.monitor;

public interface MonitorContext {
    boolean isDebugChannel();

    String getReleaseBuild();

    Long getFirstInstallTime();

    Long getLastUpdateTime();

    Long getStartUpTime();
}
