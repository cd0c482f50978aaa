package com.renrazo.dravovik.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.im.core.client.IMEnum
import com.bytedance.im.core.model.Conversation
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.LoginHelper
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.util.ChatUserInfoCache
import com.renrazo.dravovik.im.chat.util.MessageContentUtils
import java.text.SimpleDateFormat
import java.util.Locale

class ConversationViewHolder(private val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val avatarView: ImageView = itemView.findViewById(R.id.ad9)
    private val nameView: TextView = itemView.findViewById(R.id.bn_)
    private val unreadView: TextView = itemView.findViewById(R.id.bn9)
    private val typeView: ImageView = itemView.findViewById(R.id.ad8)
    private val timeView: TextView = itemView.findViewById(R.id.bn6)
    private val lastMessageView: TextView = itemView.findViewById(R.id.bn5)
    private val muteView: ImageView = itemView.findViewById(R.id.ad7)
    private val rootView: View = itemView

    fun bind(conversation: Conversation) {
        if (PatchProxy.proxy(arrayOf(conversation), this, changeQuickRedirect, false, 31036).isSupported) {
            return
        }
        var name = conversation.conversationShortId.toString().trim()
        if (conversation.coreInfo != null && conversation.coreInfo.name != null && !conversation.coreInfo.name.isEmpty()) {
            name = conversation.coreInfo.name
        }

        if (conversation.conversationType == IMEnum.a_2.a) {
            // Use the nickname of the other member(s)
            for (userId in conversation.memberIds) {
                if (userId != LoginHelper.userId) {
                    name = ChatUserInfoCache.getUserInfo(userId)?.nickName ?: ""
                }
            }
        }

        // -34 is the super group box entry
        if (conversation.conversationType == -34) {
            lastMessageView.visibility = View.INVISIBLE
            timeView.visibility = View.INVISIBLE
            name = "超大群盒子"
        } else if (conversation.conversationType == IMEnum.a_2.d) {
            name = conversation.conversationId.trim()
        }
        nameView.text = name
        if (conversation.conversationType == IMEnum.a_2.d) {
            nameView.text = "$name(超大群)"
        }
        nameView.setTextColor(context.resources.getColor(if (conversation.isDissolved) R.color.j6 else R.color.j))
        if (conversation.unreadCount > 0) {
            if (conversation.isMute) {
                val lp = unreadView.layoutParams as ConstraintLayout.LayoutParams
                lp.height = 16.toPx()
                unreadView.layoutParams = lp
                unreadView.background = context.resources.getDrawable(R.drawable.m0)
            }
            unreadView.text = conversation.unreadCount.toString()
            unreadView.visibility = View.VISIBLE
        } else {
            unreadView.visibility = View.GONE
        }
        muteView.visibility = if (conversation.isMute) View.VISIBLE else View.GONE

        if (conversation.conversationType == IMEnum.a_2.d) {
            timeView.text = String.format("(%d 人)", conversation.memberCount)
        } else {
            timeView.text = timeFormat.format(conversation.updatedTime * 1L)
        }
        typeView.visibility = if (conversation.conversationType == IMEnum.a_2.c) View.VISIBLE else View.GONE
        if (!TextUtils.isEmpty(conversation.draftContent)) {
            val draftContent = SpannableString("[草稿]" + conversation.draftContent)
            draftContent.setSpan(
                ForegroundColorSpan(Color.RED),
                0,
                3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            lastMessageView.text = draftContent
        } else {
            val message = conversation.lastMessage
            if (message != null) {
                var lastMsg = MessageContentUtils.getPreviewText(message.content, message.msgType)
                if (conversation.unreadSelfMentionedMessages != null && conversation.unreadSelfMentionedMessages.size != 0) {
                    lastMsg = "[有人@你]$lastMsg"
                    val spannableStr = SpannableString(lastMsg)
                    spannableStr.setSpan(
                        ForegroundColorSpan(Color.RED),
                        0,
                        5,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    lastMessageView.text = spannableStr
                } else if (message.msgStatus == 3) {
                    lastMsg = "[Failed]$lastMsg"
                    val spannableStr = SpannableString(lastMsg)
                    spannableStr.setSpan(
                        ForegroundColorSpan(Color.RED),
                        0,
                        7,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    lastMessageView.text = spannableStr
                } else if ("stranger_box" == conversation.conversationId) {
                    lastMessageView.text = ChatUserInfoCache.getUserInfo(message.sender)?.nickName.toString() + ": " + lastMsg
                } else {
                    lastMessageView.text = lastMsg
                }

                if (message.isSelf) {
                    val sendInfo = com.bytedance.im.core.model.e.b.a(message)
                    if (sendInfo != null) {
                        lastMessageView.text =
                            "" + sendInfo.g + "/" + sendInfo.h + lastMessageView.text
                    }
                }
            } else {
                lastMessageView.text = ""
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
