/*
 * Wraps a SimpleMediaView in a video player that is set up only through the nested builder. The
 * builder keeps metadata, a URL or VideoModel, layer choices and flags in its own fields. build()
 * then creates the player on first use, pushes each value into the controller that init hands to
 * setPlayEntity, queues default layers if asked, and applies all queued layers to the media view.
 * Each guarded method first calls PatchProxy.proxy with changeQuickRedirect and, when the result
 * isSupported, returns the patched result instead of running its own body.
 */
package com.renrazo.dravovik.videoshop

import android.os.Bundle
import android.os.SystemClock
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.feed.proto.AudioInfo
import com.renrazo.dravovik.video.VideoEngineFactory
import com.renrazo.dravovik.videoshop.layer.LayerTypes
import com.renrazo.dravovik.videoshop.layer.PlaybackLayer
import com.renrazo.dravovik.videoshop.layer.cover.CoverLayer
import com.renrazo.dravovik.videoshop.layer.foreplay.ForePlayLayer
import com.renrazo.dravovik.videoshop.layer.gesture.VideoGestureLayer
import com.renrazo.dravovik.videoshop.layer.loadfail.LoadFailLayer
import com.renrazo.dravovik.videoshop.layer.loading.LoadingLayerController
import com.renrazo.dravovik.videoshop.layer.playspeed.PlaySpeedContract
import com.renrazo.dravovik.videoshop.layer.playspeed.PlaySpeedPresenter
import com.renrazo.dravovik.videoshop.layer.playtip.PlayTipController
import com.renrazo.dravovik.videoshop.layer.toolbar.ToolbarLayer
import com.renrazo.dravovik.videoshop.layer.traffictip.TrafficTipLayer
import com.ss.android.videoshop.api.l
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import org.json.JSONObject

/**
 * Only VideoPlayerBuilder creates instances, because the constructor is private; its setters are
 * private too, so the builder's build() is the only path that feeds values in.
 */
class VideoPlayer private constructor(private val mediaView: SimpleMediaView, config: com.ss.android.videoshop.g.a_2) {

