package com.renrazo.xspace.utils

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.renrazo.frontier.IWsChannelMsgHandler
import com.renrazo.frontier.WsMessageEntity
import com.ss.android.agilelogger.ALog
import org.json.JSONObject

/**
 * The red dots of the app's entrances by entrance id (1 home, 2 mine, 3 profile, 4 feed, 5 phone
 * binding tab, 6 wechat binding channel, 7 follow, 8 live, 9 discover, 12 entrance group, 13
 * messages, 14 short video). The server sets them over the realtime channel (message type 2, whose
 * content is {"entrance_id", "show", "count", "summary", "associate_obj_id", "clean_by_client"});
 * the pages observe them and clear the ones the client may clear.
 */
class RedDotRepository : IWsChannelMsgHandler {

    companion object {
        private const val TAG = "RedDotRepository"

        @Volatile
        private var current: RedDotRepository? = null

        /** The repository the mine module made, or null before it did. */
        @JvmStatic
        val instance: RedDotRepository?
            get() = current

        @JvmStatic
        fun get(): RedDotRepository? = current
    }

    private val dots: Map<Int, Dot> = linkedMapOf(
            1 to HomeDot(), 2 to MineDot(), 3 to ProfileDot(), 4 to FeedDot(), 5 to TabRedDot(),
            6 to ChannelDot(), 7 to FollowDot(), 8 to LiveDot(), 9 to DiscoverDot(), 12 to EntranceDot(),
            13 to MessageDot(), 14 to ShortVideoDot())

    init {
        current = this
    }

    /** The dot of an entrance; an unknown id gets a dot of its own that never shows. */
    fun getDot(entranceId: Int): Dot = dots[entranceId] ?: PlainDot()

    fun getRedDot(entranceId: Int): Dot? = dots[entranceId]

    fun getRedDotState(entranceId: Int): Dot? = dots[entranceId]

    override fun onReceiveMsg(msgEntity: WsMessageEntity) {
        if (msgEntity.type != 2) return
        try {
            val json = JSONObject(msgEntity.msgContent ?: return)
            val dot = dots[json.optInt("entrance_id")] ?: return
            dot.hasDot = json.optBoolean("show")
            dot.isShowing = dot.hasDot
            dot.count = json.optInt("count")
            dot.summary = json.optString("summary")
            dot.associateObjId = json.optString("associate_obj_id")
            dot.cleanByClient = json.optBoolean("clean_by_client", true)
            dot.notifyChanged()
        } catch (e: Exception) {
            ALog.e(TAG, "bad red dot message", e)
        }
    }

    /** Another account: its dots come afresh from the server. */
    override fun onLoginStatusChanged() {
        for (dot in dots.values) {
            dot.clean("")
        }
    }

    /** A dot's state, observed through its liveData. */
    abstract class RedDotState {
        abstract val isShowing: Boolean
        open val hasDot: Boolean get() = isShowing

        /** The callers' function forms of isShowing and hasDot. */
        fun shouldShow(): Boolean = isShowing

        fun hasDot(): Boolean = hasDot
        open val count: Int get() = 0
        open val summary: String get() = ""
        abstract val cleanByClient: Boolean
        abstract val associateObjId: String
        abstract val liveData: MutableLiveData<out RedDotState>

        /** Tells the observers of liveData that the state changed. */
        @Suppress("UNCHECKED_CAST")
        fun notifyChanged() {
            val data = liveData as MutableLiveData<RedDotState>
            if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(this) else data.postValue(this)
        }

        fun hasRedDot(): Boolean = hasDot

        /** The number the dot shows (unread messages for entrance 1). */
        fun getUnreadCount(): Int = count

        /** Hides and empties the dot (the object it was about does not matter here). */
        open fun clean(associateObjId: String) {
        }

        fun clearRedDot(associateObjId: String) {
            clean(associateObjId)
        }
    }

    /** The dot of one entrance, set by the server. */
    abstract class Dot : RedDotState() {
        override var isShowing: Boolean = false
        override var hasDot: Boolean = false
        override var count: Int = 0
        override var summary: String = ""
        override var cleanByClient: Boolean = true
        override var associateObjId: String = ""

        override fun clean(associateObjId: String) {
            isShowing = false
            hasDot = false
            count = 0
            summary = ""
            notifyChanged()
        }
    }

    class PlainDot : Dot() {
        override val liveData = MutableLiveData<PlainDot>()
    }

    class HomeDot : Dot() {
        override val liveData = MutableLiveData<HomeDot>()
    }

    class MineDot : Dot() {
        override val liveData = MutableLiveData<MineDot>()
    }

    class ProfileDot : Dot() {
        override val liveData = MutableLiveData<ProfileDot>()
    }

    class FeedDot : Dot() {
        override val liveData = MutableLiveData<FeedDot>()
    }

    class TabRedDot : Dot() {
        override val liveData = MutableLiveData<TabRedDot>()
    }

    class ChannelDot : Dot() {
        override val liveData = MutableLiveData<ChannelDot>()
    }

    class FollowDot : Dot() {
        override val liveData = MutableLiveData<FollowDot>()
    }

    class LiveDot : Dot() {
        override val liveData = MutableLiveData<LiveDot>()
    }

    class DiscoverDot : Dot() {
        override val liveData = MutableLiveData<DiscoverDot>()
    }

    class EntranceDot : Dot() {
        override val liveData = MutableLiveData<EntranceDot>()
    }

    class MessageDot : Dot() {
        override val liveData = MutableLiveData<MessageDot>()
    }

    class ShortVideoDot : Dot() {
        override val liveData = MutableLiveData<ShortVideoDot>()
    }
}
