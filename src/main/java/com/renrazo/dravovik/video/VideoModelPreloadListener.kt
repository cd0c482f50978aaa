/*
 * Turns engine callbacks for one preload task into a result for the VideoModel it was built with,
 * which VideoPreloadManager.addPreloadTask passes in. Through
 * VideoPreloadManager.notifyPreloadResult, key 2 is reported as success and keys 3 and 5 as
 * failure. Key 1 only reads the first entry of usingUrlInfos, and any other key is ignored.
 */
package com.renrazo.dravovik.video

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.agilelogger.ALog
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo
import com.ss.ttvideoengine.model.VideoModel

/**
 * 单个预加载任务的回调，把结果转发给 VideoPreloadManager
 */
class VideoModelPreloadListener(private var videoModel: VideoModel) :
        IPreLoaderItemCallBackListener {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun preloadItemInfo(preloadInfo: PreLoaderItemCallBackInfo?) {
        if (PatchProxy.proxy(arrayOf(preloadInfo), this, patchRedirect, false, 63257).isSupported){
            return
        }
        // A null callback info carries no key, so nothing is logged or reported for it.
        if (preloadInfo == null) {
            return
        }
        ALog.d("OLVideoModelPreloadHelper.Preload", "preLoaderItemCallBackListener , key = " + preloadInfo.key)
        when (preloadInfo.key) {
            1 -> {
                val usingUrlInfos = preloadInfo.usingUrlInfos
                if (usingUrlInfos != null && usingUrlInfos.size > 0) {
                    val usingUrlInfo = usingUrlInfos[0]
                    val vid = usingUrlInfo.getValueStr(15)
                    val resolution = usingUrlInfo.resolution
                }
            }
            2 -> {
                val preloaderInfo = preloadInfo.preloadDataInfo
                VideoPreloadManager.notifyPreloadResult(videoModel,true, "preload success, key = " + preloadInfo.key)
            }
            // A cancelled task counts as a failure, so a VideoPreloadHelper waiting on it ends its
            // batch as failed.
            5 -> {
                VideoPreloadManager.notifyPreloadResult(videoModel,false, "preload cancel, key = " + preloadInfo.key)
            }
            3 -> {
                val v = preloadInfo.preloadError
                VideoPreloadManager.notifyPreloadResult(videoModel,false, "preload fail, key = " + preloadInfo.key)
            }

            else -> {

            }
        }
    }


}
