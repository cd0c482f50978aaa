/*
 * Builds the pre-playback screen for a video: a cover image whose taps go to ForePlayCallback and
 * a back icon whose taps go to LayerCallback. The owner sets the two callback fields, calls
 * bindData with a Bundle carrying the cover URL and the back-icon flag, and toggles the whole view
 * with show and hide. Every public method and click handler first offers the call to the Robust
 * PatchProxy, and skips its own body when isSupported comes back true.
 */
package com.renrazo.masterclass.video.layer.foreplay

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.expandTouchArea
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.gone
import com.renrazo.doraemon.utility.makeVisible
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R
import com.renrazo.masterclass.video.layer.LayerCallback
import com.renrazo.masterclass.video.style.LayoutStyles

class OLForePlayView
    /**
     * Generates the one-, two- and three-argument Java constructors, so the view can be created
     * from code and also inflated from XML, with null attrs and a zero defStyle as defaults.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : RelativeLayout(context, attrs, defStyle) {
    // Both callbacks are nullable and read only when a tap happens, so a tap before the owner
    // assigns them is dropped without error.
    var callback: ForePlayLayer.ForePlayCallback? = null
    var layerCallback: LayerCallback? = null

    init {
        // init view
        RelativeLayout.inflate(context, R.layout.xt, this)
        // The inflation above must come first: before it, findViewById returns null, and the ?.
        // calls would then skip attaching these listeners with no error.
        findViewById<EZImageView>(R.id.bs_)?.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                if (PatchProxy
                        .proxy(
                            arrayOf<Any>(view),
                            this,
                            OLForePlayView.changeQuickRedirect,
                            false,
                            51958
                        ).isSupported
                ) {
                    return
                }
                callback?.onCoverClick()
            }
        })
        findViewById<ImageView>(R.id.bs9)?.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                if (PatchProxy
                        .proxy(
                            arrayOf<Any>(view),
                            this,
                            OLForePlayView.changeQuickRedirect,
                            false,
                            51959
                        ).isSupported
                ) {
                    return
                }
                layerCallback?.onBackClick()
            }
        })
        findViewById<ImageView>(R.id.bs9)?.expandTouchArea(16F)
        setBackgroundColor(getColor(R.color.u))
        LayoutStyles.applyIconStyle(findViewById<ImageView>(R.id.bs9))
        LayoutStyles.applyCoverStyle(findViewById<EZImageView>(R.id.bs_))
    }

    fun show() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this,
                changeQuickRedirect,
                false, 51963).isSupported) {
            return
        }
        makeVisible()
    }

    fun hide() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this,
                changeQuickRedirect,
                false, 51962).isSupported) {
            return
        }
        gone()
    }

    fun bindData(data: Bundle) {
        if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false,
                51964).isSupported) {
            return
        }
        // The cover image is loaded again on every bindData call. The Bundle keys video_cover_url
        // and show_back are the only input this method reads.
        val coverUrl = data.getString("video_cover_url", "")
        val cuNonNullCover = coverUrl ?: return
        val imageView = findViewById<EZImageView>(R.id.bs_)
        // loadImage has no isCircle: a plain (square) image is its only form.
        ImageLoaderUtils.loadImage(imageView, cuNonNullCover)
        // show_back defaults to false, so a Bundle without it hides both the back icon and the bsa
        // container. True shows both together, because they are always toggled as a pair.
        val isShowBack = data.getBoolean("show_back", false)
        findViewById<ImageView>(R.id.bs9)?.visible(isShowBack)
        findViewById<ShapeConstraintLayout>(R.id.bsa)?.visible(isShowBack)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
