/*
 * Displays a chat message whose parsed content is a URL image. bind parses the message, loads the
 * URL into the image view, sizes the view and makes a tap open that URL in a single-image gallery.
 * If anything fails during parsing or setup, the view is hidden and its click handler is cleared.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrazo.bridge.gallery.GalleryShowActivity
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.bean.MessageItem
import com.renrazo.dravovik.im.chat.chatroom.msg.content.UrlImageContent
import com.renrazo.dravovik.im.chat.util.ChatImageSizer
import com.renrazo.dravovik.im.chat.util.MessageContentUtils

internal class UrlImageMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {

    private var imageView: EZImageView = itemView.findViewById(R.id.adn)

    override fun createContentView(): View =
        LayoutInflater.from(itemView.context).inflate(R.layout.jv, itemView as ViewGroup, false)

    /**
     * The base bind runs first. After that, work happens only when the parsed content is a
     * UrlImageContent. For any other content, this view's visibility and listener stay as an
     * earlier bind left them.
     */
    override fun bind(messageItem: MessageItem?) {
        super.bind(messageItem)
        val message = messageItem?.message
        try {
            val content = MessageContentUtils.parseMessageContent(message)
            if (content is UrlImageContent) {
                // The view is made visible again because the catch branch below may have hidden it
                // on a previous bind.
                imageView.visibility = View.VISIBLE
                val width = content.width.toFloat()
                val height = content.height.toFloat()
                val params = imageView.layoutParams
                val imageUrl = content.url
                imageView.setOnClickListener(object : SafeClickListener() {
                    override fun onSafeClick(v: View) {
                        GalleryShowActivity.startSingle(itemView.context, content.url)
                    }
                })
                val imageRequest = OLImageRequestBuilder(imageView)
                    .imageUrl(imageUrl)
                    .autoPlay(false)
                    .build()
                ImageLoaderUtils.loadImage(imageRequest)
                // The second sizing call reads the width and height that the first call wrote into
                // params, so these two calls must stay in this order.
                ChatImageSizer.applyScaledSize(width, height, params)
                ChatImageSizer.applyBoundedSize(
                    params.width,
                    params.height,
                    params
                )
                // Assigning layoutParams back to the view is what applies the new size.
                imageView.layoutParams = params
            }
        } catch (e: Exception) {
            imageView.setOnClickListener(null)
            imageView.visibility = View.GONE
        }
    }
}
