/*
 * Displays a video message as a cover image. bind reads the first attachment, takes its width and
 * height from ext entries and shows a cover. The cover comes from an http-style URL through the
 * image loader, or else from a frame of the local file. Tapping the cover opens a preview schema
 * that carries the attachment's remote URL. extractFrame is the local fallback, and it releases
 * its retriever on every path.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.holder

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.bean.MessageItem
import com.renrazo.dravovik.im.chat.util.ChatImageSizer
import java.io.File

internal class VideoMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {

    private var coverView: EZImageView = itemView.findViewById(R.id.ae1)

    override fun createContentView(): View =
        LayoutInflater.from(itemView.context).inflate(R.layout.jz, itemView as ViewGroup, false)

    override fun bind(messageItem: MessageItem?) {
        super.bind(messageItem)
        val message = messageItem?.message
        try {
            val list = message?.attachments
            // With no attachments nothing is changed, so the cover keeps whatever an earlier bind
            // set.
            if (list.isNullOrEmpty()) return
            val attachment = list[0]
            // A missing ext entry gives 0f, and those zeros still go to the sizing calls below. A
            // value that is not a number throws and ends bind in the empty catch.
            val width = attachment.ext?.get("s:file_ext_key_video_width")?.toFloat() ?: 0f
            val height = attachment.ext?.get("s:file_ext_key_video_height")?.toFloat() ?: 0f
            val params = coverView.layoutParams
            if (!attachment.videoCoverUrl.isNullOrEmpty()) {
                // The original string is loaded; a lowercased copy is used for the check below.
                val coverUrl = attachment.videoCoverUrl
                if (coverUrl.isNotEmpty()) {
                    if (coverUrl.toLowerCase().startsWith("http") || coverUrl.toLowerCase().startsWith("https")) {
                        val imgReq = OLImageRequestBuilder(coverView)
                            .imageUrl(coverUrl)
                            .autoPlay(false)
                            .build()
                        ImageLoaderUtils.loadImage(imgReq)
                    } else {
                        // Cover is not a remote URL, so take a frame from the local video file
                        val bitmap = extractFrame(attachment.localPath)
                        coverView.setImageBitmap(bitmap)
                    }
                }
            }
            coverView.setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(v: View) {
                    val openUrl = "ollocal://im/video/preview?url=${attachment.remoteUrl}"
                    SchemaHandler.openSchema(itemView.context, openUrl)
                }
            })
            // applyBoundedSize takes the width and height that applyScaledSize just wrote, so the
            // order matters.
            ChatImageSizer.applyScaledSize(width, height, params)
            ChatImageSizer.applyBoundedSize(
                params.width,
                params.height,
                params
            )
            coverView.layoutParams = params
        } catch (e: Exception) { }
    }

    /**
     * Returns null when the path does not exist. Otherwise it returns whatever frameAtTime gives
     * with no time argument, which can itself be null. The finally block releases the retriever on
     * both returns and on any exception.
     */
    fun extractFrame(filePath: String): Bitmap? {
        val mmr = MediaMetadataRetriever()
        try {
            val file = File(filePath)
            if (file.exists()) {
                mmr.setDataSource(file.absolutePath)
                return mmr.frameAtTime
            }
            return null
        } finally {
            mmr.release()
        }
    }

    companion object
}
