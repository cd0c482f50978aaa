/*
 * Loads a room in two chained requests: refresh fetches the activity's programme, and only its
 * response starts loadRoom for the room info. A successful pair clears error and hands both to the
 * manager; any failure posts an ApiError to error instead. pack is kept between the two calls so
 * loadRoom can pass it on.
 */
package com.renrazo.wemeet.mainprocess.viewmodels

import androidx.lifecycle.MutableLiveData
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiError
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.RespOfWeMeetPack
import com.renrazo.dravovik.model.nano.RespOfWeMeetRoomInfo
import com.renrazo.dravovik.model.nano.WeMeetPack
import com.renrazo.network.NetworkExecutor
import com.renrazo.wemeet.mainprocess.managers.WeMeetRoomManager

/**
 * Loads the room: the activity's programme, then the room info (room, members, start time, what
 * it is doing), and hands both to the room manager. A failed load is posted to [error].
 */
class RoomViewModel(private val activityId: Long, private val manager: WeMeetRoomManager) {
    /** The failed load's code and message. */
    @JvmField
    val error = MutableLiveData<ApiError?>()

    private var pack: WeMeetPack? = null

    fun refresh() {
        NetworkExecutor.enqueue(ApiFactory.getEzClientApi().getWeMeetPack(activityId), object : Callback<RespOfWeMeetPack> {
            override fun onResponse(call: Call<RespOfWeMeetPack>?, response: SsResponse<RespOfWeMeetPack>?) {
                // A missing body or data becomes an empty WeMeetPack, so an empty programme
                // response still goes on to load the room info.
                pack = response?.body()?.data ?: WeMeetPack()
                loadRoom()
            }

            override fun onFailure(call: Call<RespOfWeMeetPack>?, t: Throwable?) {
                fail(t)
            }
        })
    }

    private fun loadRoom() {
        NetworkExecutor.enqueue(ApiFactory.getEzClientApi().getWeMeetRoomInfo(activityId, 0L), object : Callback<RespOfWeMeetRoomInfo> {
            override fun onResponse(call: Call<RespOfWeMeetRoomInfo>?, response: SsResponse<RespOfWeMeetRoomInfo>?) {
                val room = response?.body()?.data
                // The room info is required: with no data, the load fails with code -1 and an
                // empty message.
                if (room == null) {
                    fail(null)
                    return
                }
                // postValue works from any thread; posting null tells observers that an earlier
                // error is over.
                error.postValue(null)
                manager.onPackAndRoomInfoChanged(pack ?: WeMeetPack(), room)
            }

            override fun onFailure(call: Call<RespOfWeMeetRoomInfo>?, t: Throwable?) {
                fail(t)
            }
        })
    }

    private fun fail(t: Throwable?) {
        // An ApiError is kept as thrown. Any other throwable, or null, is wrapped with code -1 and
        // the throwable's message, or an empty message.
        error.postValue(t as? ApiError ?: ApiError(-1, t?.message ?: ""))
    }
}
