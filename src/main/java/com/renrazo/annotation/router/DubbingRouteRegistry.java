/*
 * Registers six dubbing routes in the caller's route map. The Robust patch check runs first and
 * returns early when the proxy handles the call.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteRegistrar;
import com.renrazo.dubbing.DubbingResultFragment;
import com.renrazo.dubbing.DubbingWorkFragment;
import com.renrazo.dubbing.dub.DubbingActionFragment;
import com.renrazo.dubbing.dub.DubbingDetailFragment;
import com.renrazo.dubbing.dub.DubbingPreviewFragment;

import java.util.Map;

public class DubbingRouteRegistry implements RouteRegistrar {

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerRoutes(Map<String, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23983).isSupported) {
            return;
        }
        dataMap.put("//dubbing/action", DubbingActionFragment.class);
        dataMap.put("//dubbing/work", DubbingWorkFragment.class);
        // "//dubbing/share" and "//dubbing/result" both resolve to DubbingResultFragment, so the
        // share and result routes open the same fragment class.
        dataMap.put("//dubbing/share", DubbingResultFragment.class);
        // "//dubbing/work_detail" goes to DubbingDetailFragment, not DubbingWorkFragment, which
        // serves only "//dubbing/work".
        dataMap.put("//dubbing/work_detail", DubbingDetailFragment.class);
        // The result page is DubbingResultFragment (dub.DubResultFragment is not in the tree).
        dataMap.put("//dubbing/result", DubbingResultFragment.class);
        dataMap.put("//dubbing/line_preview", DubbingPreviewFragment.class);
    }
}
