package com.renrazo.wemeet.states

import com.renrazo.dravovik.model.nano.WeMeetNowDoing

/** Told each time the room's state changes. */
interface RoomStateListener {
    fun onStateChanged(state: WeMeetState, nowDoing: WeMeetNowDoing?)

    /** The room has finished; resultSchema opens its result page. */
    fun onStateChanged(state: WeMeetState, resultSchema: String)
}
