/*
 * Collects the landing page's intro videos and preloads them for playback. Videos are queued with
 * addVideo or addLevelTestVideos. preloadVideoModels then launches a coroutine on the Default
 * dispatcher in the given scope. That coroutine turns each queued video with audio info into a
 * VideoModel, appends it to videoModels, and passes the whole list to VideoPreloadHelper at
 * extremely high resolution.
 */
package com.renrazo.dravovik.landing.video.helper

import com.renrazo.dravovik.feed.proto.IntroVideo
import com.renrazo.dravovik.landing.video.video.VideoModelFactory
import com.renrazo.dravovik.model.nano.LandingLevelTest
import com.renrazo.dravovik.video.VideoPreloadHelper
import com.ss.android.agilelogger.ALog
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoPreloader(private val viewModelScope: CoroutineScope) {

    private val pendingVideos = mutableListOf<IntroVideo>()

    // 视频预加载后的 model
    val videoModels = mutableListOf<VideoModel>()

    fun addVideo(data: IntroVideo) {
        pendingVideos += data
    }

    // 收集定级测试及其各练习中的开场视频
    fun addLevelTestVideos(test: LandingLevelTest?) {
        // The test's own opening video is queued before those of its exercises. A null test or
        // null exercise adds nothing.
        test?.beginIntroVideo?.let {
            addVideo(it)
        }

        test?.exerciseMap?.values?.forEach { exercise ->
            exercise?.beginIntroVideo?.let {
                addVideo(it)
            }
        }
    }

    fun preloadVideoModels() {
        // Conversion happens inside the coroutine, so videos queued before the coroutine runs are
        // included.
        viewModelScope.launch(Dispatchers.Default) {
            convertPendingVideos()
            val helper = VideoPreloadHelper()
            ALog.d("VideoDialogueFragment", "preLoadVideoModelList:$videoModels")
            helper.preload(
                false,
                videoModels = videoModels,
                resolution = Resolution.ExtremelyHigh
            )
        }
    }

    companion object

    private fun convertPendingVideos() {
        ALog.a(
            "VideoDialogueFragment",
            "preLoadSceneVideoActivityList: $pendingVideos"
        )
        // Videos without audio info, or whose info the factory turns into null, are skipped.
        pendingVideos.forEach {
            it.audioInfo?.let { info ->
                val videoModel = VideoModelFactory.createVideoModel(info)
                if (videoModel != null) {
                    ALog.d("VideoDialogueFragment", "videoModel: $videoModel")
                    videoModels.add(videoModel)
                }
            }
        }
    }
}
