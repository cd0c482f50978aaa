/*
 * Registers nine "//section/page" route strings in a map owned by the caller, each against the
 * fragment class that serves it. A Robust patch check runs first, and if the proxy reports the
 * call as handled, registration stops before any put. The keys here are distinct, so the order of
 * the puts has no effect within this method. A key the map already holds from elsewhere is
 * overwritten.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteRegistrar;
import com.renrazo.dravovik.camp.CampSignUpFragment;
import com.renrazo.dravovik.camp.CampCenterFragment;
import com.renrazo.dravovik.camp.signup.CampSignUpSuccessFragment;
import com.renrazo.dravovik.camp.signup.CampSignUpSuccessNewFragment;
import com.renrazo.dravovik.landing.video.VideoDialogueFragment;
import com.renrazo.dravovik.guide.CampLottieGuideFragment;
import com.renrazo.dravovik.guide.CampVideoGuideFragment;
import com.renrazo.dravovik.guide.TestVideoGuideFragment;
import com.renrazo.dravovik.guide.TestLottieGuideFragment;

import java.util.Map;

public class CampRouteRegistry implements RouteRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerRoutes(Map<String, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23984).isSupported) {
            // A patch that handles the call replaces all the registrations below.
            return;
        }
        dataMap.put("//camp/info", CampSignUpSuccessFragment.class);
        dataMap.put("//camp/apply", CampSignUpFragment.class);
        dataMap.put("//landing/video_dialogue", VideoDialogueFragment.class);
        dataMap.put("//camp/miniprogram", CampSignUpSuccessNewFragment.class);
        dataMap.put("//camp/center", CampCenterFragment.class);
        dataMap.put("//guide/level_test", TestLottieGuideFragment.class);
        dataMap.put("//guide/camp", CampLottieGuideFragment.class);
        // The guide routes come in two parallel sets. "//guide/..." maps level_test and camp to
        // the Lottie guide fragments, and "//video_guide/..." maps the same two names to the video
        // guide fragments.
        dataMap.put("//video_guide/level_test", TestVideoGuideFragment.class);
        dataMap.put("//video_guide/camp", CampVideoGuideFragment.class);
    }
}
