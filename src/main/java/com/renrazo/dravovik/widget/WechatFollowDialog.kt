/*
 * Builds the popup in code. Builder collects two optional tap listeners and an image URL. build
 * makes a new dialog on each call: a frame holding a fixed-size image, with a close mark pinned to
 * its top end corner. The image load starts during build. Each tap calls its listener, if one was
 * set, and then dismisses the dialog.
 */
package com.renrazo.dravovik.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder

/**
 * The "follow us on WeChat" popup: the pushed image, which follows on a tap, and a close button.
 * Either tap dismisses the dialog after telling its listener.
 */
class WechatFollowDialog(context: Context) : Dialog(context) {

    class Builder(private val context: Context) {
        private var followListener: (() -> Unit)? = null
        private var closeListener: (() -> Unit)? = null
        private var imageUrl: String? = null

        /**
         * Each setter returns the same builder, so the calls chain.
         */
        fun setOnFollowClickListener(listener: () -> Unit): Builder {
            followListener = listener
            return this
        }

        fun setOnCloseClickListener(listener: () -> Unit): Builder {
            closeListener = listener
            return this
        }

        fun setImageUrl(url: String?): Builder {
            imageUrl = url
            return this
        }

        fun build(): WechatFollowDialog {
            val dialog = WechatFollowDialog(context)
            val root = FrameLayout(context)
            val image = EZImageView(context)
            // The image is 280 by 360, converted to pixels with toPx.
            root.addView(image, FrameLayout.LayoutParams(280.toPx(), 360.toPx()))
            val close = TextView(context).apply {
                text = "×"
                textSize = 24f
            }
            // The close mark is added after the image, so it is drawn on top of it.
            root.addView(close, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.END
            ))
            // The URL is passed as set, and it may be null.
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(image).imageUrl(imageUrl).build())
            // The listener runs before the dismiss call.
            image.setOnClickListener {
                followListener?.invoke()
                dialog.dismiss()
            }
            close.setOnClickListener {
                closeListener?.invoke()
                dialog.dismiss()
            }
            dialog.setContentView(root)
            return dialog
        }
    }
}
