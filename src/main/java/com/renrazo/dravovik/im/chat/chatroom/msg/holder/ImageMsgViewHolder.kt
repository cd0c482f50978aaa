/*
 * Shows an image message as a thumbnail sized from dimensions stored in the attachment's ext map,
 * and opens the image in a gallery screen when tapped. bind stores the first attachment in the
 * attachment field, which the click listener reads at tap time. It loads a local file when one
 * exists and otherwise the thumbnail URL. It then sizes the view with two ChatImageSizer passes
 * before reassigning the layout params.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.im.core.model.Attachment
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
import com.renrazo.dravovik.util.FileUtils2
import java.io.File

class ImageMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {

    private val imageView: EZImageView = itemView.findViewById(R.id.adn)

    /**
     * Replaced on each bind that has attachments; the click listener reads it when tapped, not
     * when it is created.
     */
    var attachment: Attachment? = null

    override fun bind(item: MessageItem?) {
        if (PatchProxy.proxy(arrayOf(item), this, patchRedirect, false, 42524).isSupported) {
            return
        }
        super.bind(item)

        val message = item?.message
        // With null or empty attachments bind returns before touching the view, leaving the
        // previous image, size and listener in place.
        if (message?.attachments == null) {
            return
        }
        val attachments = message.attachments
        if (attachments == null || attachments.isEmpty()) {
            return
        }

        attachment = attachments[0]



        val thumbWidth = attachment?.ext?.get("s:file_ext_key_thumb_width")
        val thumbHeight = attachment?.ext?.get("s:file_ext_key_thumb_height")

        // Missing thumbnail dimensions become 0 and are passed to ChatImageSizer as 0.
        val width = thumbWidth?.toFloat() ?: 0f
        val height = thumbHeight?.toFloat() ?: 0f
        val layoutParams = imageView.layoutParams
        imageView.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                if (PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 42523).isSupported) {
                    return
                }

                // Opens the remote URL even when the thumbnail came from a local path; with no
                // remoteUrl an empty string is passed.
                GalleryShowActivity.startSingle(itemView.context, attachment?.remoteUrl?:"")
            }
        })

        // A non-empty localPath is loaded as a file URI with autoplay off, so the thumbnail URL is
        // not fetched.
        if (!attachment?.localPath.isNullOrEmpty()) {
            val uri = FileUtils2.getFileUri(itemView.context, File(attachment?.localPath ?: ""))
            val builder = OLImageRequestBuilder(imageView)
            ImageLoaderUtils.loadImage(builder.imageUri(uri).autoPlay(false).build())
        } else {
            val thumbUrl = attachment?.ext?.get("s:file_ext_key_thumb_url")
            val builder = OLImageRequestBuilder(imageView)
            ImageLoaderUtils.loadImage(builder.imageUrl(thumbUrl).autoPlay(false).build())
        }

        // The second pass takes the width and height written by the first as its input, so the two
        // calls must stay in this order.
        ChatImageSizer.applyScaledSize(width, height, layoutParams)
        ChatImageSizer.applyBoundedSize(layoutParams.width, layoutParams.height, layoutParams)
        // Reassigning layoutParams makes the view use the edited values.
        imageView.layoutParams = layoutParams
    }

    override fun createContentView(): View {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 42525)
        val contentView = if (result.isSupported) {
            result.result as View
        } else {
            LayoutInflater.from(itemView.context).inflate(R.layout.jv, itemView as ViewGroup, false)
        }
        return contentView
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
