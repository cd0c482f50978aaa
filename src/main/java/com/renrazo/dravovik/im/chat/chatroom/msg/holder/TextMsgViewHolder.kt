/*
 * Displays a text chat message in a bubble coloured by sender. bind parses the content and takes
 * the TextContent text, or the fixed "other message" for other types. It passes that text with the
 * view's context to c.a().a and shows the result. If parsing or that call throws, the raw message
 * content is shown. The text width limit is set once, at construction.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.im.a.c
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.bean.MessageItem
import com.renrazo.dravovik.im.chat.chatroom.msg.content.TextContent
import com.renrazo.dravovik.im.chat.util.MessageContentUtils

/**
 * @Description 文本消息
 */
class TextMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {


    var containerLayout: ShapeConstraintLayout = itemView.findViewById(R.id.s6);
    var textView: TextView = itemView.findViewById(R.id.boa);

    init {
        // The width is the base holder's content width minus 24.toPx(), computed once per holder,
        // so rebinding never changes it.
        textView.maxWidth = getContentMaxWidth() - 24.toPx()
    }

    override fun bind(messageItem: MessageItem?) {
        if (PatchProxy.proxy(arrayOf(messageItem), this, changeQuickRedirect, false, 42544).isSupported) {
            return
        }
        super.bind(messageItem)
        val message = messageItem?.message;
        // A null item or null message is treated as not own.
        if (message?.isSelf ?: false) {
            containerLayout.setBgColor(getColor(R.color.r));
            textView.setTextColor(getColor(R.color.i));
        } else {
            containerLayout.setBgColor(getColor(R.color.iz));
            textView.setTextColor(getColor(R.color.j6));
        }

        val context = textView.context
        try {
            val baseContent = MessageContentUtils.parseMessageContent(message);
            val str: String = if (baseContent is TextContent) {
                baseContent.text;
            } else {
                "other message";
            }
            textView.text = c.a().a(context, str);

        } catch (e: Exception) {
            // With a null message this sets null, which TextView shows as empty text.
            textView.text = message?.content;
        }
    }

    override fun createContentView(): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 42546)
        if (result.isSupported) {
            return result.result as View
        }
        val inflater = LayoutInflater.from(itemView.context)
        return inflater.inflate(R.layout.jy, itemView as ViewGroup, false)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
