/*
 * Runs one batch of video preloads and reports a single finish for it. preload stores the
 * settings, registers finishListener with VideoPreloadManager unless silent, and dedupes the
 * models into preloadList. preloadModels then cancels engine preload tasks, records every model in
 * pendingModels and queues one task per model. finishListener posts notifyPreloadFinish to
 * MainHandler on the first failure or on the success that empties pendingModels, and finishPosted
 * limits this to one post per batch. notifyPreloadFinish calls listener unless silent and
 * unregisters finishListener.
 */
package com.renrazo.dravovik.video

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.MainHandler
import com.ss.android.agilelogger.ALog
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.model.VideoModel

class VideoPreloadHelper {

    interface PreloadFinishCallback {
        fun onPreloadFinish(videoModels: List<VideoModel>?, result: Boolean, msg: String)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * The call takes no models, so it is not tied to any one helper; preloadModels runs it
         * before every batch.
         */
        fun cancelAllTasks() {
            if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 63258).isSupported){
                return
            }
            TTVideoEngine.cancelAllPreloadTasks()
        }
    }

    @JvmField
    var listener: PreloadFinishCallback? = null
    private var silent: Boolean = false
    private var videoModels: List<VideoModel>? = ArrayList()
    /**
     * The default is 500 × 1024 × 1024 = 524,288,000, the same value preload uses when no
     * cacheSize is passed.
     */
    private var preloadCacheSize = 500L * 1024L * 1024L
    private var preloadResolution: Resolution = Resolution.Standard
    private val preloadList: MutableList<VideoModel> = ArrayList()
    /**
     * Holds the batch's models that have not yet reported success. preloadModels refills it and
     * finishListener shrinks it, while a failure leaves its model in place.
     */
    @JvmField
    val pendingModels: MutableList<VideoModel> = ArrayList()
    private val bufferedModels: MutableList<VideoModel> = ArrayList()
    /**
     * Set once a finish is posted for the current batch and cleared only when preloadModels starts
     * the next one.
     */
    private var finishPosted = false


    fun preload(
        silent: Boolean = false,
        videoModels: List<VideoModel>? = null,
        resolution: Resolution = Resolution.Standard,
        cacheSize: Long = 500L * 1024L * 1024L,
        timeout: Long = 10000L,
        singleBuffer: Boolean = false
    ) {
        if (PatchProxy.proxy(arrayOf((if (silent) 1 else 0).toByte(), videoModels, resolution, cacheSize, timeout, (if (singleBuffer) 1 else 0).toByte()), this, patchRedirect, false, 63267).isSupported){
            return
        }
        this.silent = silent
        this.videoModels = videoModels
        this.preloadCacheSize = cacheSize
        this.preloadResolution = resolution
        // In silent mode finishListener is not registered, so no task results reach this helper
        // and listener is not called for the batch.
        if (silent) {
            VideoPreloadManager.removeCallback(finishListener)
        } else {
            VideoPreloadManager.addCallback(finishListener)
        }
        // A null or empty argument keeps the previous preloadList, so calling preload again
        // without models re-queues the last batch. listener still receives the argument as given,
        // through videoModels.
        if (videoModels?.isNotEmpty() == true) {
            preloadList.clear()
            preloadList.addAll(videoModels)
        }
        if (preloadList.isEmpty()) {
            notifyPreloadFinish(false, "preloadVidList.size = 0")
            return
        }
        // distinct keeps the first of each set of equal models, so each model gets one task and
        // one pendingModels entry; for [A, B, A] two tasks are queued.
        val tmpList = preloadList.distinct().filterNotNull()
        preloadList.clear()
        preloadList.addAll(tmpList)
        if (preloadList.isEmpty()){
            notifyPreloadFinish(false, "preloadVidList.size = 0, after remove empty videoModel")
            return
        }
        preloadModels(preloadList, resolution, cacheSize, timeout, singleBuffer)

    }


    private fun preloadModels(
        preloadVideoModels: List<VideoModel>,
        resolution: Resolution,
        cacheSize: Long,
        timeout: Long,
        singleBuffer: Boolean
    ) {
        if (PatchProxy.proxy(arrayOf(preloadVideoModels, resolution, cacheSize, timeout, (if (singleBuffer) 1 else 0).toByte()), this, patchRedirect, false, 63262).isSupported){
            return
        }
        cancelAllTasks()

        val tmpList = arrayListOf<VideoModel>()
        tmpList.addAll(preloadVideoModels)

        // finishPosted and pendingModels are reset before any task is queued, so a result reported
        // while queueing already counts against this batch.
        finishPosted = false
        pendingModels.clear()
        pendingModels.addAll(preloadVideoModels)
        for (vidModel in tmpList) {
            VideoPreloadManager.addPreloadTask(vidModel, resolution, cacheSize, timeout, singleBuffer)
        }
    }

    private fun notifyPreloadFinish(isSuccess: Boolean, msg: String) {
        if (PatchProxy.proxy(arrayOf((if (isSuccess) 1 else 0).toByte(), msg), this, patchRedirect, false, 63268).isSupported){
            return
        }
        ALog.d("OLVideoModelPreloadHelper.Preload","isPreloadSilent = $silent, notifyPreloadFinishCallback , isSuccess = $isSuccess, msg = $msg")
        if (!silent){
            listener?.onPreloadFinish(videoModels, isSuccess, msg)
        }
        VideoPreloadManager.removeCallback(finishListener)
    }

    private val finishListener: VideoPreloadManager.PreloadCallback = object : VideoPreloadManager.PreloadCallback {
            override fun onPreloadResult(videoModel: VideoModel, result: Boolean, message: String) {
                if (PatchProxy.proxy(arrayOf(videoModel, (if (result) 1 else 0).toByte(), message), this, patchRedirect, false, 63261).isSupported){
                    return
                }
                if (result) {
                    if (pendingModels.isNotEmpty()) {
                        pendingModels.remove(videoModel)
                    }
                    // Only the success that empties the list posts the finish. A failure posts
                    // straight away, whatever is still pending, unless a finish is already posted.
                    if (pendingModels.isEmpty() && !finishPosted) {
                        finishPosted = true
                        MainHandler.getInstance().post(object : Runnable {
                            override fun run() {
                                if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 63259).isSupported){
                                    return
                                }
                                notifyPreloadFinish(true, "onVidPreloadFinish : videoId = $videoModel, result = $result, message = $message")
                            }
                        })
                    }
                } else if (!finishPosted) {
                    finishPosted = true
                    MainHandler.getInstance().post(object : Runnable {
                        override fun run() {
                            if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 63260).isSupported){
                                return
                            }
                            notifyPreloadFinish(false, "onVidPreloadFinish : videoId = $videoModel, result = $result, message = $message")
                        }
                    })
                }
            }
        }

}
