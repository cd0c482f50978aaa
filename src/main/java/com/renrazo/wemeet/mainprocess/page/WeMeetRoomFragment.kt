/*
 * Sets up the room screen once its view exists. It reads the activity id from the arguments,
 * creates the room manager and the view model that loads the room, and wires both error sources to
 * one error view. The manager observes the fragment's lifecycle and is exposed through manager.
 * Loading starts with refresh(), and a retry from either error calls refresh() again.
 */
package com.renrazo.wemeet.mainprocess.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.renrazo.dravovik.R
import com.renrazo.wemeet.mainprocess.managers.WeMeetRoomManager
import com.renrazo.wemeet.mainprocess.viewmodels.RoomViewModel
import com.renrazo.wemeet.views.WeMeetErrorView
import com.renrazo.wemeet.views.WeMeetLoadingView

/**
 * The live speaking room (//wemeet/main?activity_id=N): loads the room, joins its media room and
 * channel through the room manager, and shows the seats, the programme and the mic button.
 */
class WeMeetRoomFragment : Fragment() {
    var manager: WeMeetRoomManager? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.wemeet_fragment_room, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any argument type whose toString parses as a Long is accepted, e.g. 42 or "42"; anything
        // else gives 0.
        val activityId = arguments?.get("activity_id")?.toString()?.toLongOrNull() ?: 0L
        val loading = view.findViewById<WeMeetLoadingView>(R.id.wemeet_loading)
        val errorView = view.findViewById<WeMeetErrorView>(R.id.wemeet_error)
        view.findViewById<TextView>(R.id.wemeet_title).text = getString(R.string.wemeet_title, activityId)
        // Id 0 leaves nothing to load. It shows the no-activity error with a retry that does
        // nothing, and creates no manager, so manager stays null.
        if (activityId == 0L) {
            loading.visibility = View.GONE
            errorView.showError(16800, getString(R.string.wemeet_no_activity)) {}
            return
        }
        val roomManager = WeMeetRoomManager(this, activityId)
        manager = roomManager
        lifecycle.addObserver(roomManager)
        val viewModel = RoomViewModel(activityId, roomManager)
        // The view model and the manager reference each other: the view model reports loads to the
        // manager, and the manager gets the view model here.
        roomManager.viewModel = viewModel
        loading.setText(getString(R.string.wemeet_loading))
        loading.playLoading()
        viewModel.error.observe(viewLifecycleOwner, Observer { e ->
            if (e == null) return@Observer
            loading.visibility = View.GONE
            errorView.showError(e.mErrorCode, e.mErrorTips ?: "") {
                errorView.visibility = View.GONE
                loading.visibility = View.VISIBLE
                viewModel.refresh()
            }
        })
        // A code of 0 means no media error and is skipped.
        roomManager.mediaController.error.observe(viewLifecycleOwner, Observer { code ->
            if (code == null || code == 0) return@Observer
            // Unlike the load-error retry, this retry does not show the loading view again before
            // reloading.
            errorView.showError(code, getString(R.string.wemeet_media_error, code)) {
                errorView.visibility = View.GONE
                viewModel.refresh()
            }
        })
        viewModel.refresh()
    }
}
