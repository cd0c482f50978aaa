/*
 * Builds a full-size overlay from layout R.layout.wb with an image brz and a control bry, and
 * forwards their clicks outward: brz to callback.onReplay and bry to layerCallback.show. bindData
 * loads brz from the "video_cover_url" string and sets bry and bs0 by the "show_back" flag, while
 * hide and show toggle the whole view. Both listeners are plain nullable fields. As in the layer,
 * each method returns early when PatchProxy.proxy reports isSupported.
 */
package com.renrazo.dravovik.videoshop.layer.foreplay

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.expandTouchArea
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.setHidden
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.videoshop.helper.LandscapeMarginAdjuster
import com.renrazo.dravovik.videoshop.layer.PlaybackLayer

class OLForePlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        // Inflation has to come first: every findViewById below looks up children that this call
        // attaches to the view.
        RelativeLayout.inflate(getContext(), R.layout.wb, this)

        findViewById<EZImageView>(R.id.brz)?.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, OLForePlayView.changeQuickRedirect, false, 63460).isSupported) {
                return@setOnClickListener
            }
            callback?.onReplay()
        }

        var ivBack = findViewById<ImageView>(R.id.bry)
        ivBack?.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, OLForePlayView.changeQuickRedirect, false, 63461).isSupported) {
                return@setOnClickListener
            }
            layerCallback?.show()
        }
        findViewById<ImageView>(R.id.bry)?.expandTouchArea(16F)
        setBackgroundColor(getColor(R.color.u))

        // bry gets only its left margin adjusted and brz both margins, via the shared
        // LandscapeMarginAdjuster.instance.
        LandscapeMarginAdjuster.instance.adjustLeftMargin(findViewById<ImageView>(R.id.bry))
        LandscapeMarginAdjuster.instance.adjustBothMargins(findViewById<EZImageView>(R.id.brz))
    }

    /**
     * Goes through setHidden; show reverses it with visible(true), and neither touches the child
     * views.
     */
    fun hide() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 63465).isSupported) {
            return
        }
        setHidden()
    }

    fun show() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 63464).isSupported) {
            return
        }
        visible(true)
    }

    /**
     * The image request is built with autoPlay(false). The back control bry and bs0 both follow
     * the one "show_back" flag, which is false when the key is missing, and they are only updated
     * inside the let block together with the image load.
     */
    fun bindData(data: Bundle) {
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 63466).isSupported) {
            return
        }
        val videoCoverUrl = data.getString("video_cover_url", "")
        videoCoverUrl?.let {
            val request = OLImageRequestBuilder(findViewById<EZImageView>(R.id.brz))
                    .imageUrl(it)
                    .autoPlay(false)
                    .build()
            ImageLoaderUtils.loadImage(request)
            val showBack = data.getBoolean("show_back", false)
            findViewById<ImageView>(R.id.bry)?.visible(showBack)
            findViewById<ShapeConstraintLayout>(R.id.bs0)?.visible(showBack)
        }
    }

    /**
     * Both are null until the owner assigns them; the click handlers call through ?. and so
     * silently ignore clicks that happen before then.
     */
    var callback: ForePlayContract.Listener? = null
    var layerCallback: PlaybackLayer? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
