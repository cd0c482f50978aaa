/*
 * Builds the room's content list from the latest programme and now-doing record. The room
 * manager's pack callback stores the programme and the current activity, and each state change
 * rewrites the notice and rebuilds the rows. The RecyclerView is looked up lazily from the
 * fragment's view and kept until destroy, so rows can appear only once that view exists.
 */
package com.renrazo.wemeet.mainprocess.controllers.content

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.WeMeetNowDoing
import com.renrazo.wemeet.mainprocess.controllers.RoomPartController
import com.renrazo.wemeet.mainprocess.managers.StatusHelper
import com.renrazo.wemeet.mainprocess.managers.WeMeetRoomManager
import com.renrazo.wemeet.states.RoomStateListener
import com.renrazo.wemeet.states.WeMeetState

/**
 * The room's programme as a list: a notice line for the room's state, then its parts, the one
 * running now marked.
 */
class ContentController(private val fragment: Fragment, private val activityId: Long,
                        private val statusHelper: StatusHelper, private val manager: WeMeetRoomManager) : RoomStateListener {
    /**
     * One adapter lives as long as the controller; attach() hands it to the list the first time
     * the view is found.
     */
    private val adapter = ContentListAdapter()
    private var list: RecyclerView? = null
    private var notice: String = ""
    private var nowDoing: WeMeetNowDoing? = null
    private var pack: com.renrazo.dravovik.model.nano.WeMeetPack? = null

    init {
        manager.addListener(object : WeMeetRoomManager.RoomInfoListener {
            override fun onPackUpdated(pack: com.renrazo.dravovik.model.nano.WeMeetPack?,
                                       roomInfo: com.renrazo.dravovik.model.nano.WeMeetRoomInfoResponse?) {
                // The pack and nowDoing are only stored here; the rows are rebuilt on the next
                // state change, not on this callback.
                this@ContentController.pack = pack
                nowDoing = roomInfo?.status?.nowDoing
            }
        })
    }

    private fun attach(): RecyclerView? {
        // The lookup is retried on each call while the view is missing, such as before the
        // fragment's view exists or after destroy cleared list.
        if (list == null) {
            list = fragment.view?.findViewById<RecyclerView>(R.id.wemeet_content)?.also {
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = adapter
            }
        }
        return list
    }

    fun onRoomInfoUpdated() {
        attach()
    }

    fun onContentUpdated() {
        attach()
        val items = ArrayList<Any>()
        // Row types follow ContentItem: 1 notice, 2 running part, 3 any other part. An empty
        // notice, left when no context was present at the state change, adds no notice row.
        if (notice.isNotEmpty()) items.add(ContentItem(1, notice))
        val current = RoomPartController.findMainPart(pack, nowDoing)
        // Parts are compared by identity, so a part is marked only if it is the very object
        // findMainPart returned from this pack. With no pack, the list holds at most the notice.
        pack?.parts?.forEach { part ->
            items.add(ContentItem(if (part === current) 2 else 3, part.title))
        }
        adapter.setNewData(items)
    }

    override fun onStateChanged(state: WeMeetState, nowDoing: WeMeetNowDoing?) {
        // The latest nowDoing is stored first so that findMainPart sees it when the rows are
        // rebuilt.
        this.nowDoing = nowDoing
        notice = fragment.context?.getString(R.string.wemeet_state_notice, state.toString()) ?: ""
        onContentUpdated()
    }

    override fun onStateChanged(state: WeMeetState, resultSchema: String) {
        notice = fragment.context?.getString(R.string.wemeet_state_notice, state.toString()) ?: ""
        onContentUpdated()
    }

    fun destroy() {
        list?.adapter = null
        list = null
    }
}
