package com.renrazo.wemeet.mainprocess.controllers.board

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.WeMeetNowDoing
import com.renrazo.wemeet.mainprocess.managers.MediaController
import com.renrazo.wemeet.mainprocess.managers.StatusHelper
import com.renrazo.wemeet.mainprocess.managers.WeMeetRoomManager
import com.renrazo.wemeet.states.RoomStateListener
import com.renrazo.wemeet.states.WeMeetState
import com.renrazo.wemeet.views.WeMeetUserInfoView

/**
 * The seats board: a seat per member with their avatar, name and number, whether they are in the
 * room, and under it whether their mic is on. The speaker's seat turns while it is their turn.
 */
class BoardController(private val fragment: Fragment, private val activityId: Long,
                      private val mediaController: MediaController, private val statusHelper: StatusHelper,
                      private val manager: WeMeetRoomManager) : RoomStateListener {
    private var speakerId: String? = null
    private var seats: List<StatusHelper.SeatInfo> = emptyList()
    private val observer = Observer<List<StatusHelper.SeatInfo>> { bind(it) }

    init {
        statusHelper.seats.observe(fragment, observer)
    }

    private fun bind(list: List<StatusHelper.SeatInfo>) {
        seats = list
        val board = fragment.view?.findViewById<ViewGroup>(R.id.wemeet_board) ?: return
        while (board.childCount > list.size) board.removeViewAt(board.childCount - 1)
        while (board.childCount < list.size) {
            LayoutInflater.from(board.context).inflate(R.layout.wemeet_seat_item, board, true)
        }
        list.forEachIndexed { index, seat ->
            val item = board.getChildAt(index)
            val seatView = item.findViewById<WeMeetUserInfoView>(R.id.wemeet_seat)
            seatView.setNumberAndMicSide(if (index % 2 == 0) WeMeetUserInfoView.IconSide.LEFT_SIDE else WeMeetUserInfoView.IconSide.RIGHT_SIDE)
            seatView.bindUser(seat, seat.inRoom && seat.userId == speakerId)
            item.findViewById<TextView>(R.id.wemeet_seat_mic).setText(
                    if (!seat.inRoom) R.string.wemeet_seat_away else if (seat.micOn) R.string.wemeet_mic_on else R.string.wemeet_mic_off)
        }
    }

    override fun onStateChanged(state: WeMeetState, nowDoing: WeMeetNowDoing?) {
        speakerId = if (state == WeMeetState.USER_TAKE_TURNS_TO_SPEAK) nowDoing?.nowSpeakUserId else null
        bind(seats)
    }

    override fun onStateChanged(state: WeMeetState, resultSchema: String) {
        speakerId = null
        bind(seats)
    }

    fun resume() {
        bind(seats)
    }

    fun destroy() {
        statusHelper.seats.removeObserver(observer)
    }
}
