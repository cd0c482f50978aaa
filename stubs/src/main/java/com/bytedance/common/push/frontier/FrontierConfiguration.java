// Stand-in for the maker's push SDK: the frontier channel's settings the app gives push.
package com.bytedance.common.push.frontier;

import com.bytedance.push.frontier.FrontierStrategy;
import com.bytedance.push.frontier.service.FrontierService;

public interface FrontierConfiguration {
    FrontierStrategy getFrontierMode();

    FrontierService getFrontierService();

    String getSessionId();

    boolean disableAutoStartChildProcess();
}
