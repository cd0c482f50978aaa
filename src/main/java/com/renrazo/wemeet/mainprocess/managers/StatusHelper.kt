/*
 * Keeps an ordered list of seats built from the room info's members, and updates each seat's
 * presence and mic flags from two sources: the media controller's calls and channel commands
 * received through ChannelRegistry. Channel commands are posted to the main thread before they
 * touch the list. Every change ends in publish, which posts a copy of the list to seats. The
 * helper registers with the channel and the room manager on construction, and unregisters itself
 * when the fragment's lifecycle reaches ON_DESTROY.
 */
package com.renrazo.wemeet.mainprocess.managers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.renrazo.dravovik.model.nano.WeMeetPack
import com.renrazo.dravovik.model.nano.WeMeetRoomInfoResponse
import com.renrazo.dravovik.model.nano.WeMeetUserInfo
import com.renrazo.frontier.WsMessageEntity
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.wemeet.channel.ChannelRegistry
import com.renrazo.wemeet.channel.commands.EnterOrExitRoomCommand
import com.renrazo.wemeet.channel.commands.MicrophoneSwitchCommand
import com.renrazo.wemeet.channel.commands.RoomCommand
import com.renrazo.doraemon.utility.MainHandler

/**
 * The room's seats: one per member of the room info, in order. Who is in the room and whose mic is
 * on comes from the media room (users joined, left, muted) and from the channel's enter / exit and
 * mic commands. The seats are posted to [seats] after every change.
 */
class StatusHelper(private val fragment: Fragment, private val manager: WeMeetRoomManager) : ChannelRegistry.CommandHolder {

    /**
     * number is the 1-based position of the member in the users array.
     */
    class SeatInfo(@JvmField val userInfo: WeMeetUserInfo?, @JvmField val number: Int) {
        @JvmField
        var inRoom = false

        @JvmField
        var micOn = false

        /**
         * This is empty when the member or its base id is missing; seats are matched by this
         * string everywhere.
         */
        val userId: String
            get() = userInfo?.base?.userId?.toString() ?: ""
    }

    @JvmField
    val seats = MutableLiveData<List<SeatInfo>>()

    private val list = ArrayList<SeatInfo>()

    private val roomInfoListener = object : WeMeetRoomManager.RoomInfoListener {
        override fun onPackUpdated(pack: WeMeetPack?, roomInfo: WeMeetRoomInfoResponse?) {
            setUsers(roomInfo?.users)
        }
    }

    init {
        ChannelRegistry.register(this)
        manager.addListener(roomInfoListener)
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) destroy()
            }
        })
    }

    /** The members of the room; seats of members already known keep their state. */
    fun setUsers(users: Array<WeMeetUserInfo>?) {
        // Keyed by userId, so when two old seats share an id, the later seat's flags are the ones
        // carried over.
        val old = list.associateBy { it.userId }
        list.clear()
        users?.forEachIndexed { index, user ->
            val seat = SeatInfo(user, index + 1)
            // A member who was already seated keeps inRoom and micOn. A new member starts with
            // both false, and a member missing from users loses their seat.
            old[seat.userId]?.let {
                seat.inRoom = it.inRoom
                seat.micOn = it.micOn
            }
            list.add(seat)
        }
        publish()
    }

    /**
     * The first match wins. A null userId matches no seat, because a seat's userId is never null.
     */
    fun seatOf(userId: String?): SeatInfo? = list.firstOrNull { it.userId == userId }

    fun setInRoom(userId: String?, inRoom: Boolean) {
        val seat = seatOf(userId) ?: return
        seat.inRoom = inRoom
        // Leaving also clears micOn, so a departed seat does not keep its mic shown as on.
        if (!inRoom) seat.micOn = false
        publish()
    }

    fun setMic(userId: String?, on: Boolean) {
        val seat = seatOf(userId) ?: return
        seat.micOn = on
        publish()
    }

    /** 1 when the signed-in user sits in the room, else 0. */
    fun currentStatus(): Int {
        val mine = ModuleManager.getAccountModule()?.getUserId()
        // The == true check turns a missing seat, which gives null, into 0.
        return if (seatOf(mine)?.inRoom == true) 1 else 0
    }

    private fun publish() {
        // A new list is posted so observers are not affected by later adds or removals in list;
        // the SeatInfo objects inside it are the same instances.
        seats.value = ArrayList(list)
    }

    override fun dispatch(command: RoomCommand, msgEntity: WsMessageEntity): Boolean {
        when (command) {
            is EnterOrExitRoomCommand -> command.data?.let { change ->
                val userId = change.userId.ifEmpty { change.userInfo?.base?.userId?.toString() ?: "" }
                MainHandler.getInstance().post {
                    // A change that is neither an enter nor an exit leaves the seat alone.
                    if (change.isEnter()) setInRoom(userId, true) else if (change.isExit()) setInRoom(userId, false)
                }
            }
            is MicrophoneSwitchCommand -> command.data?.let { mic ->
                MainHandler.getInstance().post { setMic(mic.userId.toString(), mic.isOn()) }
            }
        }
        // Returns false for every command, whether it was handled or not.
        return false
    }

    fun destroy() {
        manager.removeListener(roomInfoListener)
        ChannelRegistry.unregister(this)
    }
}
