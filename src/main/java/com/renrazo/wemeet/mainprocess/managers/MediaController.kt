package com.renrazo.wemeet.mainprocess.managers

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.renrazo.dravovik.model.nano.WeMeetPack
import com.renrazo.dravovik.model.nano.WeMeetRoomInfoResponse
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.modulemanager.ModuleManager
import com.ss.video.rtc.oner.OnerEngine
import com.ss.video.rtc.oner.handler.OnerEngineHandler

/**
 * The room's voice: joins the media room of the live room (channel = room id) as the signed-in
 * user, and passes who joins, leaves and mutes on to the seats. The engine's callbacks come on its
 * worker thread and are handed to the main thread.
 */
class MediaController(private val fragment: Fragment, private val activityId: Long,
                      private val manager: WeMeetRoomManager) : WeMeetRoomManager.RoomInfoListener {

    /** The media room's error code, 0 while none. */
    @JvmField
    val error = MutableLiveData<Int>()

    private var engine: OnerEngine? = null
    private var channel: String? = null
    private var muted = true

    private val handler = object : OnerEngineHandler() {
        override fun onJoinChannelSuccess(channel: String, uid: String, elapsed: Int) {
            MainHandler.getInstance().post { manager.statusHelper.setInRoom(uid, true) }
        }

        override fun onUserJoined(uid: String, elapsed: Int) {
            MainHandler.getInstance().post { manager.statusHelper.setInRoom(uid, true) }
        }

        override fun onUserOffline(uid: String, reason: Int) {
            MainHandler.getInstance().post { manager.statusHelper.setInRoom(uid, false) }
        }

        override fun onUserMuteAudio(uid: String, muted: Boolean) {
            MainHandler.getInstance().post { manager.statusHelper.setMic(uid, !muted) }
        }

        override fun onError(err: Int) {
            MainHandler.getInstance().post { error.value = err }
        }
    }

    init {
        manager.addListener(this)
    }

    override fun onPackUpdated(pack: WeMeetPack?, roomInfo: WeMeetRoomInfoResponse?) {
        val room = roomInfo ?: return
        val userId = ModuleManager.getAccountModule()?.getUserId() ?: return
        val roomChannel = room.roomId.toString()
        if (roomChannel == channel) return
        leave()
        val context = fragment.context?.applicationContext ?: return
        val info = room.info
        val rtc = OnerEngine.create(context, info?.rtcAppId ?: "", handler, RTC_SERVICE_HOSTS) ?: return
        engine = rtc
        channel = roomChannel
        rtc.configureEngine(info?.rtcToken ?: "", roomChannel, userId)
        rtc.muteLocalAudioStream(muted)
        rtc.joinChannel("")
    }

    /** Opens or closes the signed-in user's mic. */
    fun setMicOn(on: Boolean) {
        muted = !on
        engine?.muteLocalAudioStream(muted)
        manager.statusHelper.setMic(ModuleManager.getAccountModule()?.getUserId(), on)
    }

    fun isMicOn(): Boolean = !muted

    fun resume() {
        engine?.muteLocalAudioStream(muted)
    }

    fun pause() {
        engine?.muteLocalAudioStream(true)
    }

    private fun leave() {
        if (engine != null) {
            engine?.leaveChannel()
            OnerEngine.destroy()
            engine = null
            channel = null
        }
    }

    fun destroy() {
        manager.removeListener(this)
        leave()
    }

    companion object {
        /** The RTC service's hosts: the loopback (the service answers in process, see the README). */
        @JvmField
        val RTC_SERVICE_HOSTS = arrayOf("127.0.0.1")
    }
}
