/*
 * Shows one home tip as a tappable card. bindTips stores the HomeTips, shows or hides the card,
 * fills the two texts and reports a show event. A tap then opens the tip's target and reports a
 * click. The text views are found only in onFinishInflate, so texts bound before inflation
 * finishes are not applied.
 */
package com.renrazo.dravovik.learn.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.R
import com.renrazo.dravovik.learn.LearnClickTracker
import com.renrazo.dravovik.model.nano.HomeTips

class LearnHeaderTipsCard : RelativeLayout, View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * These are the tipsType values recognised for tracking. A tip of any other type still
         * shows and opens its target, but reports nothing.
         */
        const val TIPS_DEFAULT = 0
        const val TIPS_WECHAT = 1
    }

    private var contentView: TextView? = null
    private var buttonView: TextView? = null
    /**
     * Holds the last bound tip, which onClick reads. It is null after bindTips(null), and then
     * taps do nothing.
     */
    private var tips: HomeTips? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    public override fun onFinishInflate() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 40819).isSupported) {
            return
        }

        super.onFinishInflate()
        contentView = findViewById(R.id.bnw)
        buttonView = findViewById(R.id.bnu)
        setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 40818).isSupported) {
            return
        }

        val tip = tips
        if (tip != null) {
            // schema wins over popupH5, so a tip carrying both opens only the schema. With neither
            // set, nothing opens, but the click is still tracked below.
            if (!tip.schema.isNullOrEmpty()) {
                SchemaHandler.openSchema(context, tip.schema)
            } else if (!tip.popupH5.isNullOrEmpty()) {
                SchemaHandler.openGlobalH5Dialog(tip.popupH5)
            }

            when (tip.tipsType) {
                TIPS_DEFAULT -> LearnClickTracker.trackClick("top_cell_intro")
                // The click key for the WeChat type is not the same as its show key, wechat_line,
                // in bindTips.
                TIPS_WECHAT -> LearnClickTracker.trackClick("join_now")
            }
        }
    }

    fun bindTips(tips: HomeTips?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tips), this, changeQuickRedirect, false, 40820).isSupported) {
            return
        }

        this.tips = tips
        if (tips != null) {
            visibility = View.VISIBLE
            when (tips.tipsType) {
                TIPS_DEFAULT -> LearnClickTracker.trackShow("top_cell_intro")
                TIPS_WECHAT -> LearnClickTracker.trackShow("wechat_line")
            }
        } else {
            visibility = View.GONE
        }

        contentView?.text = tips?.content
        buttonView?.text = tips?.buttonText
    }
}
