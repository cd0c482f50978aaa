/*
 * Shows a low price coupon popup after the server signals one over the channel. A type 11 message
 * sets a per-user preference flag. On each call, showLowPricePopup checks that flag, keeps the
 * activity weakly and requests popup info. BannerPopupCallback then reads the response, clears the
 * flag and shows the popup. The flag therefore carries the signal across sessions until a response
 * arrives while hasLoginDialogPerformed(6) is true.
 */
package com.renrazo.dravovik.wschannelhandler

import android.app.Activity
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.arch.LoginDialogHelper
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.widget.NoticePopup
import com.renrazo.doraemon.SharedPrefsStore
import com.renrazo.frontier.IWsChannelMsgHandler
import com.renrazo.frontier.WsChannelManager
import com.renrazo.frontier.WsMessageEntity
import com.renrazo.dravovik.entities.ActivityPopupInfo
import com.renrazo.dravovik.model.nano.PopupType
import com.renrazo.dravovik.model.nano.RespOfPopupInfo
import com.renrazo.modulemanager.ModuleManager
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject
import java.lang.ref.WeakReference

class LowPriceCouponMsgHandler : IWsChannelMsgHandler {

    companion object {
        /**
         * Looks up the handler registered for id 11 and casts it, so access throws if a handler of
         * another type is registered there.
         */
        val instance: LowPriceCouponMsgHandler
            get() = WsChannelManager.getHandler(11) as LowPriceCouponMsgHandler
    }

    /**
     * Held weakly so a pending request does not keep a finished activity alive; the callback reads
     * it when the response arrives.
     */
    @JvmField
    var activityRef: WeakReference<Activity>? = null

    override fun onLoginStatusChanged() {

    }

    override fun onReceiveMsg(msgEntity: WsMessageEntity) {
        when (msgEntity.type) {
            // Only records that a popup is due; nothing is fetched until showLowPricePopup runs.
            11 -> {
                val accountModule = ModuleManager.getAccountModule()
                SharedPrefsStore.putBoolean(accountModule?.loginUserId
                        ?: "", "key_need_show_low_price_dialog", true)
            }

        }
    }

    /**
     * Called on each resume of the main screen: while the flag is set, keeps the activity and asks
     * for the low price popup, which popupCallback shows.
     */
    fun showLowPricePopup(activity: Activity) {
        if (!SharedPrefsStore.getBoolean2(ModuleManager.getAccountModule()?.loginUserId
                        ?: "", "key_need_show_low_price_dialog")) return
        activityRef = WeakReference(activity)
        ApiFactory.getEzClientApi().popupInfo(PopupType.PopupTypeLowPrice).enqueue(popupCallback)
    }

    /**
     * One callback object is reused for every request and reaches the handler's fields through
     * outer.
     */
    private val popupCallback = BannerPopupCallback(this)

    private class BannerPopupCallback constructor(private var outer: LowPriceCouponMsgHandler) : Callback<RespOfPopupInfo> {
        override fun onFailure(call: Call<RespOfPopupInfo>?, t: Throwable?) {
            System.out.print(t?.message)
        }

        override fun onResponse(call: Call<RespOfPopupInfo>?, response: SsResponse<RespOfPopupInfo>?) {
            // Drops the response when the activity was collected, is finishing, or the call
            // failed; the flag stays set, so the next call to showLowPricePopup requests again.
            val activity = outer.activityRef?.get() ?: return
            if (activity.isFinishing || response == null || !response.isSuccessful) return
            // popup type 6 is the low price coupon popup
            if (LoginDialogHelper.hasLoginDialogPerformed(6)) {
                val accountModule = ModuleManager.getAccountModule()
                // The flag is cleared before the body is checked, so a response without a popup
                // also stops further requests.
                SharedPrefsStore.putBoolean(accountModule?.loginUserId
                        ?: "", "key_need_show_low_price_dialog", false)
                response.body()?.data?.popup?.let {
                    val noticePopupInfo = ActivityPopupInfo().apply {
                        type = it.type
                        imgUrl = it.imageUrl
                        url = it.schema
                        actionType = it.actionType
                        callType = it.callType
                        appendContent(it.content)
                    }
                    // Confirming the popup logs its content as the button type.
                    NoticePopup.show(activity, noticePopupInfo, 6) {
                        outer.logPopupConfirm(it.content)
                    }
                }
            }

        }
    }

    private fun logPopupConfirm(buttonType: String) {
        val jsonObject = JSONObject()
        jsonObject.put("button_type", "low_price_coupon_received")
        jsonObject.put("content", buttonType)
        AppLogNewUtils.onEventV3("notice_popup_confirm", jsonObject)
    }

}
