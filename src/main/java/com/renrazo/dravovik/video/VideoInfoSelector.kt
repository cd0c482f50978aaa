/*
 * Picks a VideoInfo from a VideoRef near a wanted resolution by asking c.a for one index at a
 * time. Both searches start one below the resolution's ordinal and stop at the first non-null
 * answer. findLowerResolutionInfo walks down to 0, and findHigherResolutionInfo walks up to the
 * last index of Resolution.values(). selectVideoInfo runs one search, then the other.
 */
package com.renrazo.dravovik.video

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.videoshop.h.c
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoRef

object VideoInfoSelector {

    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    /**
     * Searches in the preferred direction first and falls back to the other one when nothing is found.
     */
    fun selectVideoInfo(
            videoRef: VideoRef?,
            resolution: Resolution,
            isLow: Boolean = true
    ): VideoInfo? {
        val result = PatchProxy.proxy(arrayOf(videoRef, resolution, (if (isLow) 1 else 0).toByte()), this, patchRedirect, false, 63276)
        if (result.isSupported) {
            return result.result as VideoInfo?
        }
        var targetVideoInfo: VideoInfo? = null
        if (isLow) {
            targetVideoInfo = findLowerResolutionInfo(videoRef, resolution)
        } else {
            targetVideoInfo = findHigherResolutionInfo(videoRef, resolution)
        }
        // Both searches begin at the same index, so the fallback asks for the starting index a
        // second time before moving the other way.
        if (targetVideoInfo == null) {
            targetVideoInfo = if (isLow) {
                findHigherResolutionInfo(videoRef, resolution)
            } else {
                findLowerResolutionInfo(videoRef, resolution)
            }
        }
        return targetVideoInfo
    }

    fun findLowerResolutionInfo(videoRef: VideoRef?, resolution: Resolution): VideoInfo? {
        val result = PatchProxy.proxy(arrayOf(videoRef, resolution), this, patchRedirect, false, 63275)
        if (result.isSupported) {
            return result.result as VideoInfo?
        }
        var info: VideoInfo? = null
        // the lookup index is one below the resolution's ordinal
        var index = resolution.ordinal - 1
        info = c.a(videoRef, index)
        // For an ordinal of 3 the lookups are indexes 2, 1 and 0; for an ordinal of 1 only index 0
        // is asked and the loop never runs.
        while (info == null && index > 0) {
            info = c.a(videoRef, --index)
        }
        return info
    }

    fun findHigherResolutionInfo(videoRef: VideoRef?, resolution: Resolution): VideoInfo? {
        val result = PatchProxy.proxy(arrayOf(videoRef, resolution), this, patchRedirect, false, 63277)
        if (result.isSupported) {
            return result.result as VideoInfo?
        }
        var info: VideoInfo? = null
        var index = resolution.ordinal - 1
        info = c.a(videoRef, index)
        val maxIndex = Resolution.values().size - 1
        // With six resolutions and an ordinal of 3, maxIndex is 5 and the lookups are indexes 2,
        // 3, 4 and 5.
        while (info == null && index < maxIndex) {
            info = c.a(videoRef, ++index)
        }
        return info
    }
}
