/*
 * Shows a system message as text in one TextView. bind parses the stored message with
 * MessageContentUtils. When that yields a NewSystemContent, it shows its content and switches the
 * text color to jz when font is 1.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.holder

import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.bean.MessageItem
import com.renrazo.dravovik.im.chat.chatroom.msg.content.NewSystemContent
import com.renrazo.dravovik.im.chat.util.MessageContentUtils

/**
 * 系统消息
 */
class BaseSystemMsgViewHolder(itemView: View) : BaseOLIMViewHolder(itemView) {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var contentView: TextView? = itemView.findViewById(R.id.bo_)

    override fun bind(item: MessageItem?) {
        if (PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 42496).isSupported) {
            return
        }
        super.bind(item)
        // Any exception while parsing or applying the content falls back to the raw message
        // content, which is null when there is no message.
        try {
            val newSystemContent = MessageContentUtils.parseMessageContent(message)
            if (newSystemContent is NewSystemContent) {
                contentView?.text = newSystemContent.content
                if (newSystemContent.font == 1) {
                    contentView?.setTextColor(itemView.context.resources.getColor(R.color.jz))
                }
            }
        }catch (e : Exception) {
            contentView?.text = message?.content
        }
    }
}
