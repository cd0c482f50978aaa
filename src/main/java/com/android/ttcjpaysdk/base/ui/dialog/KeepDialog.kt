/*
 * Builds a 280 dp wide, non-cancelable retention dialog with a title, a content line, a close icon
 * and one button, and each button forwards to a Listener. Views are bound in the constructor, so
 * setTitle and setContent can be chained right after construction, before show. setContent strips
 * every '$' and colours the text between the first and last '$'.
 */
package com.android.ttcjpaysdk.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.ttcjpaysdk.base.CJPayCounterConfig
import com.android.ttcjpaysdk.base.theme.widget.CJPayCustomButton
import com.android.ttcjpaysdk.base.ui.widget.FakeBoldColorSpan
import com.android.ttcjpaysdk.base.utils.ScreenUtils2
import com.renrazo.dravovik.R

/**
 * 挽留弹窗
 */
class KeepDialog : Dialog {

    var listener: Listener? = null
    private lateinit var closeImage: ImageView
    private lateinit var titleTextView: TextView
    private lateinit var contentTextView: TextView
    private lateinit var singleBtn: CJPayCustomButton

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initViews()
    }

    /**
     * Uses the dialog's default theme style.
     */
    constructor(context: Context) : this(context, R.style.ej)

    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.dp, null)
        setContentView(view)
        setCancelable(false)
        closeImage = view.findViewById(R.id.ae_)
        titleTextView = view.findViewById(R.id.aeb)
        contentTextView = view.findViewById(R.id.aea)
        singleBtn = view.findViewById(R.id.ae9)
        closeImage.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                listener?.onClose()
            }
        })
        singleBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                listener?.onConfirm()
            }
        })
        view.layoutParams.width = ScreenUtils2.dp2px(context, 280F)
        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * 标题文案
     */
    fun setTitle(title: String): KeepDialog {
        titleTextView.text = title
        return this
    }

    /**
     * content 文案 用$标记填充颜色
     */
    fun setContent(contentText: String): KeepDialog {

        // The first and last '$' bound the coloured part; fewer than two marks leaves the text as
        // given, '$' included.
        val startIndex = contentText.indexOfFirst { it == '$' }
        val endIndex = contentText.indexOfLast { it == '$' }

        if (startIndex == -1 || startIndex == endIndex) {
            contentTextView.text = contentText
            return this
        }

        val bufferText = StringBuilder()
        for (i in 0 until contentText.length) {
            if (contentText[i] != '$') bufferText.append(contentText[i])
        }
        // Example: "Save $5$ now" gives start 5 and end 7; stripped to "Save 5 now", the span [5,
        // 6) covers "5", since removing the first '$' shifts the end left by one.
        val spannableString = SpannableString(bufferText.toString())
        // Without an app context no span is set, but the '$' marks are still removed.
        CJPayCounterConfig.appContext?.let {spannableString.setSpan(
            FakeBoldColorSpan(color = it.getResources().getColor(R.color.di)), startIndex, endIndex - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) }
        contentTextView.text = spannableString

        return this
    }

    interface Listener {
        fun onClose()
        fun onConfirm()
    }
}
