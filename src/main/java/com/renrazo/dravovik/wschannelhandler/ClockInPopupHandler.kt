/*
 * Keeps a per-user flag saying that a clock-in popup is due, and shows that popup once the server
 * supplies it. A type 7 channel message sets the flag in SharedPrefsStore. requestClockInPopup
 * checks the flag, keeps a weak reference to the activity and enqueues a popup-info request.
 * ClockInPopupCallback then clears the flag and passes the returned clock-in popup to
 * ClockInPopupDispatcher. The activity reference is the state that links the request to its
 * asynchronous response.
 */
package com.renrazo.dravovik.wschannelhandler

import android.app.Activity
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.DialogHelper
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.SharedPrefsStore
import com.renrazo.frontier.IWsChannelMsgHandler
import com.renrazo.frontier.WsChannelManager
import com.renrazo.frontier.WsMessageEntity
import com.renrazo.dravovik.model.nano.RespOfPopupInfo
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.NetRequestProxy
import java.lang.ref.WeakReference

class ClockInPopupHandler : IWsChannelMsgHandler {
    override fun onLoginStatusChanged() {
    }

    override fun onReceiveMsg(msgEntity: WsMessageEntity) {
        if (PatchProxy.proxy(arrayOf<Any>(msgEntity), this, quickRedirect, false, 63943).isSupported) return
        // Only type 7 is handled; other message types are ignored.
        when (msgEntity.type) {
            7 -> {
                // The flag is stored under the logged-in user's id, so each account keeps its own
                // pending state.
                val loginUserId = ModuleManager.getAccountModule()?.loginUserId ?: ""
                SharedPrefsStore.putBoolean(
                    loginUserId,
                    "key_need_show_clock_in_dialog", true
                )
            }
        }
    }


    fun shouldShowClockInDialog(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 63942)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val loginUserId = ModuleManager.getAccountModule()?.loginUserId ?: ""
        return SharedPrefsStore.getBoolean2(loginUserId, "key_need_show_clock_in_dialog")
    }

    fun requestClockInPopup(activity : Activity?){
        if (PatchProxy.proxy(arrayOf(activity), this, quickRedirect, false, 63941).isSupported) {
            return
        }
        // Nothing is requested when the flag is unset or the activity is null or finishing.
        if (shouldShowClockInDialog() && activity != null && !activity.isFinishing){
            // A later request overwrites this, so a pending response uses the most recently passed
            // activity; the weak reference keeps the request from holding that activity in memory.
            activityRef = WeakReference(activity)
            val call = ApiFactory.getEzClientApi().popupInfo(4)
            NetRequestProxy. enqueue(call,popupCallback)
        }

    }

    private class ClockInPopupCallback internal constructor(
            private val handler: ClockInPopupHandler
    ) : Callback<RespOfPopupInfo> {
        override fun onResponse(call: Call<RespOfPopupInfo>, response: SsResponse<RespOfPopupInfo>?) {
            if (PatchProxy.proxy(arrayOf<Any?>(call, response), this, quickRedirect, false, 63940).isSupported) {
                return
            }
            // Returns without clearing the flag when the activity has been collected in the
            // meantime.
            val activity = handler.activityRef?.get() ?: return
            if (!activity.isFinishing && response != null && response.isSuccessful) {
                // When dialogs are blocked the flag stays set, so a later request can try again.
                if (!DialogHelper.canShowDialog(7)) return
                val loginUserId = ModuleManager.getAccountModule()?.loginUserId ?: ""
                // Cleared before the body is inspected, so a successful response that carries no
                // clock-in popup still ends the pending state.
                SharedPrefsStore.putBoolean(
                        loginUserId,
                        "key_need_show_clock_in_dialog", false
                )
                val clockInPopup = response.body()?.data?.clockInPopup
                if (clockInPopup != null) {
                    ClockInPopupDispatcher.showClockInPopup(activity, clockInPopup)
                }

            }
        }

        /**
         * A failed request leaves the flag set.
         */
        override fun onFailure(call: Call<RespOfPopupInfo>, throwable: Throwable) { /* do nothing */
        }

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

    }
    var activityRef: WeakReference<Activity>? = null


    /**
     * One callback instance serves every request made by this handler.
     */
    private val popupCallback: Callback<RespOfPopupInfo> = ClockInPopupCallback(this)

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null


        fun getInstance(): ClockInPopupHandler? {
            val result = PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 63939)
            if (result.isSupported) {
                return result.result as ClockInPopupHandler?
            }
            // Looks up the handler registered under channel type 7; the result is null when
            // getHandler returns null.
            return WsChannelManager.getHandler(7) as ClockInPopupHandler?
        }
    }
}
