/*
 * Keeps a per-user flag saying that an app-rating popup is due, and shows that popup when the
 * server returns one. Any channel message routed here sets the flag. shouldShowEvaluateDialog
 * reads the flag together with DravovikDialogHelper.canShowDialog, and requestEvaluatePopup keeps
 * a weak reference to the activity and enqueues a popup-info request. EvaluatePopupCallback then
 * clears the flag and hands the returned popup to showPopup. The stored activity reference links
 * the request to its asynchronous response.
 */
package com.renrazo.dravovik.wschannelhandler

import android.app.Activity
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.SharedPrefsStore
import com.renrazo.frontier.IWsChannelMsgHandler
import com.renrazo.frontier.WsChannelManager
import com.renrazo.frontier.WsMessageEntity
import com.renrazo.dravovik.dialog.DravovikDialogHelper
import com.renrazo.dravovik.model.nano.AppStoreGradePopup
import com.renrazo.dravovik.model.nano.RespOfPopupInfo
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.NetRequestProxy
import java.lang.ref.WeakReference

class EvaluatePopupHandler : IWsChannelMsgHandler {
    private val popupCallback: Callback<RespOfPopupInfo> = EvaluatePopupCallback(this)

    private var activityRef: WeakReference<Activity>? = null

    override fun onLoginStatusChanged() {
    }

    override fun onReceiveMsg(msgEntity: WsMessageEntity) {
        if (PatchProxy.proxy(arrayOf<Any>(msgEntity), this, quickRedirect, false, 63931).isSupported) return
        // No message type is checked, so every message delivered to this handler sets the flag.
        val loginUserId = ModuleManager.getAccountModule()?.loginUserId ?: ""
        SharedPrefsStore.putBoolean(
                loginUserId,
                "need_show_evaluate_dlg", true
        )
    }

    /**
     * Does not consult the stored flag itself; that check is made only in
     * shouldShowEvaluateDialog.
     */
    fun requestEvaluatePopup(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, quickRedirect, false, 63929).isSupported) {
            return
        }
        // Each call overwrites this, so the response is shown in the most recent activity; the
        // weak reference lets that activity be collected while the request is pending.
        activityRef = WeakReference(activity)
        val call = ApiFactory.getEzClientApi().popupInfo(1)
        NetRequestProxy.enqueue(call, popupCallback)
    }

    private class EvaluatePopupCallback internal constructor(private val handler: EvaluatePopupHandler) : Callback<RespOfPopupInfo> {
        override fun onResponse(call: Call<RespOfPopupInfo>, response: SsResponse<RespOfPopupInfo>?) {
            if (PatchProxy.proxy(arrayOf<Any?>(call, response), this, quickRedirect, false, 63926).isSupported) {
                return
            }
            val activity = handler.getActivity() ?: return
            // The flag is cleared whenever the activity is still alive, even when the response is
            // null, unsuccessful or carries no rating popup.
            if (!activity.isFinishing) {
                handler.clearShowFlag()
                val appStoreGradePopup = response?.body()?.data?.appEvaluatePopup
                if (appStoreGradePopup != null) {
                    handler.showPopup(appStoreGradePopup)
                }
            }
        }

        /**
         * A failure leaves the flag set for a later attempt.
         */
        override fun onFailure(call: Call<RespOfPopupInfo>, t: Throwable) { /* do nothing */
        }

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }
    }

    fun showPopup(appStoreGradePopup: AppStoreGradePopup) {
        if (PatchProxy.proxy(arrayOf<Any?>(appStoreGradePopup), this, quickRedirect, false, 63927).isSupported) return
        val activity = getActivity()
        // The activity is read again here, so a direct call made when no live activity is stored
        // shows nothing.
        if (activity === null || activity.isFinishing) return
        // The popup info is handed to DravovikDialogHelper before showDialog is called with the
        // activity.
        DravovikDialogHelper.setPopupInfo(appStoreGradePopup)
        DravovikDialogHelper.showDialog(activity)
    }

    /**
     * Returns null before any request has been made, or once the stored activity has been
     * collected.
     */
    fun getActivity(): Activity? {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 63928)
        if (result.isSupported) {
            return result.result as Activity?
        }
        return activityRef?.get()
    }

    /**
     * Called from the callback once a live activity receives the response, whatever that response
     * contains.
     */
    fun clearShowFlag() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 63930).isSupported) return
        val loginUserId = ModuleManager.getAccountModule()?.loginUserId ?: ""
        SharedPrefsStore.putBoolean(
                loginUserId,
                "need_show_evaluate_dlg", false
        )
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        fun shouldShowEvaluateDialog(): Boolean {
            val result = PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 63924)
            if (result.isSupported) {
                return result.result as Boolean
            }
            val loginUserId = ModuleManager.getAccountModule()?.loginUserId ?: ""
            // The dialog is shown only if both the stored flag and
            // DravovikDialogHelper.canShowDialog allow it.
            return SharedPrefsStore.getBoolean2(loginUserId, "need_show_evaluate_dlg") && DravovikDialogHelper.canShowDialog(BaseApplication.getApp())
        }

        fun getInstance(): EvaluatePopupHandler? {
            val result = PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 63925)
            if (result.isSupported) {
                return result.result as EvaluatePopupHandler?
            }
            // Looks up the handler registered under channel type 3; the result is null when
            // getHandler returns null.
            return WsChannelManager.getHandler(3) as EvaluatePopupHandler?
        }
    }
}
