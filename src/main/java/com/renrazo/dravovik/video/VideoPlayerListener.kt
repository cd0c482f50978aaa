/*
 * Gives each method it overrides from com.ss.android.videoshop.api.h an empty default body, so an
 * implementer overrides only the callbacks it needs. Methods returning nothing do nothing, and the
 * two returning Boolean answer false. Many members share a name and differ only in their parameter
 * lists, so the parameter types, not the names, decide which parent method each overrides.
 */
package com.renrazo.dravovik.video

import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.c.b_2
import com.ss.android.videoshop.context.VideoContext
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.utils.Error

/**
 * 视频的播放相关回调
 */
interface VideoPlayerListener : com.ss.android.videoshop.api.h {

    /**
     * The overloads from here to p take only videoStateInquirer and playEntity and ignore both, so
     * overriding one changes behaviour for that callback alone.
     */
    override fun a(videoStateInquirer: o, playEntity: b_2) {}

    override fun b(videoStateInquirer: o, playEntity: b_2) {}

    override fun c(videoStateInquirer: o, playEntity: b_2) {}

    override fun d(videoStateInquirer: o, playEntity: b_2) {}

    override fun e(videoStateInquirer: o, playEntity: b_2) {}

    override fun f(videoStateInquirer: o, playEntity: b_2) {}

    override fun g(videoStateInquirer: o, playEntity: b_2) {}

    override fun h(videoStateInquirer: o, playEntity: b_2) {}

    override fun i(videoStateInquirer: o, playEntity: b_2) {}

    override fun j(videoStateInquirer: o, playEntity: b_2) {}

    override fun k(videoStateInquirer: o, playEntity: b_2) {}

    override fun l(videoStateInquirer: o, playEntity: b_2) {}

    override fun m(videoStateInquirer: o, playEntity: b_2) {}

    override fun n(videoStateInquirer: o, playEntity: b_2) {}

    override fun o(videoStateInquirer: o, playEntity: b_2) {}

    override fun p(videoStateInquirer: o, playEntity: b_2) {}

    /**
     * These overloads add one Int; their parameter names differ, but only the types take part in
     * matching the parent's signature.
     */
    override fun a(videoStateInquirer: o, playEntity: b_2, from: Int) {}

    override fun b(videoStateInquirer: o, playEntity: b_2, from: Int) {}

    override fun c(videoStateInquirer: o, playEntity: b_2, fromLong: Int) {}

    override fun d(videoStateInquirer: o, playEntity: b_2, from: Int) {}

    override fun e(videoStateInquirer: o, playEntity: b_2, from: Int) {}

    override fun f(videoStateInquirer: o, playEntity: b_2, from: Int) {}

    override fun g(videoStateInquirer: o, playEntity: b_2, from: Int) {}

    /**
     * The Int, Int pair and the Int, String pair give a and b two more overloads each, again told
     * apart by parameter types alone.
     */
    override fun a(videoStateInquirer: o, playEntity: b_2, what: Int, extra: Int) {}

    override fun b(videoStateInquirer: o, playEntity: b_2, what: Int, extra: Int) {}

    override fun a(videoStateInquirer: o, playEntity: b_2, code: Int, msg: String) {}

    override fun b(videoStateInquirer: o, playEntity: b_2, code: Int, msg: String) {}

    override fun a(videoStateInquirer: o, playEntity: b_2, value: Boolean) {}

    override fun b(videoStateInquirer: o, playEntity: b_2, playStateFrom: Boolean) {}

    override fun c(videoStateInquirer: o, playEntity: b_2, value: Boolean) {}

    /**
     * This a and the next differ only in the last parameter, Boolean here and Int there. Changing
     * either type makes it match a different member or none, and because of override that fails to
     * compile.
     */
    override fun a(videoStateInquirer: o, playEntity: b_2, resolution: Resolution, fromUser: Boolean) {}

    override fun a(videoStateInquirer: o, playEntity: b_2, resolutionDesUrlModel: Resolution, fromLong: Int) {}

    override fun a(videoStateInquirer: o, playEntity: b_2, from: Long) {}

    override fun b(videoStateInquirer: o, playEntity: b_2, from: Long) {}

    override fun a(videoStateInquirer: o, playEntity: b_2, infos: VideoEngineInfos) {}

    override fun a(videoStateInquirer: o, playEntity: b_2, from: String, first: Boolean, second: Boolean) {}

    override fun a(videoStateInquirer: o, playEntity: b_2, err: Error) {}

    override fun a(videoStateInquirer: o, playEntity: b_2, context: VideoContext, likeNearbyId: Boolean, targetState: Int, needShowBlackCover: Boolean, snapShotIntoLru: Boolean) {}

    override fun a(info: VideoInfo) {}

    /**
     * Both Boolean defaults return false, so an implementer that leaves them alone answers false.
     */
    override fun a(videoStateInquirer: o, playEntity: b_2, detail: com.ss.android.videoshop.a.d): Boolean { return false }

    override fun a(videoStateInquirer: o, playEntity: b_2, likeCallback: Boolean, failed: Int, doOnComplete: Boolean): Boolean {return false}

    override fun a(videoStateInquirer: o, playEntity: b_2, from: Boolean, targetState: Int, needShowBlackCover: Boolean, snapShotIntoLru: Boolean) {}

}
