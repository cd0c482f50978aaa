/*
 * Shows the hint string R.string.tx with a tappable range that opens notification settings through
 * NotificationSettingsSpan, and logs a show event on every bind. It extends BaseOLIMViewHolder
 * rather than BaseMsgViewHolder.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.holder

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.bean.MessageItem
import com.renrazo.dravovik.im.chat.util.ChatEventTracker

class SystemPushMsgViewHolder(itemView: View) : BaseOLIMViewHolder(itemView) {

    /**
     * This is a nullable lookup: if the id is absent, bind still tracks the event but sets no
     * text.
     */
    var contentView: TextView? = itemView.findViewById(R.id.bo_)

    override fun bind(messageItem: MessageItem?) {
        if (PatchProxy.proxy(arrayOf(messageItem), this, changeQuickRedirect, false, 42542).isSupported) {
            return
        }

        val context = itemView.context
        super.bind(messageItem)
        ChatEventTracker.trackCellShow(messageItem, "define_message_setup")
        // The builder copies the resource text, so a span can be added without touching the
        // resource.
        val sb = SpannableStringBuilder(context.getText(R.string.tx))
        // characters 15..19 of the hint open the notification settings
        sb.setSpan(NotificationSettingsSpan(context, messageItem), 15, 19, 0)
        contentView?.text = sb
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the span only
        // changes how the text is drawn.
        contentView?.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
