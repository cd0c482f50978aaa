/*
 * Full-size view shown when loading fails. It starts hidden, is made visible through
 * setErrorViewVisible, and hides itself after its retry button is tapped. The owning layer sets
 * callback and layerCallback after construction; until then, taps on the button or the image do
 * nothing. The retry tap calls the listener before hiding, so the listener runs while the view is
 * still shown.
 */
package com.renrazo.dravovik.videoshop.layer.loadfail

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
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.videoshop.helper.LandscapeMarginAdjuster
import com.renrazo.dravovik.videoshop.layer.PlaybackLayer

class OLLoadFailLayout @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    var callback: LoadFailCallbacks.RetryListener? = null
    var layerCallback: PlaybackLayer? = null

    init {
        // Children come from the inflated layout, and the lookups below use safe calls, so a
        // missing child only skips its listener.
        inflate(context, R.layout.wj, this)
        findViewById<ShapeButton>(R.id.brx)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 63634).isSupported) {
                    return
                }
                callback?.onRetry()
                hideErrorView()
            }
        })
        findViewById<ImageView>(R.id.brw)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 63635).isSupported) {
                    return
                }
                // Only acts once the owning layer has assigned layerCallback.
                layerCallback?.show()
            }

        })
        // Starts hidden; setErrorViewVisible is the only method here that shows it.
        gone()
        setBackgroundColor(getColor(R.color.i))
        LandscapeMarginAdjuster.adjustLeftMargin(findViewById<ImageView>(R.id.brw))
    }

    fun setErrorViewVisible(visible: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(visible), this, changeQuickRedirect, false, 63637).isSupported) {
            return
        }
        // Only the image's visibility follows the argument; the layout itself becomes visible
        // either way.
        findViewById<ImageView>(R.id.brw)?.let { it.visible(visible) }
        this.visible()
    }

    fun hideErrorView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63639).isSupported) {
            return
        }
        // Hides only the layout, leaving the image's own visibility as last set.
        gone()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
