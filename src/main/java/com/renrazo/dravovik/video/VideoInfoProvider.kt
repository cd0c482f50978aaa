/*
 * Supplies video info to the player by implementing f. A VideoRef is resolved through
 * VideoInfoSelector at the constructor's resolution, trying lower resolutions first. A VideoModel
 * always yields null, and both Boolean queries answer false. Each method first offers its call to
 * PatchProxy, and a patch that reports isSupported returns its own result instead of the body.
 */
package com.renrazo.dravovik.video

import com.bytedance.common.utility.NetworkUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.videoshop.api.f
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef

class VideoInfoProvider @JvmOverloads constructor(
        private val resolution: Resolution = Resolution.Standard
) : f {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun a(ref: VideoRef): VideoInfo? {
        val result = PatchProxy.proxy(arrayOf(ref), this, patchRedirect, false, 63281)
        if (result.isSupported) {
            return result.result as VideoInfo?
        }
        return VideoInfoSelector.selectVideoInfo(ref, resolution)
    }

    override fun a(model: VideoModel?): VideoInfo? {
        return null
    }

    override fun a(networkType: NetworkUtils.NetworkType): Boolean {
        val result = PatchProxy.proxy(arrayOf(networkType), this, patchRedirect, false, 63280)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return false
    }

    override fun b(videoRef: VideoRef): Boolean {
        val result = PatchProxy.proxy(arrayOf(videoRef), this, patchRedirect, false, 63279)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return false
    }
}
