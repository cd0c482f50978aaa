/*
 * Sets up a SimpleMediaView through a builder whose setters only store values. build writes them
 * into a Bundle of extras, creates the play entity from those extras and the media's vid and
 * token, applies the start position, attaches the entity and adds the layers. It then sets the
 * engine factory and the play url constructor. The constructor is private, so a helper only comes
 * from build, and it keeps nothing but the view.
 */
package com.renrazo.masterclass.video

import android.os.Bundle
import com.renrazo.dravovik.model.nano.LessonMedia
import com.renrazo.dravovik.video.VideoEngineFactory
import com.renrazo.masterclass.video.layer.LayerCallback
import com.renrazo.masterclass.video.layer.LayerTypes
import com.renrazo.masterclass.video.layer.foreplay.ForePlayLayer
import com.renrazo.masterclass.video.layer.knowledgepoints.KnowledgePointsLayer
import com.renrazo.masterclass.video.layer.loadfail.LoadFailLayer
import com.renrazo.masterclass.video.layer.playtip.PlayTipLayer
import com.renrazo.masterclass.video.layer.toolbar.ToolbarLayer
import com.renrazo.masterclass.video.layer.playspeed.PlaySpeedLayer
import com.ss.android.videoshop.c.b_2
import com.ss.android.videoshop.mediaview.SimpleMediaView

/**
 * A recorded lesson's player on a SimpleMediaView: the lesson's video (its id and play token),
 * with the title, knowledge point and the page's choices in the entity's extras for the layers,
 * the player's layers, and the position to start from.
 */
class VideoPlayerHelper private constructor(private val mediaView: SimpleMediaView) {

    fun play() {
        mediaView.g()
    }

    class VideoPlayerBuilder(private val mediaView: SimpleMediaView) {
        private var title: String = ""
        private var layerCallback: LayerCallback? = null
        private var playSpeedListener: PlaySpeedLayer.PlaySpeedListener? = null
        private var fullScreenEnabled = false
        private var startPosition = 0L
        private var knowledgePoint = ""
        private var showKnowledge = false
        private var liteMode = false
        private var prevEnabled = false
        private var nextEnabled = false
        /**
         * With null media, the vid, token and cover are empty and the duration is 0.
         */
        private var media: LessonMedia? = null

        /**
         * A null title is stored as "", so the extras always hold a string.
         */
        fun setTitle(title: String?) = apply { this.title = title ?: "" }
        fun setLayerCallback(callback: LayerCallback?) = apply { layerCallback = callback }
        fun setPlaySpeedListener(listener: PlaySpeedLayer.PlaySpeedListener?) = apply { playSpeedListener = listener }
        fun setFullScreenEnabled(enabled: Boolean) = apply { fullScreenEnabled = enabled }
        fun setStartPosition(position: Long) = apply { startPosition = position }
        fun setKnowledgePoint(point: String) = apply { knowledgePoint = point }
        fun setShowKnowledge(show: Boolean) = apply { showKnowledge = show }
        fun setLiteMode(lite: Boolean) = apply { liteMode = lite }
        fun setPrevEnabled(enabled: Boolean) = apply { prevEnabled = enabled }
        fun setNextEnabled(enabled: Boolean) = apply { nextEnabled = enabled }
        fun setMedia(media: LessonMedia?) = apply { this.media = media }

        fun build(): VideoPlayerHelper {
            val extras = Bundle().apply {
                putString("video_title", title)
                // The knowledge text reaches the extras only when showKnowledge is set. Otherwise
                // "" is stored even if a point was given.
                putString("VIDEO_KNOWLEDGE_POINTS", if (showKnowledge) knowledgePoint else "")
                putBoolean("full_screen_enabled", fullScreenEnabled)
                putBoolean("lite_mode", liteMode)
                putBoolean("prev_enabled", prevEnabled)
                putBoolean("next_enabled", nextEnabled)
                putString("video_cover_url", media?.poster ?: "")
                // The duration is multiplied by 1000 and stored as an Int, so 90 becomes 90000.
                putInt("video_duration", ((media?.duration ?: 0L) * 1000).toInt())
            }
            val entity = b_2().a(extras).a(media?.vid ?: "").d(media?.token ?: "")
            // A stored position of 0 starts the video from its beginning.
            if (startPosition > 0) {
                entity.startPosition = startPosition
                // The position goes both on the entity and on the view, narrowed to Int for the
                // view. A negative value is skipped just like 0.
                mediaView.setStartTime(startPosition.toInt())
            }
            mediaView.setPlayEntity(entity)
            // The player's layers, each once: cover, control bar, load failure, speed panel, resume tip and
            // (when the page shows it) the knowledge point.
            val layers = ArrayList<com.ss.android.videoshop.e.a.b_2>()
            // Each check asks mediaView.a about the layer's type, and a new layer is made only on
            // null. The callback layers all share layerCallback.
            if (mediaView.a(LayerTypes.FORE_PLAY) == null) layers.add(ForePlayLayer(layerCallback))
            if (mediaView.a(LayerTypes.controlBar()) == null) layers.add(ToolbarLayer(layerCallback))
            if (mediaView.a(LayerTypes.LOAD_FAIL) == null) layers.add(LoadFailLayer(layerCallback))
            // The speed layer gets the speed listener instead of layerCallback, and the tip layer
            // takes no argument.
            if (mediaView.a(LayerTypes.PLAY_SPEED) == null) layers.add(PlaySpeedLayer(playSpeedListener))
            if (mediaView.a(LayerTypes.PLAY_TIP) == null) layers.add(PlayTipLayer())
            // This layer also needs showKnowledge, matching the empty knowledge text stored in the
            // extras when it is off.
            if (showKnowledge && mediaView.a(LayerTypes.KNOWLEDGE_POINTS) == null) layers.add(KnowledgePointsLayer())
            mediaView.a(layers)
            mediaView.setVideoEngineFactory(VideoEngineFactory())
            mediaView.setPlayUrlConstructor(com.ss.android.videoshop.b.a_2())
            return VideoPlayerHelper(mediaView)
        }
    }
}
