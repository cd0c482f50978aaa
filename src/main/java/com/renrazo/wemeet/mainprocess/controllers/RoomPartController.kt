package com.renrazo.wemeet.mainprocess.controllers

import com.renrazo.dravovik.model.nano.WeMeetNowDoing
import com.renrazo.dravovik.model.nano.WeMeetPack
import com.renrazo.dravovik.model.nano.WeMeetPackPart

/** The parts of a room's programme. */
class RoomPartController {
    companion object {
        /** Part types: host speaking, one by one, free speech, self introduction, end. */
        const val TYPE_HOST = 1
        const val TYPE_ONE_BY_ONE = 2
        const val TYPE_FREE = 3
        const val TYPE_SELF_INTRO = 4
        const val TYPE_FINISH = 5

        /** The part the room is doing now; null before any part or without a programme. */
        @JvmStatic
        fun findMainPart(pack: WeMeetPack?, nowDoing: WeMeetNowDoing?): WeMeetPackPart? {
            val parts = pack?.parts ?: return null
            if (nowDoing == null) return null
            return parts.firstOrNull { it.partId == nowDoing.partId }
        }
    }
}
