/*
 * Interprets chat messages from the im core library. getMessageViewType turns a Message into a
 * numeric list view type, which depends on recall state, msgType and whether the sender is the
 * user. parseMessageContent uses that view type to choose the BaseContent subclass its JSON
 * content is parsed into, while parseContent chooses the class directly from a raw msgType.
 * getPreviewText builds short preview text, parsing through parseContent only for text and the
 * 30001 and 30002 types. All JSON decoding goes through parseContentAs, which turns any failure
 * into null. Every method first returns PatchProxy.proxy's result when it reports isSupported.
 */
package com.renrazo.dravovik.im.chat.util

import android.text.TextUtils
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.proto.MessageType
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.base.util.ArrayUtils
import com.renrazo.dravovik.im.chat.chatroom.msg.content.BaseContent
import com.renrazo.dravovik.im.chat.chatroom.msg.content.FileContent
import com.renrazo.dravovik.im.chat.chatroom.msg.content.GuideContent
import com.renrazo.dravovik.im.chat.chatroom.msg.content.ImageContent
import com.renrazo.dravovik.im.chat.chatroom.msg.content.NewSystemContent
import com.renrazo.dravovik.im.chat.chatroom.msg.content.SellContent
import com.renrazo.dravovik.im.chat.chatroom.msg.content.TextContent
import com.renrazo.dravovik.im.chat.chatroom.msg.content.UrlImageContent
import com.renrazo.dravovik.im.chat.chatroom.msg.content.VideoContent

object MessageContentUtils {


