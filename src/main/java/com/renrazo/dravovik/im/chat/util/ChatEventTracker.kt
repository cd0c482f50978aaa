/*
 * Builds analytics events for the chat screens and sends each one as a JSONObject through
 * AppLogNewUtils.onEventV3. Every method works alone: it picks a page name from the conversation
 * type, adds fixed and caller-supplied fields, and sends the event. The methods share no state, so
 * they can be called in any order. Exceptions raised while building or sending an event are caught
 * and printed, so they never reach the caller.
 */
package com.renrazo.dravovik.im.chat.util

import com.bytedance.im.core.client.IMEnum
import com.bytedance.im.core.model.Message
import com.renrazo.dravovik.im.chat.bean.MessageItem
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * 埋点统一封装 Utility
 */
class ChatEventTracker {

    companion object {

        /**
         * 页面进入埋点
         * @param pageName 页面名称
         * @param params 额外参数 JSON字符串
         */
        fun trackPageEnter(pageName: String, params: String?) {
            try {
                // A null params becomes an empty object. A string that is not valid JSON makes
                // JSONObject throw; the catch below handles it, and no event is sent.
                val json = params ?: "{}"
                val jsonObject = JSONObject(json)
                // This put overwrites any page_name already in params. For example, params
                // {"page_name":"x","a":1} with pageName "chat" sends {"page_name":"chat","a":1}.
                jsonObject.put("page_name", pageName)
                AppLogNewUtils.onEventV3("enter_page", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 消息展示埋点
         * @param messageItem 消息项
         * @param content 内容类型
         */
        fun trackCellShow(messageItem: MessageItem?, content: String?) {
            try {
                val jsonObject = JSONObject()
                // If messageItem or its message is null, the comparison is false, so the event is
                // labelled group_chat_page.
                val pageName = if (messageItem?.message?.conversationType == IMEnum.a_2.a) {
                    "private_chat_page"
                } else {
                    "group_chat_page"
                }
                jsonObject.put("page_name", pageName)
                // enter_from always repeats page_name. Neither field records the screen the user
                // actually came from.
                jsonObject.put("enter_from", pageName)
                // With Android's JSONObject, putting a null value removes the key, so a null
                // content leaves the field out of the event.
                jsonObject.put("content", content)
                AppLogNewUtils.onEventV3("cell_show", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 按钮点击埋点
         * @param messageItem 消息项
         * @param buttonType 按钮类型
         */
        fun trackButtonClick(messageItem: MessageItem?, buttonType: String?) {
            try {
                val jsonObject = JSONObject()
                // This is the same page choice as trackCellShow. Only the event name and the
                // button_type field differ.
                val pageName = if (messageItem?.message?.conversationType == IMEnum.a_2.a) {
                    "private_chat_page"
                } else {
                    "group_chat_page"
                }
                jsonObject.put("page_name", pageName)
                jsonObject.put("enter_from", pageName)
                jsonObject.put("button_type", buttonType)
                AppLogNewUtils.onEventV3("click_button", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 长按消息埋点
         * @param message 消息对象
         */
        fun trackLongClickMessage(message: Message?) {
            try {
                val jsonObject = JSONObject()
                // This method takes a Message directly. Unlike the MessageItem-based methods, it
                // sends no enter_from field.
                val pageName = if (message?.conversationType == IMEnum.a_2.a) {
                    "private_chat_page"
                } else {
                    "group_chat_page"
                }
                jsonObject.put("page_name", pageName)
                // This shares the click_button event name with trackButtonClick. The fixed
                // button_type is what tells the two apart.
                jsonObject.put("button_type", "long_click_message")
                AppLogNewUtils.onEventV3("click_button", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 弹窗展示埋点
         * @param message 消息对象
         */
        fun trackNoticePopupShow(message: Message?) {
            try {
                val jsonObject = JSONObject()
                val pageName = if (message?.conversationType == IMEnum.a_2.a) {
                    "private_chat_page"
                } else {
                    "group_chat_page"
                }
                jsonObject.put("page_name", pageName)
                jsonObject.put("content", "message_function")
                AppLogNewUtils.onEventV3("notice_popup_show", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 弹窗确认埋点
         * @param message 消息对象
         * @param confirmContent 确认内容
         */
        fun trackNoticePopupConfirm(message: Message?, confirmContent: String?) {
            try {
                val jsonObject = JSONObject()
                val pageName = if (message?.conversationType == IMEnum.a_2.a) {
                    "private_chat_page"
                } else {
                    "group_chat_page"
                }
                jsonObject.put("page_name", pageName)
                jsonObject.put("button_type", "choose_popups_func")
                // popup_name matches the content value sent by trackNoticePopupShow, which lets
                // the show and confirm events for one popup be paired. A null confirmContent
                // leaves content out.
                jsonObject.put("popup_name", "message_function")
                jsonObject.put("content", confirmContent)
                AppLogNewUtils.onEventV3("notice_popup_confirm", jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
