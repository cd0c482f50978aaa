package com.renrazo.wemeet.mainprocess.controllers.bottom

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.WeMeetNowDoing
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.wemeet.mainprocess.managers.MediaController
import com.renrazo.wemeet.mainprocess.managers.StatusHelper
import com.renrazo.wemeet.mainprocess.managers.WeMeetRoomManager
import com.renrazo.wemeet.states.RoomStateListener
import com.renrazo.wemeet.states.WeMeetState

/**
 * The mic button: the user may speak in free speech and on their own turn; the button opens and
 * closes their mic then, and is off otherwise.
 */
class BottomController(private val fragment: Fragment, private val activityId: Long,
                       private val statusHelper: StatusHelper, private val mediaController: MediaController,
                       private val manager: WeMeetRoomManager) : RoomStateListener {
    private var canSpeak = false

    private fun button(): TextView? = fragment.view?.findViewById(R.id.wemeet_mic)

    private fun update(state: WeMeetState, nowDoing: WeMeetNowDoing?) {
        val mine = ModuleManager.getAccountModule()?.getUserId()
        canSpeak = state == WeMeetState.FREE_SPEECH ||
                (state == WeMeetState.USER_TAKE_TURNS_TO_SPEAK && nowDoing?.nowSpeakUserId == mine)
        if (!canSpeak && mediaController.isMicOn()) mediaController.setMicOn(false)
        val b = button() ?: return
        b.isEnabled = canSpeak
        b.setText(if (mediaController.isMicOn()) R.string.wemeet_mic_close else R.string.wemeet_mic_open)
        b.setOnClickListener {
            if (canSpeak) {
                mediaController.setMicOn(!mediaController.isMicOn())
                b.setText(if (mediaController.isMicOn()) R.string.wemeet_mic_close else R.string.wemeet_mic_open)
            }
        }
    }

    override fun onStateChanged(state: WeMeetState, nowDoing: WeMeetNowDoing?) {
        update(state, nowDoing)
    }

    override fun onStateChanged(state: WeMeetState, resultSchema: String) {
        update(state, null)
    }

    fun destroy() {
        button()?.setOnClickListener(null)
    }
}
