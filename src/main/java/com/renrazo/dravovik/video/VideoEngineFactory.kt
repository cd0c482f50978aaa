package com.renrazo.dravovik.video

import android.content.Context
import com.ss.android.videoshop.api.c
import com.ss.android.videoshop.c.b_2
import com.ss.android.videoshop.context.VideoContext
import com.ss.ttvideoengine.TTVideoEngine

/**
 * Makes the video engine that a player (SimpleMediaView) plays its entity through, of the
 * player's type.
 */
class VideoEngineFactory : c {
    override fun a(context: Context?, playerType: Int, playEntity: b_2?, videoContext: VideoContext?): TTVideoEngine {
        return TTVideoEngine(context, playerType)
    }
}
