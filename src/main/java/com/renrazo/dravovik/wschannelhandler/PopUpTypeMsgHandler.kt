/*
 * Keeps a pending global H5 popup type in step with the server over the channel and fetches that
 * popup when told to. The type lives in popUpType and is mirrored into per-user preferences by
 * setPopUpType, so it persists across restarts. A type 4 downlink either announces a new type or
 * acknowledges one. A new type is stored and, unless it is 2, fetched at once. An acknowledgement
 * clears the stored type if it matches. sendPopUpType sends the acknowledging shape upstream, and
 * fetchPopupInfo requests the popup and resets the type to 0.
 */
package com.renrazo.dravovik.wschannelhandler

import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.google.gson.annotations.SerializedName
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.LoginDialogHelper
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.SharedPrefsStore
import com.renrazo.doraemon.utility.GsonFactory
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.frontier.IWsChannelMsgHandler
import com.renrazo.frontier.MessageStatusBody
import com.renrazo.frontier.WsChannelManager
import com.renrazo.frontier.WsMessageEntity
import com.renrazo.dravovik.model.nano.RespOfPopupInfo
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IAccountModule
import com.ss.android.agilelogger.ALog
import org.json.JSONObject

class PopUpTypeMsgHandler : IWsChannelMsgHandler {

    companion object {
        fun getInstance(): PopUpTypeMsgHandler {
            return WsChannelManager.getMsgHandler(4) as PopUpTypeMsgHandler
        }
    }

    private var accountModule: IAccountModule? = ModuleManager.getAccountModule()
    /**
     * Starts from the value stored for the user logged in when the handler is built;
     * fetchPopupInfo treats 0 as nothing to fetch.
     */
    @JvmField
    var popUpType = SharedPrefsStore.getInt2(accountModule?.getLoginUserId()
            ?: "", "key_global_h5_pw_type")




    class PopUpTypeBody {
        @SerializedName("pop_up_type")
        var popUpType: Int = -1
    }


    override fun onLoginStatusChanged() {

    }

    override fun onReceiveMsg(msgEntity: WsMessageEntity) {
        when (msgEntity.type) {
            4 -> {

                // A msgContent without pop_up_type leaves the field at its default of -1.
                var payloadContent: PopUpTypeBody = GsonFactory.getGson().fromJson(msgEntity.msgContent, PopUpTypeBody::class.java)
                if (msgEntity.extra?.msgStatus == 1) {
                    //客户端应答
                    if (popUpType == payloadContent.popUpType) {
                        setPopUpType(0)
                    }
                } else {
                    setPopUpType(payloadContent.popUpType)
                    // Type 2 stays stored without a fetch; any other type, such as 3, is fetched
                    // at once and then reset to 0 by fetchPopupInfo.
                    when (payloadContent.popUpType) {
                        2 -> {
                        }
                        else -> {
                            fetchPopupInfo()
                        }
                    }

                }
            }
            else -> {
                com.bytedance.apm.g.e.e("not support type")
            }
        }
    }

    /**
     * Builds the uplink JSON with type 4, the body as a JSON string in content and msgStatus 1 in
     * extra, then sends it over the channel as UTF-8 encoded json.
     */
    fun sendPopUpType(popUpType: Int) {
        val payloadContent = JSONObject()
        payloadContent.put("uplink_msg_type", 0)
        payloadContent.put("type", 4)
        val body = PopUpTypeBody()
        body.popUpType = popUpType
        payloadContent.put("content", GsonFactory.getGson().toJson(body))
        val msgStatus = MessageStatusBody()
        msgStatus.msgStatus = 1
        payloadContent.put("extra", createJsonObject(GsonFactory.getGson().toJson(msgStatus)))
        ALog.d("WsChannelManager", "send payloadContent = $payloadContent")
        val msgBuilder = WsChannelMsg.a_2.a(1).b(1).c(1)
        com.bytedance.common.wschannel.g.a(msgBuilder
                .a(payloadContent.toString().toByteArray(charset = Charsets.UTF_8)).a("json").b(Charsets.UTF_8.toString()).a())

    }

    private class PopupInfoCallback : Callback<RespOfPopupInfo> {
        override fun onResponse(call: Call<RespOfPopupInfo>?, response: SsResponse<RespOfPopupInfo>?) {
            // Opens the dialog only when the response has H5 content and hasLoginDialogPerformed
            // returns true; failures are ignored.
            response?.body()?.data?.h5Popup?.content?.let {
                if (LoginDialogHelper.hasLoginDialogPerformed())
                    SchemaHandler.openGlobalH5Dialog(it)
            }
        }

        override fun onFailure(call: Call<RespOfPopupInfo>?, t: Throwable?) {

        }

    }

    fun fetchPopupInfo() {
        if (popUpType != 0) {
            ApiFactory.getEzClientApi().popupInfo(popUpType).enqueue(PopupInfoCallback())
        }
        // The reset runs right after enqueueing, without waiting for the response, so a failed
        // request is not retried from the stored type.
        setPopUpType(0)
    }

    fun setPopUpType(type: Int) {
        popUpType = type
        SharedPrefsStore.putInt(accountModule?.getLoginUserId()
                ?: "", "key_global_h5_pw_type", type)
    }


}
