/*
 * Receives pushed WebSocket messages of type 20, keeps the latest popup content for each display
 * site, and later shows it as a follow dialog on the top activity. onReceiveMsg parses the JSON
 * payload into a WechatPopupBean keyed by display_site, and showPendingPopup removes that entry
 * and shows it. showPopup builds the dialog on the UI thread, then reports the show to the server
 * and logs show events. The dialog's listeners log click and close events. getInstance casts
 * whatever WsChannelManager holds for type 20, so it only works once this class is registered
 * there.
 */
package com.renrazo.dravovik.home

import android.net.Uri
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.Analytics
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.frontier.IWsChannelMsgHandler
import com.renrazo.frontier.WsChannelManager
import com.renrazo.frontier.WsMessageEntity
import com.renrazo.dravovik.model.nano.ReqOfReportWSMessageShowed
import com.renrazo.dravovik.model.nano.RespOfReportWSMessageShowed
import com.renrazo.dravovik.widget.WechatFollowDialog
import com.renrazo.network.NetRequestProxy
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject
import java.util.HashMap

class WechatFollowPopupHandler: IWsChannelMsgHandler {

    /**
     * One entry per display site: a newer message for the same site replaces the older one, and an
     * entry is removed when it is shown.
     */
    val pendingMessages: MutableMap<Int, WechatPopupBean> = HashMap()

    override fun onLoginStatusChanged() {
    }

    override fun onReceiveMsg(msgEntity: WsMessageEntity) {
        // 服务端推送的消息
        if (msgEntity.type != 20) {
            return
        }
        // Fields are read in order, so a parse error keeps the defaults for every field not yet
        // read. If image_url is missing, an entry with empty strings is still stored under site 0.
        var imageUrl = ""
        var jumpSchema = ""
        var site = 0
        try {
            val json = JSONObject(msgEntity.msgContent)
            imageUrl = json.getString("image_url")
            jumpSchema = json.getString("jump_schema")
            site = json.getInt("display_site")
        } catch (e: Exception) {
            // json解析异常
        }
        pendingMessages[site] = WechatPopupBean(imageUrl, jumpSchema, site)
    }

    /**
     * Returns true whenever an entry for the site exists, because map values are non-null. The
     * entry is removed before showing, so each stored message is shown at most once this way.
     */
    fun showPendingPopup(site: Int): Boolean {
        if (!pendingMessages.containsKey(site)) {
            return false
        }
        val msg = pendingMessages[site]
        pendingMessages.remove(site)
        msg?.let {
            showPopup(msg.imageUrl, msg.jumpSchema, site) {}
            return true
        }
        return false
    }

    /**
     * block runs when the user taps either follow or close, before the schema is opened or the
     * close is logged.
     */
    fun showPopup(imgUrl: String, schema: String, site: Int, block: () -> Unit) {
        // The site picks the position name: 1 to 4 map to fixed names, and any other value maps to
        // unknown.
        val pageName = when (site) {
            1 -> "vedio_finish"
            2 -> "study"
            3 -> "map"
            4 -> "special_class"
            else -> "unknown"
        }
        if (schema.isNotEmpty() && schema.startsWith("ollocal://")) {
            // 返回值未使用，schema 保持不变
            schema.replace("ollocal", "http")
        }
        var enssentialPoint = "other"
        // The user type comes from the schema's gd_ext_json query parameter, for example
        // gd_ext_json={"user_vip_type":"2"} gives month_vip. With no parameter an empty object is
        // parsed and the type stays other. A value that is not valid JSON throws here, before the
        // dialog or any report.
        val gdExtJson = Uri.parse(schema).getQueryParameter("gd_ext_json") ?: "{}"
        val gdExtJsonObj = JSONObject(gdExtJson)
        val userVipType = gdExtJsonObj.optString("user_vip_type", "")
        when(userVipType){
            "1" -> enssentialPoint = "year_vip"
            "2" -> enssentialPoint = "month_vip"
            "3" -> enssentialPoint = "camp"

        }


        // Only the dialog is posted to the UI thread. The server report and show events below run
        // at once on the calling thread, so they are sent even when no activity can host the
        // dialog.
        BaseApplication.runOnUIThread {
            var topActivity = ActivityStack.getTopActivity()
            topActivity?.let {
                // A finishing activity can't host the dialog, so the previous one in the stack is
                // used instead; if that is null, nothing is shown.
                if (it.isFinishing) {
                    topActivity = ActivityStack.getPreviousActivity(it)
                }
                topActivity?.let { it->
                    val builder = WechatFollowDialog.Builder(it)
                    // click "关注微信"
                    builder.setOnFollowClickListener {
                        block()
                        SchemaHandler.openSchema(it, schema)
                        val followWechat = JSONObject()
                        followWechat.put("content", "go_follow")
                        AppLogNewUtils.onEventV3("click_button", followWechat)

                        val paramsClose: MutableMap<String, Any> = HashMap()
                        paramsClose["page_name"] = "study_tab"
                        paramsClose["content"] = "wechat_follow"
                        paramsClose["position"] = pageName
                        paramsClose["enssential_point"] = enssentialPoint
                        paramsClose["is_link"] = "1"
                        // 点击"关注微信"
                        Analytics.onPopupClick(paramsClose, "go_follow")

                    }
                    // click "×"
                    builder.setOnCloseClickListener {
                        block()
                        val paramsClose: MutableMap<String, Any> = HashMap()
                        paramsClose["page_name"] = "study_tab"
                        paramsClose["content"] = "wechat_follow"
                        paramsClose["position"] = pageName
                        paramsClose["enssential_point"] = enssentialPoint
                        paramsClose["is_link"] = "1"
                        Analytics.onPopupClose(paramsClose, "close")
                    }
                    builder.setImageUrl(imgUrl)
                    builder.build().show()
                }

            }
        }
        // report message show
        val req = ReqOfReportWSMessageShowed()
        // Reports that this message type was shown at this site. Both callbacks are empty, so
        // success and failure are treated the same.
        req.wsMessageType = 20
        req.messageDisplaySite = site
        val call = ApiFactory.getEzClientApi().reportWSMessageShowed(req)
        NetRequestProxy.enqueue(call, object : Callback<RespOfReportWSMessageShowed> {
            override fun onFailure(call: Call<RespOfReportWSMessageShowed>?, t: Throwable?) {
            }

            override fun onResponse(call: Call<RespOfReportWSMessageShowed>?, response: SsResponse<RespOfReportWSMessageShowed>?) {
            }
        })

        // The same position and user type are logged to AppLog here under user_status, and to
        // Analytics below under enssential_point.
        val conversationJson = JSONObject()
        conversationJson.put("content", "wechat_follow")
        conversationJson.put("user_status", enssentialPoint)
        conversationJson.put("position", pageName)
        AppLogNewUtils.onEventV3("popup_show", conversationJson)


        val paramsShow: MutableMap<String, Any> = HashMap()
        paramsShow["page_name"] = "study_tab"
        paramsShow["content"] = "wechat_follow"
        paramsShow["position"] = pageName
        paramsShow["enssential_point"] = enssentialPoint
        paramsShow["is_link"] = "1"
        Analytics.onPopupShow(paramsShow)
    }


    companion object {
        fun getInstance(): WechatFollowPopupHandler {
            return WsChannelManager.getMsgHandler(20) as WechatFollowPopupHandler
        }
    }
}
