/*
 * Shows a conversation's messages in a list and keeps its own message list instead of the base
 * adapter's data. reloadMessages fills that list from the conversation and redraws every row.
 * getItemCount, getItemViewType and getItem all read from that list. The view type code from
 * MessageContentUtils picks a holder class and layout in createMessageViewHolder. convert then
 * binds a MessageItem, which pairs a message with the creation time of the entry after it, and
 * routes avatar long presses to userActionListener.
 */
package com.renrazo.dravovik.im.chat

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.ad
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.bean.MessageItem
import com.renrazo.dravovik.im.chat.chatroom.msg.holder.BaseMsgViewHolder
import com.renrazo.dravovik.im.chat.chatroom.msg.holder.BaseOLIMViewHolder
import com.renrazo.dravovik.im.chat.chatroom.msg.holder.BaseSystemMsgViewHolder
import com.renrazo.dravovik.im.chat.chatroom.msg.holder.EmoticonMsgViewHolder
import com.renrazo.dravovik.im.chat.chatroom.msg.holder.FileMsgViewHolder
import com.renrazo.dravovik.im.chat.chatroom.msg.holder.GuideMsgViewHolder
import com.renrazo.dravovik.im.chat.chatroom.msg.holder.ImageMsgViewHolder
import com.renrazo.dravovik.im.chat.chatroom.msg.holder.RecallMsgViewHolder
import com.renrazo.dravovik.im.chat.chatroom.msg.holder.SellMsgViewHolder
import com.renrazo.dravovik.im.chat.chatroom.msg.holder.SystemPushMsgViewHolder
import com.renrazo.dravovik.im.chat.chatroom.msg.holder.TextMsgViewHolder
import com.renrazo.dravovik.im.chat.chatroom.msg.holder.UrlImageMsgViewHolder
import com.renrazo.dravovik.im.chat.chatroom.msg.holder.VideoMsgViewHolder
import com.renrazo.dravovik.im.chat.chatroom.msg.holder.VoiceMsgViewHolder
import com.renrazo.dravovik.im.chat.util.ChatUserInfoCache
import com.renrazo.dravovik.im.chat.util.MessageContentUtils