    /**
     * Passed to every PatchProxy.proxy call in this object, together with a per-method number.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null


    // Maps a message to its chat list view type, split by sender where it matters; -1 without a message.
    fun getMessageViewType(message: Message?): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(message), this, changeQuickRedirect, false, 42612)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        if (message == null) {
            return -1
        }
        // Recall is checked before type, so a recalled image sent by the user returns 102, not 4.
        if (message.isRecalled) {
            return if (message.isSelf) {
                102
            } else {
                101
            }
        }
        // The self and other pairs do not share one pattern: text gives the user 2 but video gives
        // the user 5, so read each branch rather than assuming odd or even values.
        val viewType = if (message.msgType == MessageType.MESSAGE_TYPE_TEXT.value) {
            if (message.isSelf) {
                2
            } else {
                1
            }
        } else if (message.msgType == MessageType.MESSAGE_TYPE_IMAGE.value) {
            if (message.isSelf) {
                4
            } else {
                3
            }
        } else if (message.msgType == MessageType.MESSAGE_TYPE_SYSTEM.value) {
            // System messages, 30003 and 30004 get one view type regardless of sender.
            0
        } else if (message.msgType == MessageType.MESSAGE_TYPE_VIDEO.value) {
            if (message.isSelf) {
                5
            } else {
                6
            }
        } else if (message.msgType == MessageType.MESSAGE_TYPE_AUDIO.value) {
            if (message.isSelf) {
                7
            } else {
                8
            }
        } else if (message.msgType == MessageType.MESSAGE_TYPE_FILE.value) {
            if (message.isSelf) {
                17
            } else {
                18
            }
        } else if (message.msgType == 30001) {
            if (message.isSelf) {
                11
            } else {
                12
            }
        } else if (message.msgType == 30002) {
            if (message.isSelf) {
                13
            } else {
                14
            }
        } else if (message.msgType == 30003) {
            15
        } else if (message.msgType == 30004) {
            16
        } else if (message.msgType == 30005) {
            if (message.isSelf) {
                19
            } else {
                20
            }
        } else if (message.msgType == 30006) {
            if (message.isSelf) {
                21
            } else {
                22
            }
        } else if (message.isSelf) {
            502
        } else {
            501
        }
        return viewType
    }


    fun parseMessageContent(message: Message?): BaseContent? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(message), this, changeQuickRedirect, false, 42610)
        if (proxy.isSupported) {
            return proxy.result as BaseContent?
        }
        // Null or empty content returns null before any type lookup.
        if (message == null || TextUtils.isEmpty(message.content)) {
            return null
        }
        // Routing goes through the view type, not the raw msgType, so recall state matters. A
        // recalled message from the user (102) is parsed as TextContent, while a recalled message
        // from others (101) gets null.
        val messageViewType = getMessageViewType(message)
        if (messageViewType == 2 || messageViewType == 1) {
            return parseContentAs(message.content, (TextContent::class.java as Class<*>))
        }
        if (messageViewType == 3 || messageViewType == 4) {
            return parseContentAs(message.content, (ImageContent::class.java as Class<*>))
        }
        // Audio view types 7 and 8 are parsed as FileContent.
        if (messageViewType == 8 || messageViewType == 7) {
            return parseContentAs(message.content, (FileContent::class.java as Class<*>))
        }
        if (messageViewType == 6 || messageViewType == 5) {
            return parseContentAs(message.content, (VideoContent::class.java as Class<*>))
        }
        if (messageViewType == 12 || messageViewType == 11) {
            return parseContentAs(message.content, (SellContent::class.java as Class<*>))
        }
        if (messageViewType == 14 || messageViewType == 13) {
            return parseContentAs(message.content, (GuideContent::class.java as Class<*>))
        }
        if (messageViewType == 15) {
            return parseContentAs(message.content, (NewSystemContent::class.java as Class<*>))
        }
        if (messageViewType == 102) {
            return parseContentAs(message.content, (TextContent::class.java as Class<*>))
        }
        // View types with no branch here (0, 16, 17, 18, 19, 20, 101, 501 and 502) return null
        // without parsing.
        return if (messageViewType == 21 || messageViewType == 22) {
            parseContentAs(message.content, (UrlImageContent::class.java as Class<*>))
        } else null
    }

    fun parseContent(content: String?, msgType: Int): BaseContent? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(content, Integer.valueOf(msgType)),
            this,
            changeQuickRedirect,
            false,
            42613
        )
        if (proxy.isSupported) {
            return proxy.result as BaseContent?
        }
        // Matching is on the raw msgType, with no sender or recall check. The file type, 30004,
        // 30005 and 30006 fall through to null here.
        if (TextUtils.isEmpty(content)) {
            return null
        }
        if (msgType == MessageType.MESSAGE_TYPE_TEXT.value) {
            return parseContentAs(content, (TextContent::class.java as Class<*>))
        }
        if (msgType == MessageType.MESSAGE_TYPE_IMAGE.value) {
            return parseContentAs(content, (ImageContent::class.java as Class<*>))
        }
        if (msgType == MessageType.MESSAGE_TYPE_AUDIO.value) {
            return parseContentAs(content, (FileContent::class.java as Class<*>))
        }
        if (msgType == MessageType.MESSAGE_TYPE_VIDEO.value) {
            return parseContentAs(content, (VideoContent::class.java as Class<*>))
        }
        if (msgType == 30001) {
            return parseContentAs(content, (SellContent::class.java as Class<*>))
        }
        if (msgType == 30002) {
            return parseContentAs(content, (GuideContent::class.java as Class<*>))
        }
        return if (msgType != 30003) {
            null
        } else parseContentAs(content, (NewSystemContent::class.java as Class<*>))

    }


    // Short text shown as a preview of a message of the given type.
    fun getPreviewText(content: String?, msgType: Int): String {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(content, Integer.valueOf(msgType)),
            this,
            changeQuickRedirect,
            false,
            42611
        )
        if (proxy.isSupported) {
            return proxy.result as String
        }
        if (msgType == MessageType.MESSAGE_TYPE_TEXT.value) {
            // Empty or unparseable text content gives an empty preview.
            val parsed = parseContent(content, msgType)
            return if (parsed == null || parsed !is TextContent) {
                ""
            } else parsed.text
        } else if (msgType == MessageType.MESSAGE_TYPE_VIDEO.value) {
            // Media types get a fixed bracketed label without reading the content, and 30006
            // shares the image label.
            return "[视频]"
        } else if (msgType == MessageType.MESSAGE_TYPE_IMAGE.value || msgType == 30006) {
            return "[图片]"
        } else if (msgType == MessageType.MESSAGE_TYPE_AUDIO.value) {
            return "[语音]"
        } else if (msgType == MessageType.MESSAGE_TYPE_FILE.value) {
            return "[文件]"
        } else if (msgType == 30005) {
            return "[表情]"
        } else if (msgType == 30001) {
            // Previews for 30001 and 30002 come from the parsed content's getPushText. A parse
            // failure gives an empty string.
            val parsed = parseContent(content, msgType)
            return if (parsed !is SellContent) {
                ""
            } else parsed.getPushText()
        } else if (msgType != 30002) {
            return ""
        } else {
            val parsed = parseContent(content, msgType)
            return if (parsed !is GuideContent) {
                ""
            } else parsed.getPushText()
        }
    }


    private fun parseContentAs(content: String?, cls: Class<*>): BaseContent? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(content, cls),
            this, changeQuickRedirect,
            false, 42614
        )
        if (proxy.isSupported) {
            return proxy.result as BaseContent?
        }
        var baseContent: BaseContent? = null
        try {
            // Any exception is printed and yields null, including the one thrown when the cast
            // meets a null or non-BaseContent result from fromJson. Callers therefore see null
            // both for bad JSON and for a type mismatch.
            baseContent = ArrayUtils.fromJson(content, cls) as BaseContent
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return baseContent
    }


}
