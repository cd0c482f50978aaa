/*
 * A click handler for a product card button: it records a click tagged with the "content" value
 * from map, then opens the card's schema through SchemaHandler. baseContent is cast to
 * SellContent; SellMsgViewHolder creates this listener only after checking that type.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.holder

import android.content.Context
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.im.chat.bean.MessageItem
import com.renrazo.dravovik.im.chat.chatroom.msg.content.BaseContent
import com.renrazo.dravovik.im.chat.chatroom.msg.content.SellContent
import com.renrazo.dravovik.im.chat.util.ChatEventTracker
import java.util.HashMap

class SchemaClickListener(val messageItem: MessageItem?,val map: HashMap<String,String?>,val context: Context,val baseContent: BaseContent) : View.OnClickListener {
    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 42533).isSupported) {
            return
        }
        // A missing "content" key passes null to the tracker.
        ChatEventTracker.trackButtonClick(messageItem, map["content"])
        SchemaHandler.openSchema(context, (baseContent as SellContent).schema)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
