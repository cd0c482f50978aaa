/*
 * Covers the video with a load-failure screen holding a retry button and an optional back icon. It
 * is hidden once built and appears only through show, whose flag decides whether the back icon is
 * visible. Retry taps go to LoadFailCallback and back taps go to LayerCallback, each only after
 * the Robust PatchProxy declines the call.
 */
package com.renrazo.masterclass.video.layer.loadfail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.gone
import com.renrazo.doraemon.utility.makeVisible
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.masterclass.video.layer.LayerCallback
import com.renrazo.masterclass.video.style.LayoutStyles

/**
 * 视频外层加载失败
 */
class OLLoadFailLayout
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    // These callbacks are nullable and read at tap time, so while they are unset a retry tap only
    // runs the hide below.
    var callback: LoadFailLayer.LoadFailCallback? = null
    var layerCallback: LayerCallback? = null

    init {
        inflate(context, R.layout.y1, this)
        findViewById<ShapeButton>(R.id.bs8)?.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf(view), this,
                                OLLoadFailLayout.changeQuickRedirect, false,
                                52132).isSupported) {
                    return
                }
                // onRetry runs before hide, so if the callback calls show again synchronously,
                // this hide still hides the layer afterwards.
                callback?.onRetry()
                hide()
            }
        })
        findViewById<ImageView>(R.id.bs7)?.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf(view), this,
                                OLLoadFailLayout.changeQuickRedirect, false,
                                52133).isSupported) {
                    return
                }
                layerCallback?.onBackClick()
            }
        })
        // The layer is hidden from construction on, and the owner must call show to reveal it.
        gone()
        setBackgroundColor(getColor(R.color.i))
        LayoutStyles.applyIconStyle(findViewById<ImageView>(R.id.bs7))
    }

    // For example, show(false) makes the layer visible with the back icon hidden. The Boolean
    // reaches the proxy as the byte 1 or 0.
    fun show(showBack: Boolean) {
        if (PatchProxy.proxy(
                        arrayOf<Any>((if (showBack) 1 else 0).toByte()), this,
                        OLLoadFailLayout.changeQuickRedirect, false,
                        52135
                ).isSupported
        ) {
            return
        }
        findViewById<ImageView>(R.id.bs7)?.visible(showBack)
        makeVisible()
    }

    fun hide() {
        if (PatchProxy.proxy(
                        arrayOfNulls<Any>(0), this,
                        OLLoadFailLayout.changeQuickRedirect, false,
                        52137
                ).isSupported
        ) {
            return
        }
        gone()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
