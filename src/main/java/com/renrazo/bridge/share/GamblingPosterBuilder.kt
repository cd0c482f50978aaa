package com.renrazo.bridge.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import com.bytedance.common.utility.c_2
import com.renrazo.dravovik.model.nano.RespOfGetGamblingShareInfo
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.ImageResultCallback
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.share.content.ShareContent
import com.renrazo.share.content.ShareContentFactory
import com.renrazo.share.util.ShareDirectory

/**
 * Draws the read-aloud challenge poster: the server's poster image (share.imageUrl) with the
 * user's figures written on it (term, weeks, days, minutes, people beaten, prize pool), shows it in
 * the popup it is bound to, and gives it for sharing (saved to the share folder) or saving.
 */
class GamblingPosterBuilder(private val context: Context, private val model: RespOfGetGamblingShareInfo) {

    var typeface: Typeface? = null

    private var shareView: SharePopupDialog? = null
    private var poster: Bitmap? = null

    fun bindShareView(dialog: SharePopupDialog) {
        shareView = dialog
    }

    fun getPosterBitmap(): Bitmap? = poster

    /** Draws the poster on a plain page at once, and again on the poster image once it loads. */
    fun buildPoster() {
        draw(null)
        val imageUrl = model.share?.imageUrl
        if (imageUrl.isNullOrEmpty()) return
        ImageLoaderUtils.loadBitmap(OLImageRequestBuilder(null)
                .imageUrl(imageUrl)
                .imageLoaderListener(object : ImageResultCallback {
                    override fun onLoadFailed(e: Throwable?) {}

                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        bitmap?.let { draw(it) }
                    }
                }).build())
    }

    private fun draw(background: Bitmap?) {
        val width = background?.width ?: 750
        val height = background?.height ?: 1334
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (background == null) {
            canvas.drawColor(Color.WHITE)
        } else {
            canvas.drawBitmap(background, null, Rect(0, 0, width, height), null)
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = width / 20f
            typeface?.let { this.typeface = it }
        }
        val lines = listOf(
                "Term ${model.term}",
                "Weeks ${model.weekCount}  Days ${model.daysCount}",
                "Minutes ${model.minuteCount}",
                "Beaten ${model.defeatCount}",
                "Prize pool ${model.totalMoney}")
        var y = height * 0.6f
        lines.forEach {
            canvas.drawText(it, width / 12f, y, paint)
            y += paint.textSize * 1.5f
        }
        poster = bitmap
        shareView?.showPoster(bitmap)
    }

    /** Saves the poster to the share folder and gives it as image content for the channel. */
    fun createShareContent(position: Int): ShareContent? {
        val bitmap = poster ?: return null
        val dir = ShareDirectory.getShareDir(context)
        val name = "poster_${model.share?.recordId ?: 0L}.png"
        if (!c_2.a(bitmap, dir.absolutePath, name)) return null
        return ShareContentFactory.createImageContent(position == ShareContentFactory.CHANNEL_MOMENTS, "${dir.absolutePath}/$name")
    }

    fun saveToGallery() {
        ShareBridgeModule().saveImageToGallery(context, poster, "${System.currentTimeMillis()}")
    }
}
