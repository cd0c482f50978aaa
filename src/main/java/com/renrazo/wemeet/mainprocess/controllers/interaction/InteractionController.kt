/*
 * Drives the room's header views from state changes. Each state update rewrites the state line and
 * shows the countdown only in PREPARE, and the finish overload also opens the result schema in the
 * fragment's context. Room info arriving hides the loading and error views.
 */
package com.renrazo.wemeet.mainprocess.controllers.interaction

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.WeMeetNowDoing
import com.renrazo.wemeet.mainprocess.managers.StatusHelper
import com.renrazo.wemeet.mainprocess.managers.WeMeetRoomManager
import com.renrazo.wemeet.states.RoomStateListener
import com.renrazo.wemeet.states.WeMeetState
import com.renrazo.wemeet.views.WeMeetCountdownView

/**
 * The room's head: its title and state line, and the countdown shown while the room is about to
 * start. On finish the result page opens.
 */
class InteractionController(private val fragment: Fragment, private val activityId: Long,
                            private val statusHelper: StatusHelper, private val manager: WeMeetRoomManager) : RoomStateListener {

    fun onRoomInfoUpdated() {
        fragment.view?.findViewById<View>(R.id.wemeet_loading)?.visibility = View.GONE
        fragment.view?.findViewById<View>(R.id.wemeet_error)?.visibility = View.GONE
    }

    private fun showState(state: WeMeetState) {
        val view = fragment.view ?: return
        // The manager's state name wins; the enum's name is used only when that name is an empty
        // string.
        view.findViewById<TextView>(R.id.wemeet_state)?.text = manager.stateName().ifEmpty { state.toString() }
        // Without the countdown view, the method stops here after setting the state text.
        val countdown = view.findViewById<WeMeetCountdownView>(R.id.wemeet_countdown) ?: return
        if (state == WeMeetState.PREPARE) {
            countdown.show()
        } else {
            countdown.visibility = View.GONE
        }
    }

    override fun onStateChanged(state: WeMeetState, nowDoing: WeMeetNowDoing?) {
        showState(state)
    }

    override fun onStateChanged(state: WeMeetState, resultSchema: String) {
        showState(state)
        // This is skipped when the fragment has no context, since there is nothing to open the
        // page from.
        fragment.context?.let { com.renrazo.base.SchemaHandler.openSchema(it, resultSchema) }
    }

    fun destroy() {}
}
