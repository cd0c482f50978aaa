/*
 * Builds the TTVideoEngine that the video player obtains through VideoEngineCreator. It sets
 * SuperHigh resolution and two integer options, then returns the engine.
 */
package com.renrazo.flutter.video

import android.content.Context
import com.alvabex.xg_base_video_player.VideoEngineCreator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine

class VideoEngineFactory : VideoEngineCreator {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createEngine(context: Context?, subtitleName: String?): TTVideoEngine {
        val proxy = PatchProxy.proxy(arrayOf(context, subtitleName), this, changeQuickRedirect, false, 29394)
        if (proxy.isSupported) {
            return proxy.result as TTVideoEngine
        }
        val engine = TTVideoEngine(context, 0)
        engine.configResolution(Resolution.SuperHigh)
        // Both options are applied before returning, so the caller receives an already configured
        // engine.
        engine.setIntOption(312, 1)
        engine.setIntOption(26, 1)
        return engine
    }
}
