/*
 * Drives a SimpleMediaView through one lazily created play entity that a nested builder fills. The
 * builder gathers ids, metadata, playback flags, layers and an optional VideoModel, then apply()
 * pushes them all into the controller. On first use, apply() also creates the controller, whose
 * init hands the entity the play settings built from the builder's flags and attaches the entity
 * to the media view. Flags read by buildConfig must be set before apply(), because the controller
 * and its settings are built only once per builder.
 */
package com.renrazo.dravovik.landing.video.video

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.landing.video.video.layer.VideoLayerIds
import com.renrazo.dravovik.landing.video.video.layer.loading.VideoLoadingLayer
import com.renrazo.dravovik.landing.video.video.layer.mask.VideoMaskLayerProvider
import com.renrazo.dravovik.feed.proto.AudioInfo
import com.renrazo.dravovik.video.VideoEngineFactory
import com.renrazo.dravovik.video.VideoInfoProvider
import com.ss.android.videoshop.api.l
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import org.json.JSONObject

/**
 * Instances come only from VideoPlayerBuilder, which passes the settings it builds from its own
 * flags.
 */
class VideoPlayerController private constructor(
    private val mediaView: SimpleMediaView,
    playSettings: com.ss.android.videoshop.g.a_2
) {
    companion object

    /**
     * Created on first access and then reused, so every setter below writes to the same entity
     * that init attached to the media view.
     */
    private val playEntityLazy: Lazy<com.ss.android.videoshop.c.b_2> = unsafeLazy {
        com.ss.android.videoshop.c.b_2().apply {
            val extras = Bundle()

            a(extras)
        }
    }

    private fun setLayers(layers: List<com.ss.android.videoshop.e.a.b_2>) {
        mediaView.a(layers)
    }

    private fun setVideoId(videoId: String) {
        getPlayEntity().a(videoId)
    }

    private fun setVideoTitle(title: String) {
        // Setters that go through k use a safe call, so a value is silently dropped if k is null.
        getPlayEntity().k?.putString("video_title", title)
    }

    private fun setVideoDuration(duration: Long) {
        // toInt() narrows the Long, so a duration beyond Int range wraps instead of being clamped.
        getPlayEntity().k?.putInt("video_duration", duration.toInt())
    }

    private fun setCoverUrl(coverUrl: String) {
        getPlayEntity().k?.putString("video_cover_url", coverUrl)
    }

    private fun setSpeedOptions(speedOptions: ArrayList<Int>) {
        getPlayEntity().k?.putIntegerArrayList("video_speed_options", speedOptions)
    }

    private fun setKnowledgePoints(knowledgePoints: String) {
        getPlayEntity().k?.putString("VIDEO_KNOWLEDGE_POINTS", knowledgePoints)
    }

    private fun setAutoPlay(autoPlay: Boolean) {
        getPlayEntity().a(autoPlay)
    }

    private fun setPlayDuration(playDuration: Int) {
        // The Int is widened to Long, so no value is lost here.
        getPlayEntity().a(playDuration.toLong())
    }

    private fun setMuted(muted: Boolean) {
        getPlayEntity().b(muted)
    }

    private fun setReconfigHandler(callback: l) {
        mediaView.setPlaySettingsReconfigHandler(callback)
    }

    private fun setVideoModel(videoModel: VideoModel) {
        getPlayEntity().a(videoModel)
    }

    private fun setStartPosition(startPosition: Long) {
        // Zero or negative positions are skipped and leave the entity's start position untouched.
        // For example, the builder's default of 0 never reaches the entity.
        if (startPosition <= 0) return
        getPlayEntity().b(startPosition)
    }

    private fun getPlayEntity(): com.ss.android.videoshop.c.b_2 = playEntityLazy.value

    /**
     * Settings go to the entity before it is attached to the media view. The video info provider
     * is fixed at ExtremelyHigh resolution.
     */
    init {
        getPlayEntity().a(playSettings)
        mediaView.setPlayEntity(getPlayEntity())
        mediaView.setVideoPlayConfiger(VideoInfoProvider(Resolution.ExtremelyHigh))
    }

    /**
     * Collects configuration in mutable fields and applies it in one pass through apply(). The
     * public setters return the builder for chaining.
     */
    class VideoPlayerBuilder(
        private val mediaView: SimpleMediaView,
    ) {
        private val layers: Lazy<ArrayList<com.ss.android.videoshop.e.a.b_2>> = unsafeLazy {
            ArrayList<com.ss.android.videoshop.e.a.b_2>()
        }
        /**
         * Built on the first getController() call, inside apply(). buildConfig() reads the flags
         * at that moment, so later changes to them are not seen.
         */
        private val controller: Lazy<VideoPlayerController> = unsafeLazy {
            VideoPlayerController(mediaView, buildConfig())
        }
        private var useDefaultLayers: Boolean = false
        private var videoId: String = ""
        private var videoTitle: String = ""
        private var videoDuration: Long = 0L
        private var coverUrl: String = ""
        private val speedOptions: Lazy<ArrayList<Int>> = unsafeLazy {
            ArrayList<Int>()
        }
        private var knowledgePoints: String = ""
        private var showControls: Boolean = true
        private var hideControls: Boolean = false
        private var autoPlay: Boolean = false
        private var playDuration: Int = 0
        private var startPosition: Long = 0
        private var muted: Boolean = false
        private var isLooping: Boolean = false
        private var isAutoFullscreen: Boolean = false
        private var reconfigHandler: l? = null
        private var videoModel: VideoModel? = null

        fun addLayer(layer: com.ss.android.videoshop.e.a.b_2): VideoPlayerBuilder {
            // A layer of the same type already on the media view is taken off first
            val existingLayer = mediaView.a(layer.b())
            // Either way the new layer is only queued here. It reaches the media view when apply()
            // calls setLayers.
            if (existingLayer == null) {
                layers.value.add(layer)
            } else {
                mediaView.a(existingLayer)
                layers.value.add(layer)
            }
            return this
        }

        // Enable default layers when `useDefaultLayers` is true
        fun enableDefaultLayers(): VideoPlayerBuilder {
            useDefaultLayers = true
            return this
        }

        @Deprecated("")
        fun setVideoId(videoId: String): VideoPlayerBuilder {
            this.videoId = videoId
            return this
        }

        private fun setVideoModel(videoModel: VideoModel): VideoPlayerBuilder {
            this.videoModel = videoModel
            return this
        }

        private fun setDuration(duration: Long?): VideoPlayerBuilder {
            // A null duration keeps the previous value, which is 0 unless set before.
            if (duration != null) {
                videoDuration = duration
            }
            return this
        }

        private fun setCoverUrl(coverUrl: String?): VideoPlayerBuilder {
            // A null cover URL keeps the previous value, an empty string by default.
            if (coverUrl != null) {
                this.coverUrl = coverUrl
            }
            return this
        }

        fun setHideControls(hideControls: Boolean): VideoPlayerBuilder {
            this.hideControls = hideControls
            return this
        }

        fun fromVideoStruct(videoStruct: AudioInfo): VideoPlayerBuilder {
            return with(videoStruct) {
                this@VideoPlayerBuilder
                    .setDuration(duration)
                    .setCoverUrl(coverImage?.url)
                    .apply {
                        // A parsed model is preferred. When parsing returns null because the JSON
                        // is empty, invalid or expired, the builder falls back to the plain video
                        // id from vid.
                        val videoModel = parseVideoModel(videoStruct.videoModelV2, SystemClock.elapsedRealtime(), videoStruct.vid)
                        if (videoModel == null) {
                            this@VideoPlayerBuilder.setVideoId(vid)
                        } else {
                            setVideoModel(videoModel)
                        }
                    }
            }
        }

        /**
         * Applies the same rules as VideoModelFactory's parser: null on expiry, empty input or any
         * exception, and field 2 filled with vid when it is empty.
         */
        private fun parseVideoModel(
            videoModelJsonStr: String,
            requestSendTime: Long,
            vid: String,
        ): VideoModel? {

            // 数据超时时间
            val videoModelExpireTime: Long = 40 * 60 * 1000 // ms

            // 数据失效时返回null
            if (SystemClock.elapsedRealtime() - requestSendTime > videoModelExpireTime) {
                return null
            }

            return if (!TextUtils.isEmpty(videoModelJsonStr)) {
                try {
                    val videoModelJson = JSONObject(videoModelJsonStr)

                    val videoRef = VideoRef().apply { extractFields(videoModelJson) }
                    if (TextUtils.isEmpty(videoRef.getValueStr(2))) {
                        videoRef.setValue(2, vid)
                    }
                    VideoModel().apply {
                        setVideoRef(videoRef)
                    }
                } catch (throwable: Throwable) {
                    null
                }
            } else {
                null
            }
        }

        /**
         * Calling apply() again reuses the same controller and entity and overwrites their values.
         */
        fun apply() {
            val controller = getController()

            // Values are sent whether or not they were set, so an unset id or title goes in as an
            // empty string and an unset duration as 0.
            controller.setVideoId(videoId)
            controller.setVideoTitle(videoTitle)
            controller.setVideoDuration(videoDuration)
            controller.setCoverUrl(coverUrl)
            controller.setSpeedOptions(getSpeedOptions())
            controller.setKnowledgePoints(knowledgePoints)

            controller.setMuted(muted)
            controller.setAutoPlay(autoPlay)
            controller.setPlayDuration(playDuration)
            controller.setStartPosition(startPosition)

            // Default layers must be appended before setLayers below so that they are included in
            // the same list.
            if (useDefaultLayers) addDefaultLayers()
            reconfigHandler?.let { getController().setReconfigHandler(it) }
            // When fromVideoStruct produced a model, it is set on the entity after the id.
            videoModel?.let { getController().setVideoModel(it) }
            getController().setLayers(getLayers())

            // The engine factory and play URL constructor are set on the media view on every
            // apply().
            mediaView.setVideoEngineFactory(VideoEngineFactory())
            mediaView.setPlayUrlConstructor(com.ss.android.videoshop.b.a_2())
        }

        private fun addDefaultLayers(
        ) {
            // Each default layer is queued only if the media view holds no layer under that id
            // yet.
            if (mediaView.a(VideoLayerIds.tipLayerId) == null) {
                getLayers().add(VideoLoadingLayer())
            }
            if (mediaView.a(VideoLayerIds.controlLayerId) == null) {
                getLayers().add(VideoMaskLayerProvider())
            }
        }

        private fun buildConfig(): com.ss.android.videoshop.g.a_2 {
            val builder = com.ss.android.videoshop.g.a_2.a_3()
            // showControls and hideControls feed two separate flags, the second inverted. With the
            // defaults true and false, both flags are true.
            builder.b(showControls)
                .c(!hideControls)
                .e(isLooping)
                .a(Resolution.ExtremelyHigh)
                .d(isAutoFullscreen)
            return builder.a()
        }

        private fun getLayers(): ArrayList<com.ss.android.videoshop.e.a.b_2> {
            return layers.value
        }

        /**
         * The first call creates the controller and fixes its play settings from the current
         * flags.
         */
        private fun getController(): VideoPlayerController {
            return controller.value
        }

        private fun getSpeedOptions(): ArrayList<Int> {
            // Forces creation of the empty list, so the controller always receives a non-null list
            // even when no speeds were added.
            return speedOptions.value
        }
    }
}
