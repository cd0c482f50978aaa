/*
 * Side-panel view that inflates its layout hidden, shows when given text, and hides on any tap,
 * reporting taps to an optional callback.
 */
package com.renrazo.dravovik.videoshop.layer.knowledgepoints

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.videoshop.layer.common.OLBaseSideLayerView

class OLKnowledgePointsLayerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : OLBaseSideLayerView(context, attrs, defStyleAttr) {
    private var callback: KnowledgePointsCallbacks.Listener? = null


    init {
        // Inflated into this view itself, so findViewById on this finds bs3.
        View.inflate(context, R.layout.wg, this)

        // Stays hidden until setContent calls show().
        visible(this, false)

        // Taps anywhere on the panel dismiss it and notify the callback.
        setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                dismiss(true)
            }

        })


        // Dismiss if the user clicks the text element
        findViewById<TextView>(R.id.bs3).setOnClickListener {
            dismiss(true)
        }


    }

    fun setCallback(callback: KnowledgePointsCallbacks.Listener?) {
        this.callback = callback
    }

    fun setContent(pointsString: CharSequence) {
        val tv = findViewById<TextView>(R.id.bs3)

        // Skips the text update if the layout lacks bs3, but the panel still shows.
        tv?.text = pointsString

        show()
    }


    /**
     * Pass false for player-driven hides; true also tells the callback, which may be null.
     */
    fun dismiss(notifyCallback: Boolean) {
        dismiss()

        if (notifyCallback) {
            callback?.onDismissRequested()
        }
    }
}
