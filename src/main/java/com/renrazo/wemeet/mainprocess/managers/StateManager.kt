/*
 * Holds the latest programme, room info and now-doing record, and derives a WeMeetState from them
 * each time one of them changes. updateRoom and updateNowDoing store their input and call update,
 * which recomputes the state and notifies a copy of the listener list. FINISH goes to the
 * result-schema overload, and every other state goes to the now-doing overload. resetRoom clears
 * all inputs, and resetStates puts the state back to UNKNOWN.
 */
package com.renrazo.wemeet.mainprocess.managers

import com.renrazo.dravovik.model.nano.WeMeetNowDoing
import com.renrazo.dravovik.model.nano.WeMeetPack
import com.renrazo.dravovik.model.nano.WeMeetRoomInfoResponse
import com.renrazo.wemeet.mainprocess.controllers.RoomPartController
import com.renrazo.wemeet.states.RoomStateListener
import com.renrazo.wemeet.states.WeMeetState

/**
 * Works out the room's state from its programme, its start time and what it is doing now, and
 * tells the listeners when it changes. Before the start: WARM_UP, PREPARE in the last 10 s; after
 * it: IN_ROOM until a part runs, then the part's state.
 */
class StateManager {
    /**
     * addListener refuses duplicates, so each listener is told once per change.
     */
    private val listeners = ArrayList<RoomStateListener>()
    private var pack: WeMeetPack? = null
    private var roomInfo: WeMeetRoomInfoResponse? = null
    private var nowDoing: WeMeetNowDoing? = null
    var state = WeMeetState.UNKNOWN
        private set

    fun addListener(listener: RoomStateListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun clearListeners() {
        listeners.clear()
    }

    fun resetRoom() {
        pack = null
        roomInfo = null
        nowDoing = null
        resetStates()
    }

    fun resetStates() {
        state = WeMeetState.UNKNOWN
    }

    fun updateRoom(pack: WeMeetPack, roomInfo: WeMeetRoomInfoResponse) {
        this.pack = pack
        this.roomInfo = roomInfo
        this.nowDoing = roomInfo.status?.nowDoing
        update()
    }

    fun updateNowDoing(nowDoing: WeMeetNowDoing) {
        this.nowDoing = nowDoing
        update()
    }

    private fun compute(): WeMeetState {
        val info = roomInfo?.info ?: return WeMeetState.UNKNOWN
        // Both times come from the room info, so the device clock does not enter it. For example,
        // startTime 100 000 and serverTime 95 000 leave 5 000, which is not above 10 000 but is
        // above 0, so the state is PREPARE.
        val untilStart = info.startTime - info.serverTime
        if (untilStart > 10_000L) return WeMeetState.WARM_UP
        if (untilStart > 0L) return WeMeetState.PREPARE
        val part = RoomPartController.findMainPart(pack, nowDoing) ?: return WeMeetState.IN_ROOM
        return when (part.type) {
            RoomPartController.TYPE_HOST -> WeMeetState.HOST_SPEAKING
            RoomPartController.TYPE_ONE_BY_ONE, RoomPartController.TYPE_SELF_INTRO -> WeMeetState.USER_TAKE_TURNS_TO_SPEAK
            RoomPartController.TYPE_FREE -> WeMeetState.FREE_SPEECH
            RoomPartController.TYPE_FINISH -> WeMeetState.FINISH
            else -> WeMeetState.IN_ROOM
        }
    }

    private fun update() {
        val newState = compute()
        // A repeated state is dropped, except USER_TAKE_TURNS_TO_SPEAK, which is sent again so
        // listeners get each new nowDoing during turns.
        if (newState == state && newState != WeMeetState.USER_TAKE_TURNS_TO_SPEAK) return
        state = newState
        // A copy is iterated so a listener may add listeners or clear them while it is being told.
        for (listener in ArrayList(listeners)) {
            if (newState == WeMeetState.FINISH) {
                // With no room info, the room id in the schema falls back to 0.
                listener.onStateChanged(newState, "//wemeet/result?room_id=" + (roomInfo?.roomId ?: 0L))
            } else {
                listener.onStateChanged(newState, nowDoing)
            }
        }
    }
}
