/*
 * Implements the external push statistics service with no behaviour: statistics report as disabled
 * and both lifecycle callbacks do nothing.
 */
package com.bytedance.android.service.manager.statistics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 外部push统计埋点接口的空实现
 */
public class IPushStatisticsExternalServiceImplOfMock implements IPushStatisticsExternalService{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isEnablePushStatistics() {
        // Unless the patch proxy reports a supported patch, whose boxed Boolean result is
        // returned, the answer is always false, so callers see push statistics as switched off.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 438);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return false;
    }

    @Override
    public void onProcessStart() {

    }

    @Override
    public void onPushStart() {

    }
}
