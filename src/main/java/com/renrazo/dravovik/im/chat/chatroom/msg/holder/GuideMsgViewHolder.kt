/*
 * Binds a guide card by parsing the message into a GuideContent and filling the title,
 * description, button label and icon from it. The schema URI is split once into query parameters.
 * Its "content" entry is the feed id for two events: the show event logged on every bind and the
 * click event logged by GuideButtonListener, which then opens the schema.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.holder

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.bean.MessageItem
import com.renrazo.dravovik.im.chat.chatroom.msg.content.BaseContent
import com.renrazo.dravovik.im.chat.chatroom.msg.content.GuideContent
import com.renrazo.dravovik.im.chat.util.ChatEventTracker
import com.renrazo.dravovik.im.chat.util.MessageContentUtils
import java.util.HashMap

class GuideMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {

    val titleView: TextView = itemView.findViewById(R.id.title)

    val descView: TextView = itemView.findViewById(R.id.vv)

    val buttonView: TextView = itemView.findViewById(R.id.kg)

    val iconView: EZImageView = itemView.findViewById(R.id.adm)

    override fun bind(item: MessageItem?) {
        if (PatchProxy.proxy(arrayOf(item), this, patchRedirect, false, 42521).isSupported) {
            return
        }
        super.bind(item)

        val message = item?.message
        val context = titleView.context
        // A parse or bind exception is logged, and the card's text and click target are cleared.
        try {
            // Only a GuideContent fills the views; for any other parsed type nothing here changes,
            // so the card keeps what it showed before.
            val baseContent = MessageContentUtils.parseMessageContent(message)
            if (baseContent is GuideContent) {
                titleView.text = baseContent.title
                descView.text = baseContent.desc
                // The label gets a trailing " >", so a buttonText of "Read" shows as "Read >".
                buttonView.text = "${baseContent.buttonText} >"
                val sliceUri = SchemaHandler.sliceUriParams(Uri.parse(baseContent.schema))
                val feedId = sliceUri["content"]
                // The show event fires each time the card is bound, not once per message.
                ChatEventTracker.trackCellShow(item, feedId)
                // The listener gets the already-split parameter map, so a tap does not parse the
                // schema again.
                buttonView.setOnClickListener(GuideButtonListener(item, sliceUri, context, baseContent))
                ImageLoaderUtils.loadImage(OLImageRequestBuilder(iconView).imageUrl(baseContent.image).build())
            }
        } catch (e: Exception) {
            Log.e("GuideMsgViewHolder", "Failed to bind guide message", e)
            // Only text and the click target are reset here; the icon keeps whatever it last
            // loaded.
            titleView.text = null
            descView.text = null
            buttonView.text = null
            buttonView.setOnClickListener(null)
        }
    }

    override fun createContentView(): View {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 42522)
        val contentView = if (result.isSupported) {
            result.result as View
        } else {
            LayoutInflater.from(itemView.context).inflate(R.layout.ju, itemView as ViewGroup, false)
        }
        return contentView
    }

    /**
     * Holds the bound item, parsed parameters, context and content, so a tap can log and navigate
     * without reading the holder's views.
     */
    private class GuideButtonListener(val item: MessageItem?, val map: HashMap<String, String>, val context: Context, val content: BaseContent) : View.OnClickListener {
        override fun onClick(view: View) {
            if (PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 42516).isSupported) {
                return
            }
            val sliceUri = map
            val feedId = sliceUri["content"]
            ChatEventTracker.trackButtonClick(item, feedId)
            // The cast holds because this listener is only created inside the GuideContent branch
            // of bind.
            SchemaHandler.openSchema(context, (content as GuideContent).schema)
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
