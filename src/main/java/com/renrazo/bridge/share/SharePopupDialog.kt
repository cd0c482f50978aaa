package com.renrazo.bridge.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renrazo.dravovik.R
import com.renrazo.share.ShareDialog
import org.json.JSONObject

/**
 * The share popup of a web page: the channel buttons of ShareDialog with a "save image" button
 * (shareCallback.onSaveImage) and, above them, the poster that shareCallback gives (or
 * showPoster sets). The intro style shows no poster, only the buttons.
 */
class SharePopupDialog(context: Context, extJson: JSONObject?) : ShareDialog(context, extJson) {

    /** The font of the popup's texts; null keeps the default. */
    var typeface: Typeface? = null

    private var introStyle = false
    private var poster: Bitmap? = null

    fun useIntroStyle() {
        introStyle = true
    }

    /** Shows the built poster (the poster builder calls this once its bitmap is drawn). */
    fun showPoster(bitmap: Bitmap?) {
        poster = bitmap
        bindPoster()
    }

    override fun setupViews() {
        setContentView(R.layout.share_popup_dialog)
        setCanceledOnTouchOutside(true)
        findViewById<View>(R.id.share_popup_save)?.setOnClickListener { shareCallback?.onSaveImage() }
        typeface?.let { font ->
            intArrayOf(R.id.share_panel_title, R.id.share_channel_wechat, R.id.share_channel_moments,
                    R.id.share_popup_save, R.id.share_cancel).forEach { id ->
                findViewById<TextView>(id)?.typeface = font
            }
        }
        bindPoster()
    }

    private fun bindPoster() {
        val posterView = findViewById<ImageView>(R.id.share_popup_poster) ?: return
        val bitmap = if (introStyle) null else poster ?: shareCallback?.getShareBitmap()
        posterView.visibility = if (bitmap == null) View.GONE else View.VISIBLE
        posterView.setImageBitmap(bitmap)
    }
}
