/*
 * Holds one chat-room message, either text or an image, and sends it through a MessageSender.
 * parse builds an instance from JSON, or returns null, after checking the fields the chosen type
 * needs. send checks those fields again before calling the sender, so an instance built directly
 * with bad values is dropped without an error. Each method first offers the call to the redirect
 * in changeQuickRedirect and skips its own body when that redirect handles it.
 */
package com.renrazo.dravovik.im.chat.chatroom

import com.bytedance.im.core.model.Conversation
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.im.chat.bean.MentionInfo
import com.renrazo.dravovik.im.chat.util.MessageSender
import org.json.JSONObject

/**
 * 房间消息对象
 */
class RoomMessage(private val messageType: Int,
                  private val textValue: String? = null,
                  private val imageUrl: String? = null,
                  private val imageHeight: Int = 0,
                  private val imageWidth: Int = 0) {

    fun send(messageSender: MessageSender?, conversation: Conversation?) {
        if (PatchProxy.proxy(arrayOf(messageSender, conversation), this, changeQuickRedirect, false, 42479).isSupported) {
            return
        }
        // A missing sender means nothing is sent, while a null conversation is passed on to the
        // sender as is.
        if (messageSender == null) {
            return
        }
        when(messageType) {
            MESSAGE_TYPE_TEXT -> {
                if (textValue.isNullOrEmpty()) {
                    return
                }
                // Text always goes out with an empty mention list.
                messageSender.sendTextWithMentions(conversation, textValue, ArrayList<MentionInfo>())
            }
            MESSAGE_TYPE_IMAGE -> {
                if (imageUrl.isNullOrEmpty() || imageHeight <= 0 || imageWidth <= 0) {
                    return
                }
                // The URL gets the fixed suffix and both sides are tripled, so a 100 by 50 image
                // is sent as 300 by 150.
                messageSender.sendUrlImage(conversation, imageUrl + "~0x0.png", imageWidth * 3, imageHeight * 3)
            }
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val MESSAGE_TYPE_TEXT = 0
        private const val MESSAGE_TYPE_IMAGE = 1

        fun parse(jsonObject: JSONObject): RoomMessage? {
            val result = PatchProxy.proxy(arrayOf(jsonObject), this, changeQuickRedirect, false, 42478)
            if (result.isSupported) {
                return result.result as RoomMessage?
            }
            // optString yields an empty string for a missing key. A JSON object with no
            // messageType, or with a type other than text or image, therefore gives null.
            return when(jsonObject.optString("messageType")) {
                "text" -> {
                    val textValue = jsonObject.optString("textValue")
                    if (textValue.isNotEmpty()) {
                        RoomMessage(messageType = MESSAGE_TYPE_TEXT,
                                textValue = textValue)
                    } else {
                        null
                    }
                }
                "image" -> {
                    val imageUrl = jsonObject.optString("imageUrl")
                    if (imageUrl.isNotEmpty()) {
                        // optInt gives 0 when the key is missing or not a number, and the
                        // positive-size check below then rejects it.
                        val width = jsonObject.optInt("imageWidth")
                        val height = jsonObject.optInt("imageHeight")
                        if (width > 0 && height > 0) {
                            RoomMessage(messageType = MESSAGE_TYPE_IMAGE,
                                    imageUrl = imageUrl,
                                    imageWidth = width,
                                    imageHeight = height)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
                else -> null
            }
        }
    }
}