// 消息列表adapter
// 负责消息的展示，绑定
class MessageListAdapter(
    private val conversation: ad?,
    private val voiceListener: VoiceMsgViewHolder.AudioPlayListener,
    val userActionListener: UserActionListener?,
    private val resendListener: ResendClickListener
) : BaseMultiItemQuickAdapter<MessageItem, BaseViewHolder>(
    null
) {

    /**
     * Receives the long-pressed sender's nickname and uuid from ChatUserInfoCache; either is an
     * empty string when the cache has no entry for that sender.
     */
    interface UserActionListener {
        fun onSenderLongPressed(sender: String, uuid: String)
    }

    /**
     * Backing list for every count, view type and item lookup. It stays null until reloadMessages
     * runs, so the list shows no rows before then. The null passed to the base constructor leaves
     * the base adapter's own data unused.
     */
    private var messages: List<Message>? = null

    interface MentionListener {
        fun onMention(nickname: String?, uid: String?)
    }

    /**
     * Passed only to the recall holders, view types 101 and 102.
     */
    interface ResendClickListener{
        fun onResendClick(uuid:String)
    }

    /**
     * The cast holds because onCreateViewHolder returns only holders built by
     * createMessageViewHolder, whose return type is BaseOLIMViewHolder.
     */
    override fun convert(helper: BaseViewHolder?, item: MessageItem?) {
        bindMessage(helper as BaseOLIMViewHolder?,item)
    }

    /**
     * Overridden so items are built from messages rather than taken from the base adapter's list,
     * which is never filled.
     */
    override fun getItem(position: Int): MessageItem? {
        return getMessageItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createMessageViewHolder(parent, viewType)
    }

    fun bindMessage(holder: BaseOLIMViewHolder?, item: MessageItem?) {
        holder?.bind(item)
        if (holder is BaseMsgViewHolder) {
            // The listener is set again on every bind and captures this item, so a recycled holder
            // reports the sender of the message it now shows, not the one it was first bound to.
            holder.setAvatarLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    // A missing message or sender falls back to id 0, and that id still goes
                    // through the cache lookup.
                    val senderId = item?.message?.sender ?: 0L
                    val senderUserInfo = ChatUserInfoCache.getUserInfo(senderId)
                    val senderName = senderUserInfo?.nickName ?: ""
                    val senderSecuId = ChatUserInfoCache.getUserInfo(senderId)?.uuid ?: ""
                    userActionListener?.onSenderLongPressed(senderName, senderSecuId)
                    // Returning true consumes the long press, so no click is delivered after it.
                    return true
                }
            })
        }
    }

    /**
     * viewtype 设置在此处
     */
    fun createMessageViewHolder(parent: ViewGroup, viewType: Int): BaseOLIMViewHolder {
        // Each message kind has two codes, one inflating layout sn and one inflating so. The
        // pairing is not uniform: code 1 uses sn while code 5 uses so. These numbers must stay in
        // step with MessageContentUtils.getMessageViewType. Kinds 15 and 16 use layout sp. Any
        // unlisted code, such as 0 or a new kind, falls to the else branch as a text holder on
        // layout so.
        val holder = when (viewType) {
            1 -> {
                TextMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.sn, parent, false)
                )
            }
            2 -> {
                TextMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.so, parent, false)
                )
            }

            101 -> {
                RecallMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.sn, parent, false),resendListener
                )
            }

            102 -> {
                RecallMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.so, parent, false),resendListener
                )
            }

            3 -> {
                ImageMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.sn, parent, false)
                )
            }
            4 -> {
                ImageMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.so, parent, false)
                )
            }
            5 -> {
                VideoMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.so, parent, false)
                )
            }
            6 -> {
                VideoMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.sn, parent, false)
                )
            }
            7 -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.so, parent, false).run {
                        // The Boolean tag is set on the view before it reaches the holder's
                        // constructor: false goes with layout so, and true with sn in the next
                        // branch.
                        tag = false
                        VoiceMsgViewHolder(this, voiceListener)
                    }
            }
            8 -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.sn, parent, false).run {
                        tag = true
                        VoiceMsgViewHolder(this, voiceListener)
                    }
            }
            11 -> {
                SellMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.so, parent, false)
                )
            }
            12 -> {
                SellMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.sn, parent, false)
                )
            }

            13 -> {
                GuideMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.so, parent, false)
                )
            }

            14 -> {
                GuideMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.sn, parent, false)
                )
            }

            15 -> {
                BaseSystemMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.sp, parent, false)
                )
            }

            16 -> {
                SystemPushMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.sp, parent, false)
                )
            }

            17 -> {
                FileMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.so, parent, false)
                )
            }
            18 -> {
                FileMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.sn, parent, false)
                )
            }

            19 -> {
                EmoticonMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.so, parent, false)
                )
            }
            20 -> {
                EmoticonMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.sn, parent, false)
                )
            }

            21 -> {
                UrlImageMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.so, parent, false)
                )
            }
            22 -> {
                UrlImageMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.sn, parent, false)
                )
            }

            else ->
                TextMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.so, parent, false)
                )
        }
        return holder
    }

    override fun getItemCount(): Int {
        // Zero rows while no list has been loaded.
        return messages?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Reads the message straight from the list, so the util gets null for a negative position.
        return MessageContentUtils.getMessageViewType(getMessage(position))
    }

    /**
     * Pairs message i with the createdAt of the entry at index i+1, or 0 when i is the last index.
     * For example, with three messages, i=2 gives index 3, which is not below 3, so the value is
     * 0. When no list is loaded, the message becomes a new empty Message.
     */
    fun getMessageItem(i: Int): MessageItem {
        val prevIndex = i + 1
        val prev = if (prevIndex < (messages?.size ?: 0)) messages?.get(prevIndex)?.createdAt ?: 0L else 0L
        val message = messages?.get(i) ?: Message()
        return MessageItem(message, prev)
    }

    fun getMessage(i: Int): Message? {
        // A negative index returns null without reaching List.get, and a null list also yields
        // null.
        if (i < 0) return null
        return (messages?.get(i))
    }

    fun refresh() = reloadMessages()

    /**
     * Replaces the whole list with what the conversation's k() returns, or null when there is no
     * conversation. It then redraws every row, since no per-item change is reported.
     */
    fun reloadMessages() {
        messages = conversation?.k()
        notifyDataSetChanged()
    }

    /**
     * A linear scan that returns the first message whose uuid equals the argument. It returns null
     * for an empty uuid, a null or empty list, or no match.
     */
    fun findMessageByUuid(uuid: String): Message? {
        if (messages == null || messages?.isEmpty() == true || TextUtils.isEmpty(uuid))
            return null
        messages?.forEach { message ->
            if (uuid == message.uuid) {
                return message
            }
        }
        return null
    }
}
