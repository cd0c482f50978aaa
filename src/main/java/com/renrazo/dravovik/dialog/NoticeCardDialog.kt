/*
 * Shows a card dialog with a count, a title, a description and a sub-description, with its
 * window's y offset set to (-68).toPx(). The close button and the confirm button each dismiss it.
 * Callers fill the text through setContent or setContentWithParams before calling show. show logs
 * two show events, and both buttons log through Analytics with extraParams.
 */
package com.renrazo.dravovik.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.renrazo.base.arch.Analytics
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * 顶部展示卡片弹窗， 点击关闭或者确认自动关闭
 * */
class NoticeCardDialog(context: Context) : Dialog(context, R.style.f6) {
    private var countView: TextView? = null

    private var closeButton: ImageView? = null

    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var subDescView: TextView? = null

    private var confirmButton: TextView? = null

    /**
     * The buttons and show read this value when they run, not when the listeners are set, so the
     * assignment at the end of setContentWithParams still reaches them.
     */
    var extraParams: Map<String, String>? = null

    init {
        setContentView(R.layout.k4)
        initViews()
    }

    private fun initViews() {
        countView = findViewById(R.id.bvu)
        closeButton = findViewById(R.id.r9)
        titleView = findViewById(R.id.title)
        descView = findViewById(R.id.vz)
        subDescView = findViewById(R.id.bcn)
        confirmButton = findViewById(R.id.s0)
        window?.apply {
            attributes = attributes.also {
                it.y = (-68).toPx()
            }
        }
    }

    fun setContent(title: CharSequence, desc: CharSequence, subDesc: CharSequence, count: Int) {
        // Passes null, which also clears any extraParams assigned earlier.
        setContentWithParams(title, desc, subDesc, count, null)
    }

    fun setContentWithParams(
        title: CharSequence,
        desc: CharSequence,
        subDesc: CharSequence,
        count: Int,
        params: Map<String, String>?
    ) {
        countView?.text = count.toString()
        titleView?.text = title
        descView?.text = desc
        subDescView?.text = subDesc
        closeButton?.setOnClickListener {
            dismiss()
            Analytics.logCardButtonClick(extraParams, "close")
        }
        confirmButton?.setOnClickListener {
            dismiss()
            Analytics.logCardConfirm(extraParams)
        }
        extraParams = params
    }

    override fun show() {
        // The fixed "notice_card_show" event is logged, then the Analytics card-show event, both
        // before the dialog appears.
        AppLogNewUtils.onEventV3("notice_card_show", JSONObject().also {
            it.put("content", "study_plan_weekly_report")
        })
        Analytics.logCardShow(extraParams)
        super.show()
    }
}
