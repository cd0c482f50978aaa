/*
 * Holds the shared list of PreloadCallback listeners and turns a model into an engine preload
 * task. addPreloadTask builds a PreloaderVideoModelItem, attaches a VideoModelPreloadListener
 * bound to the same model and adds the item to TTVideoEngine. That listener later calls
 * notifyPreloadResult, which passes the result to every registered callback. addCallback and
 * removeCallback keep each callback in the list at most once.
 */
package com.renrazo.dravovik.video

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.JsonUtils
import com.ss.android.agilelogger.ALog
import com.ss.ttvideoengine.PreloaderVideoModelItem
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.model.VideoModel

object VideoPreloadManager {

    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
    private val callbacks: MutableList<PreloadCallback> = ArrayList()

    fun addCallback(callback: PreloadCallback) {
        if (PatchProxy.proxy(arrayOf(callback), this, patchRedirect, false, 63269).isSupported){
            return
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    fun removeCallback(callback: PreloadCallback) {
        if (PatchProxy.proxy(arrayOf(callback), this, patchRedirect, false, 63272).isSupported){
            return
        }
        if (callbacks.contains(callback)) {
            callbacks.remove(callback)
        }
    }

    fun notifyPreloadResult(videoModel: VideoModel, result: Boolean, message: String) {
        if (PatchProxy.proxy(arrayOf(videoModel, (if (result) 1 else 0).toByte(), message), this, patchRedirect, false, 63273).isSupported){
            return
        }
        // With no callbacks registered, the result is only logged and then dropped; it is not kept
        // for a callback added later.
        if (callbacks.isEmpty()) {
            ALog.d("OLVideoModelPreloadHelper.Preload", "notifyVidPreload : notify fail, callback list is empty!")
        } else {
            // Callbacks run from a copy, so one that adds or removes callbacks during its call
            // leaves this round unchanged; a callback removed mid-round is still called in it.
            val tmpList = arrayListOf<PreloadCallback>()
            tmpList.addAll(callbacks)
            for (callback in tmpList) {
                ALog.d(
                    "OLVideoModelPreloadHelper.Preload",
                    "notifyVidPreload : videoId = $videoModel, result = $result, message = $message"
                )
                callback.onPreloadResult(videoModel, result, message)
            }
        }
    }

    interface PreloadCallback {
        fun onPreloadResult(videoModel: VideoModel, result: Boolean, message: String)
    }

    fun addPreloadTask(
            vidModel: VideoModel,
            resolution: Resolution,
            cacheSize: Long,
            timeout: Long,
            singleBuffer: Boolean
    ) {
        if (PatchProxy.proxy(arrayOf(vidModel, resolution, cacheSize, timeout, (if (singleBuffer) 1 else 0).toByte()), this, patchRedirect, false, 63270).isSupported){
            return
        }
        // The singleBuffer form takes no timeout, so timeout is ignored for it.
        val item = if (singleBuffer) {
            PreloaderVideoModelItem(vidModel, resolution, cacheSize, false)
        } else {
            // timeout is passed for both time limits
            PreloaderVideoModelItem(vidModel, resolution, cacheSize, timeout, timeout, false)
        }
        // All tasks from here share priority level 10000, so this call ranks none above another.
        item.setPriorityLevel(10000)
        item.setCallBackListener(VideoModelPreloadListener(vidModel))
        TTVideoEngine.addTask(item)
        ALog.d("OLVideoModelPreloadHelper.Preload", "add preload task videoModel = $vidModel: preloaderVidItem = ${JsonUtils.toJson(item)}")

    }

}
