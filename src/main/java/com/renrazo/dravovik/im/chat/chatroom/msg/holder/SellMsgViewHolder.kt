/*
 * Renders a product card message. bind parses the message, and for SellContent it fills the title,
 * a description line with the current and original prices, the button label and the image. It also
 * logs a show event and wires the button to SchemaClickListener. A failure while building the
 * price line is logged and binding continues; any other exception silently stops binding at that
 * step.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.holder

import android.net.Uri
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.base.SchemaHandler
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.bean.MessageItem
import com.renrazo.dravovik.im.chat.chatroom.msg.content.SellContent
import com.renrazo.dravovik.im.chat.util.ChatEventTracker
import com.renrazo.dravovik.im.chat.util.MessageContentUtils
import com.ss.android.agilelogger.ALog
import java.text.DecimalFormat

/**
 * @Description 商卡消息
 */
class SellMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {


    var titleView: TextView = itemView.findViewById(R.id.title)
    var descView: TextView = itemView.findViewById(R.id.vv)
    var buttonView: TextView = itemView.findViewById(R.id.kg)
    var imageView: EZImageView = itemView.findViewById(R.id.adm)

    override fun bind(messageItem: MessageItem?) {
        if (PatchProxy.proxy(arrayOf(messageItem), this, changeQuickRedirect, false, 42538).isSupported) {
            return
        }
        super.bind(messageItem)
        val message = messageItem?.message
        val context = titleView.context

        try {
            val baseContent = MessageContentUtils.parseMessageContent(message)
            // Other content types are ignored; past this check the smart cast lets the fields
            // below be read without casts.
            if (baseContent !is SellContent) return
            titleView.text = baseContent.title
            try {
                // A null desc becomes "", so the span offsets below start at 1.
                val desc = if (baseContent.desc == null) "" else baseContent.desc
                // Prices are stored in hundredths: 1999 gives "¥19.99", and 1500 gives "¥15"
                // because #.## drops trailing zeros.
                val price = "¥" + DecimalFormat("#.##").format(baseContent.price / 100f)
                val originalPrice = "¥" + DecimalFormat("#.##").format(baseContent.originPrice / 100f)
                val spannable = SpannableString("$desc $price $originalPrice")
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.jz))
                val strikeThroughSpan = StrikethroughSpan()
                // Offsets follow the "desc price original" layout. With desc "Tea" (3 chars) and
                // price "¥19.99" (6 chars), the colour covers 4 to 10, and the strikethrough
                // starts at 11 and runs for the original price's length.
                spannable.setSpan(colorSpan, desc.length + 1, desc.length + 1 + price.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(strikeThroughSpan, desc.length + 1 + price.length + 1,
                        desc.length + 1 + price.length + 1 + originalPrice.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                descView.text = spannable
            } catch (e: Exception) {
                ALog.d("SellMsgViewHolder", "spannable error")
            }
            buttonView.text = baseContent.buttonText + " >"
            // The schema's query parameters become map; its "content" value tags both this show
            // event and the later click event in SchemaClickListener.
            val map = SchemaHandler.sliceUriParams(Uri.parse(baseContent.schema))
            ChatEventTracker.trackCellShow(messageItem, map["content"])
            // A new listener on each bind keeps the click tied to this message's content and
            // schema.
            buttonView.setOnClickListener (SchemaClickListener(messageItem,map,context,baseContent))
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(imageView)
                    .imageUrl(baseContent.image)
                    .build())
        } catch (ignored: Exception) {
        }

    }

    override fun createContentView(): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 42539)
        if (result.isSupported) {
            return result.result as View
        }

        val inflater = LayoutInflater.from(itemView.context)
        // attachToRoot is false, so the base holder places the returned view.
        return inflater.inflate(R.layout.jx, itemView as ViewGroup, false)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
