/*
 * Shows a side panel with knowledge-point text that appears when content is set and closes on any
 * tap on the panel or on its text. setContent fills the bsd TextView and calls the inherited show.
 * close hides the panel and tells KnowledgePointsCallback through onDismiss only when its flag is
 * true. Each method and click handler first defers to the Robust PatchProxy.
 */
package com.renrazo.masterclass.video.layer.knowledgepoints

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.masterclass.video.layer.common.OLBaseSideLayerView

class OLKnowledgePointsLayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : OLBaseSideLayerView(context, attrs, defStyle) {

    var callback: KnowledgePointsLayer.KnowledgePointsCallback? = null

    init {
        View.inflate(context, R.layout.xy, this)
        // The panel starts hidden, so nothing appears until setContent is called.
        visible(false)
        setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any>(view), this,
                        changeQuickRedirect,
                        false, 52107).isSupported) {
                    return
                }
                // Taps count as the user dismissing the panel, so they pass true and the callback
                // receives onDismiss.
                close(true)
            }
        })
        findViewById<TextView>(R.id.bsd).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any>(view), this,
                        changeQuickRedirect,
                        false, 52108).isSupported) {
                    return
                }
                close(true)
            }
        })
    }

    fun setContent(content: CharSequence) {
        if (PatchProxy.proxy(arrayOf<Any>(content), this,
                changeQuickRedirect,
                false, 52111).isSupported) {
            return
        }
        findViewById<TextView>(R.id.bsd)?.text = content
        show()
    }

    /**
     * close(false) hides the panel silently, for closes the owner starts itself, while close(true)
     * also reports onDismiss. The Boolean reaches the proxy as the byte 1 or 0.
     */
    fun close(output: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (output) 1 else 0).toByte()), this,
                changeQuickRedirect,
                false, 52112).isSupported) {
            return
        }
        hide()
        if (output) {
            callback?.onDismiss()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
