/*
 * Shows an image message's thumbnail inside the content area that BaseMsgViewHolder provides.
 * createContentView inflates layout jv during the base constructor, so the imageView initializer,
 * which runs afterwards, can find adn in it. bind reads the thumbnail URL and size from the first
 * attachment's ext map, loads the image and sizes the view. A tap opens the remote image in
 * GalleryShowActivity.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.bridge.gallery.GalleryShowActivity
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.bean.MessageItem
import com.renrazo.dravovik.im.chat.util.ChatImageSizer

class EmoticonMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {

    private var imageView: EZImageView = itemView.findViewById(R.id.adn)

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun bind(item: MessageItem?) {
        if (PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 42498).isSupported) {
            return
        }
        super.bind(item)
        val message = item?.message
        val attachments = message?.attachments
        if (attachments != null && attachments.isNotEmpty()) {
            val attachment = attachments[0]

            val previewImageWidth = attachment?.ext?.get("s:file_ext_key_thumb_width")
            val previewImageHeight = attachment?.ext?.get("s:file_ext_key_thumb_height")
            // A missing width or height becomes 0, and a present value must parse as a float.
            val width = if (previewImageWidth == null) 0.0f else previewImageWidth.toFloat()
            val height = if (previewImageHeight == null) 0.0f else previewImageHeight.toFloat()
            val config = imageView.layoutParams
            val url = attachment?.ext?.get("s:file_ext_key_thumb_url")
            // Each bind replaces the listener with one that captures this bind's attachment. A tap
            // opens that attachment's remote URL, or an empty string when it has none.
            imageView.setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(v: View) {
                    if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 42497).isSupported) {
                        return
                    }
                    GalleryShowActivity.startWithAnimation(itemView.context, attachment?.remoteUrl ?: "")
                }
            })
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(imageView).imageUrl(url).autoPlay(false).fadeIn(true).build())
            // The scaled size written into config is the input to the bounding step, so both calls
            // must stay in this order before config is set back on the view.
            ChatImageSizer.applyScaledSize(width, height, config)
            ChatImageSizer.applyBoundedSize(config.width, config.height, config)
            imageView.layoutParams = config
        }
    }

    override fun createContentView(): View {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 42499)
        if (result.isSupported) {
            return result.result as View
        }
        val inflater = LayoutInflater.from(itemView.context)
        // itemView must be a ViewGroup for this cast. It only supplies layout params, because the
        // base class adds the view to the content container.
        return inflater.inflate(R.layout.jv, itemView as ViewGroup, false)
    }
}