    companion object {
        /**
         * PatchProxy reads this to decide whether a Robust patch replaces the body of a guarded
         * method.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Created on the first getController() call and given a new empty Bundle through a(Bundle)
     * before it is returned.
     */
    private val controller: Lazy<com.ss.android.videoshop.c.b_2> = unsafeLazy {
        com.ss.android.videoshop.c.b_2().apply {
            this.a(Bundle())
        }
    }

    /**
     * Creating the controller here means the config reaches it before the controller is attached
     * to the media view with setPlayEntity.
     */
    init {
        getController().a(config)
        mediaView.setPlayEntity(getController())
    }

    /**
     * Hands the whole list to the media view in one call; in build() custom layers come first in
     * it, followed by any defaults.
     */
    private fun applyLayers(layers: List<com.ss.android.videoshop.e.a.b_2>) {
        if (PatchProxy.proxy(arrayOf<Any?>(layers), this, changeQuickRedirect, false, 63366).isSupported) {
            return
        }
        mediaView.a(layers)
    }

    private fun setVideoId(value: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 63375).isSupported) {
            return
        }
        getController().a(value)
    }

    private fun setVideoTitle(value: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 63370).isSupported) {
            return
        }
        // Metadata setters write through the controller's nullable k, so when k is null the value
        // is dropped without an error.
        getController().k?.putString("video_title", value)
    }

    private fun setVideoDuration(value: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 63359).isSupported) {
            return
        }
        // toInt keeps only the low 32 bits, so a duration above 2147483647 wraps to a different,
        // possibly negative, number.
        getController().k?.putInt("video_duration", value.toInt())
    }

    private fun setCoverUrl(value: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 63353).isSupported) {
            return
        }
        getController().k?.putString("video_cover_url", value)
    }

    private fun setSpeedOptions(value: ArrayList<Int>) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 63364).isSupported) {
            return
        }
        getController().k?.putIntegerArrayList("video_speed_options", value)
    }

    private fun setKnowledgePoints(value: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 63360).isSupported) {
            return
        }
        getController().k?.putString("VIDEO_KNOWLEDGE_POINTS", value)
    }

    private fun setPlaybackEnabled(value: Boolean) {
        // Boolean arguments reach PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any?>(if (value) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 63349).isSupported) {
            return
        }
        getController().a(value)
    }

    private fun setShowBack(value: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(if (value) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 63357).isSupported) {
            return
        }
        getController().k?.putBoolean("show_back", value)
    }

    private fun setPosition(value: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 63350).isSupported) {
            return
        }
        // Widening to Long selects the Long overload of the controller's a rather than its String,
        // Boolean or VideoModel overloads.
        getController().a(value.toLong())
    }

    private fun setSeekable(value: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(if (value) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 63373).isSupported) {
            return
        }
        getController().b(value)
    }

    private fun setReconfigHandler(value: l) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 63354).isSupported) {
            return
        }
        mediaView.setPlaySettingsReconfigHandler(value)
    }

    private fun setVideoModel(value: VideoModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 63369).isSupported) {
            return
        }
        getController().a(value)
    }

    private fun setPlayUrl(value: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 63356).isSupported) {
            return
        }
        // b is overloaded on the controller: setSeekable, setPlayUrl and setStartPosition reach
        // different overloads by argument type.
        getController().b(value)
    }

    private fun setStartPosition(value: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 63371).isSupported) {
            return
        }
        // non-positive start positions are ignored
        if (value <= 0) {
            return
        }
        getController().b(value)
    }

    /**
     * A patch may supply a replacement controller; otherwise the lazy one is created on the first
     * call, which init triggers.
     */
    private fun getController(): com.ss.android.videoshop.c.b_2 {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 63348)
        return if (result.isSupported) {
            result.result as com.ss.android.videoshop.c.b_2
        } else controller.value
    }


    /**
     * Collects settings in plain fields and applies them only in build(); setters return the
     * builder so calls can be chained.
     */
    class VideoPlayerBuilder(simpleMediaView: SimpleMediaView) {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        @JvmField
        val mediaView: SimpleMediaView = simpleMediaView

        /**
         * Holds layers from addLayer and, during build(), the default layers; nothing in the
         * builder clears it.
         */
        private val layers: Lazy<ArrayList<com.ss.android.videoshop.e.a.b_2>> = unsafeLazy {
            ArrayList<com.ss.android.videoshop.e.a.b_2>()
        }

        /**
         * Created by the first getPlayer() call in build(); createPlayerConfig reads autoPlay,
         * seekDisabled, softDecode and textureView at that moment, so changes made after that do
         * not reach this player.
         */
        private val player: Lazy<VideoPlayer> = unsafeLazy {
            VideoPlayer(mediaView, createPlayerConfig())
        }

        private var videoId: String = ""
        private var videoDuration: Long = 0L
        private var videoTitle: String = ""
        private var coverUrl: String = ""
        private var videoUrl: String = ""
        private var videoModel: VideoModel? = null
        private var speedLayer: PlaySpeedContract.SpeedChangeListener? = null
        private var showMoreButton = true

        private val speedOptions: Lazy<ArrayList<Int>> = unsafeLazy {
            ArrayList<Int>()
        }

        private var knowledgePoints: String = ""
        private var showBack = false
        private var showTitle = false
        private var showBackButton = true
        private var playbackEnabled: Boolean = false
        private var seekDisabled: Boolean = false
        private var position = 0
        private var seekable: Boolean = false
        private var startPosition: Long = 0
        private var layerCallback: PlaybackLayer? = null
        /**
         * Set only by enableDefaultLayers(); when true, build() queues the stock layer set.
         */
        private var enableDefaultLayers = false
        private var softDecode = false
        private var textureView = false
        private var autoPlay = true
        private var reconfigHandler: l? = null

        fun setShowTitle(showTitle: Boolean): VideoPlayerBuilder {
            this.showTitle = showTitle
            return this
        }

        fun setShowBackButton(showBack: Boolean): VideoPlayerBuilder {
            this.showBackButton = showBack
            return this
        }

        /**
         * Uses apply in place of an explicit return but chains like the other setters; the flag is
         * read when addDefaultLayers creates the ToolbarLayer.
         */
        fun setShowMoreButton(showMoreButton: Boolean) = apply {
            this.showMoreButton = showMoreButton
        }

        /**
         * The same callback is passed to the toolbar, load-fail, fore-play and traffic-tip default
         * layers, so it has to be set before build() to reach them.
         */
        fun setLayerCallback(callback: PlaybackLayer): VideoPlayerBuilder {
            val result = PatchProxy.proxy(arrayOf<Any?>(callback), this, changeQuickRedirect, false, 63331)
            if (result.isSupported) {
                return result.result as VideoPlayerBuilder
            }
            this.layerCallback = callback
            return this
        }

        /**
         * Custom layers enter the list ahead of any defaults that build() adds later.
         */
        fun addLayer(layer: com.ss.android.videoshop.e.a.b_2): VideoPlayerBuilder {
            val result = PatchProxy.proxy(arrayOf<Any?>(layer), this, changeQuickRedirect, false, 63328)
            if (result.isSupported) {
                return result.result as VideoPlayerBuilder
            }
            getLayers().add(layer)
            return this
        }

        fun enableDefaultLayers() = apply {
            enableDefaultLayers = true
        }

        @Deprecated("")
        fun setVideoId(videoId: String): VideoPlayerBuilder {
            this.videoId = videoId
            return this
        }

        fun setVideoModel(videoModel: VideoModel): VideoPlayerBuilder {
            val result = PatchProxy.proxy(arrayOf<Any?>(videoModel), this, changeQuickRedirect, false, 63329)
            if (result.isSupported) {
                return result.result as VideoPlayerBuilder
            }
            this.videoModel = videoModel
            return this
        }

        fun setVideoUrl(videoUrl: String): VideoPlayerBuilder {
            val result = PatchProxy.proxy(arrayOf<Any?>(videoUrl), this, changeQuickRedirect, false, 63346)
            if (result.isSupported) {
                return result.result as VideoPlayerBuilder
            }
            this.videoUrl = videoUrl
            return this
        }

        private fun setVideoDuration(duration: Long): VideoPlayerBuilder {
            videoDuration = duration
            return this
        }

        private fun setCoverUrl(picture: String): VideoPlayerBuilder {
            coverUrl = picture
            return this
        }

        /**
         * Takes effect only if called before the player is created in build(); createPlayerConfig
         * uses its negation.
         */
        fun setSeekDisabled(disabled: Boolean): VideoPlayerBuilder {
            seekDisabled = disabled
            return this
        }

        /**
         * Copies the duration, a cover URL formatted for the screen width and height, and either a
         * parsed VideoModel or the vid.
         */
        fun setVideoStruct(videoStruct: AudioInfo): VideoPlayerBuilder {
            val result = PatchProxy.proxy(arrayOf<Any?>(videoStruct), this, changeQuickRedirect, false, 63345)
            if (result.isSupported) {
                return result.result as VideoPlayerBuilder
            }
            setVideoDuration(videoStruct.duration)
            setCoverUrl(ImageLoaderUtils.formatUrl(videoStruct.coverImage?.url, getScreenWidth(), getScreenHeight()))
            // A non-null model goes to setVideoModel; a null result, from an empty or unparsable
            // modelV2, falls back to the vid through the deprecated setVideoId.
            buildVideoModel(videoStruct.videoModelV2, SystemClock.elapsedRealtime(), videoStruct.vid).let {
                if (it == null) {
                    setVideoId(videoStruct.vid)
                } else {
                    setVideoModel(it)
                }
            }
            return this
        }

        /**
         * Returns null when timeMills is too old, when modelV2 is null or empty, or when parsing
         * or field extraction throws, because runCatching turns any exception into a failure that
         * falls through to the final return.
         */
        private fun buildVideoModel(modelV2: String, timeMills: Long, vid: String): VideoModel? {
            val result = PatchProxy.proxy(arrayOf<Any?>(modelV2, timeMills, vid), this, changeQuickRedirect, false, 63341)
            if (result.isSupported) {
                return result.result as VideoModel?
            }
            // models older than 40 minutes are treated as expired
            if (SystemClock.elapsedRealtime() - timeMills > 2400000) {
                return null
            }
            if (!modelV2.isNullOrEmpty()) {
                runCatching {
                    JSONObject(modelV2).let { json ->
                        VideoRef().apply { extractFields(json) }.let { videoRef ->
                            if (videoRef.getValueStr(2).isNullOrEmpty()) {
                                // A ref whose field 2 string is null or empty gets vid written
                                // into that field before it is wrapped in a VideoModel.
                                videoRef.setValue(2, vid)
                            }
                            VideoModel().apply { setVideoRef(videoRef) }
                        }
                    }
                }.onSuccess {
                    // This return leaves buildVideoModel itself, as a non-local return from the
                    // inline onSuccess lambda.
                    return it
                }
            }
            return null
        }

        /**
         * Order: the controller first gets the id, URL and metadata, then the flags, position and
         * start position; default layers are queued next, then the reconfig handler and VideoModel
         * are set, and only after that are the queued layers applied and the engine factory and
         * URL constructor installed.
         */
        fun build() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 63330).isSupported) {
                return
            }
            getPlayer().apply {
                // videoId is sent even when a VideoModel is also present; setVideoModel runs later
                // in build().
                setVideoId(videoId)
                setPlayUrl(videoUrl)
                setVideoTitle(videoTitle)
                setVideoDuration(videoDuration)
                setCoverUrl(coverUrl)
                setSpeedOptions(getSpeedOptions())
                setKnowledgePoints(knowledgePoints)
                setShowBack(showBack)
                setSeekable(seekable)
                setPlaybackEnabled(playbackEnabled)
                setPosition(position)
                setStartPosition(startPosition)
            }
            if (enableDefaultLayers) {
                addDefaultLayers()
            }
            if (this.reconfigHandler != null) {
                getPlayer().setReconfigHandler(reconfigHandler!!)
            }
            if (videoModel != null) {
                getPlayer().setVideoModel(videoModel!!)
            }
            // Runs after addDefaultLayers so the defaults queued above are part of the applied
            // list.
            getPlayer().applyLayers(getLayers())
            mediaView.apply {
                setVideoEngineFactory(VideoEngineFactory())
                setPlayUrlConstructor(com.ss.android.videoshop.b.a_2())
            }
        }

        /**
         * Each default is queued only if the media view has no layer of that type yet; the check
         * looks at the media view, not at layers already queued by addLayer.
         */
        private fun addDefaultLayers() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 63333).isSupported) {
                return
            }

            if (mediaView.a(LayerTypes.loading) == null) {
                getLayers().add(LoadingLayerController())
            }
            if (mediaView.a(LayerTypes.gesture) == null) {
                getLayers().add(VideoGestureLayer())
            }
            if (mediaView.a(LayerTypes.toolbar) == null) {
                getLayers().add(ToolbarLayer(layerCallback, showBackButton, showMoreButton, showTitle))
            }
            if (mediaView.a(LayerTypes.loadFail) == null) {
                getLayers().add(LoadFailLayer(true, layerCallback))
            }
            if (mediaView.a(LayerTypes.playSpeed) == null) {
                getLayers().add(PlaySpeedPresenter(speedLayer))
            }
            if (mediaView.a(LayerTypes.playTip) == null) {
                getLayers().add(PlayTipController())
            }
            (mediaView.a(LayerTypes.forePlay) ?: ForePlayLayer(layerCallback)
                .also { getLayers().add(it) }).let {
                if (it is ForePlayLayer) {
                    it.refreshState()
                }
            }

            if (mediaView.a(LayerTypes.cover) == null) {
                getLayers().add(CoverLayer())
            }

            if (mediaView.a(LayerTypes.trafficTip) == null) {
                getLayers().add(TrafficTipLayer(layerCallback))
            }
        }

        /**
         * Built from the builder's fields on each call: autoPlay, the negation of seekDisabled,
         * Resolution.ExtremelyHigh, softDecode and textureView, in that chain order. Example:
         * setSeekDisabled(true) passes false to c.
         */
        private fun createPlayerConfig(): com.ss.android.videoshop.g.a_2 {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 63335)
            if (result.isSupported) {
                return result.result as com.ss.android.videoshop.g.a_2
            }
            val builder = com.ss.android.videoshop.g.a_2.a_3()
            builder.b(autoPlay).c(!seekDisabled).a(Resolution.ExtremelyHigh).e(softDecode).d(textureView)
            return builder.a()
        }

        /**
         * Unless a patch supplies a list, every call returns the same lazy list instance, so
         * additions accumulate across calls.
         */
        private fun getLayers(): ArrayList<com.ss.android.videoshop.e.a.b_2> {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 63334)
            return if (result.isSupported) {
                result.result as ArrayList<com.ss.android.videoshop.e.a.b_2>
            } else layers.value
        }

        /**
         * Returns the single lazy player, so repeated build() calls configure the same
         * VideoPlayer.
         */
        private fun getPlayer(): VideoPlayer {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 63344)
            return if (result.isSupported) {
                result.result as VideoPlayer
            } else player.value
        }

        /**
         * Returns the lazily created list that build() forwards under the video_speed_options key.
         */
        private fun getSpeedOptions(): ArrayList<Int> {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 63343)
            return if (result.isSupported) {
                result.result as ArrayList<Int>
            } else speedOptions.value
        }
    }

}
