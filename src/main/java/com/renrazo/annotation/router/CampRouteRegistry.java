package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteRegistrar;
import com.renrazo.dravovik.camp.CampApplyFragment;
import com.renrazo.dravovik.camp.CampCenterFragment;
import com.renrazo.dravovik.camp.info.CampInfoFragment;
import com.renrazo.dravovik.camp.info.CampMiniProgramFragment;
import com.renrazo.dravovik.landing.video.VideoDialogueFragment;

import java.util.Map;

/**
 * Camp routes plus "//landing/video_dialogue", whose page class sits outside the camp package.
 * Only the key decides what a route resolves to.
 */
public class CampRouteRegistry implements RouteRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerRoutes(Map<String, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23984).isSupported) {
            // A patch that handles the call replaces all five registrations below.
            return;
        }
        dataMap.put("//camp/info", CampInfoFragment.class);
        dataMap.put("//camp/apply", CampApplyFragment.class);
        dataMap.put("//landing/video_dialogue", VideoDialogueFragment.class);
        dataMap.put("//camp/miniprogram", CampMiniProgramFragment.class);
        dataMap.put("//camp/center", CampCenterFragment.class);
    }
}
