/*
 * Displays a recalled message in the chat list. bind styles the bubble by sender. For the user's
 * own message it uses one colour pair, and when the recalled message was text that parses to
 * TextContent, it shows a resend area whose click hands that text to the adapter's
 * ResendClickListener. For others' messages the resend area is hidden. createContentView inflates
 * the bubble layout for the base holder.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.proto.MessageType
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.MessageListAdapter
import com.renrazo.dravovik.im.chat.bean.MessageItem
import com.renrazo.dravovik.im.chat.chatroom.msg.content.TextContent
import com.renrazo.dravovik.im.chat.util.MessageContentUtils

/**
 * @Description  撤回消息
 */
class RecallMsgViewHolder(itemView: View,
                          reSendClickListener: MessageListAdapter.ResendClickListener) : BaseMsgViewHolder(itemView) {


    /**
     * The callback receives the recalled text, not the message, so the listener decides how to
     * resend it.
     */
    val resendListener = reSendClickListener
    var msgTextView: TextView = itemView.findViewById(R.id.boa)
    var containerLayout: ShapeConstraintLayout = itemView.findViewById(R.id.s6)
    var resendLayout: View = itemView.findViewById(R.id.apr)

    override fun bind(messageItem: MessageItem?) {
        if (PatchProxy.proxy(arrayOf(messageItem), this, changeQuickRedirect, false, 42530).isSupported) {
            return
        }

        super.bind(messageItem)
        val message = messageItem?.message

        // A null item or null message counts as not own and falls to the else branch.
        if (message?.isSelf ?: false) {
            containerLayout.setBgColor(getColor(R.color.r))
            msgTextView.setTextColor(getColor(R.color.ud))
            // The !! holds because isSelf could only be true with a non-null message; an empty
            // result means there is no resendable text.
            val text= getRecallText(message!!);
            if (text.length > 0) {
                visible(resendLayout, true)
                // A new listener is set on every bind, so a recycled holder captures the current
                // message's text rather than an earlier one.
                resendLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 42526).isSupported) {
                            return
                        }
                        resendListener.onResendClick(text);
                    }

                })
            } else {
                // Hiding is needed because a recycled holder may come from a row where the area
                // was shown.
                visible(resendLayout, false);
            }

        } else {
            containerLayout.setBgColor(getColor(R.color.iz));
            msgTextView.setTextColor(getColor(R.color.o));
            visible(resendLayout, false);
        }

    }

    /**
     * Returns the text of a text-type message, or an empty string for any other type, for a parse
     * result that is not TextContent, or when parsing throws, so callers only need the length
     * check.
     */
    private fun getRecallText(message: Message):String{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 42528)
        if (result.isSupported) {
            return result.result as String
        }

        if (message.msgType != MessageType.MESSAGE_TYPE_TEXT.value) {
            return ""
        }

        try {
            val baseContent= MessageContentUtils.parseMessageContent(message)
            if (baseContent is TextContent) {
                return baseContent.text;
            }
        } catch (e:Exception) {

        }
        return "";
    }

    override fun createContentView(): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 42532)
        if (result.isSupported) {
            return result.result as View
        }

        val inflater = LayoutInflater.from(itemView.context)
        // attachToRoot is false: the view is returned for the base holder to place rather than
        // added here.
        return inflater.inflate(R.layout.jw, itemView as ViewGroup, false)

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
