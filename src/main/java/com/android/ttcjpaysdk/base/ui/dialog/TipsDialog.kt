/*
 * Shows a non-cancelable, 272 dp wide tips dialog whose single button only dismisses it. bindData
 * sets a title and builds one inflated row per entry of the data's content_list, each with an
 * optional subtitle and body text, then returns the dialog for chaining.
 */
package com.android.ttcjpaysdk.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.ui.data.TipsData
import com.android.ttcjpaysdk.base.utils.ScreenUtils2
import com.android.ttcjpaysdk.base.utils.ViewUtils
import com.renrazo.dravovik.R

class TipsDialog(context: Context, themeResId: Int = R.style.ej) : Dialog(context, themeResId) {
    private lateinit var titleTextView: TextView
    private lateinit var contentLayout: LinearLayout
    private lateinit var singleBtn: TextView

    init {
        initView()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dt, null)
        setContentView(view)
        setCancelable(false)

        titleTextView = view.findViewById(R.id.q6)
        contentLayout = view.findViewById(R.id.q4)
        singleBtn = view.findViewById(R.id.q5)

        singleBtn.setOnClickListener {
            dismiss()
        }

        view.layoutParams?.width = ScreenUtils2.dp2px(context, 272f)
        // Applies the font style to the title and button here; row subtitles get the same style in
        // bindData.
        ViewUtils.applyFontStyle(titleTextView)
        ViewUtils.applyFontStyle(singleBtn)
    }

    fun bindData(data: TipsData?): TipsDialog {
        // Null data, an empty title or an empty content list returns early, so the views keep
        // whatever an earlier bind put there.
        if (data == null || TextUtils.isEmpty(data.title) || data.content_list.isEmpty()) {
            return this
        }

        titleTextView.text = data.title
        // Clears rows from a previous bind so that rebinding does not append duplicates.
        contentLayout.removeAllViews()

        for ((index, item) in data.content_list.withIndex()) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.d8, null)
            val subTitle = itemView.findViewById<TextView>(R.id.q8)
            val subContent = itemView.findViewById<TextView>(R.id.q7)

            // Only rows after the first get a 12 dp top margin, so space appears between rows:
            // three entries give two gaps.
            if (index != 0) {
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, ScreenUtils2.dp2px(context, 12f), 0, 0)
                }
                itemView.layoutParams = layoutParams
            }

            // An empty text is skipped, so that view keeps the visibility set in the row layout.
            if (!TextUtils.isEmpty(item.sub_title)) {
                subTitle.visibility = View.VISIBLE
                subTitle.text = item.sub_title
                ViewUtils.applyFontStyle(subTitle)
            }
            if (!TextUtils.isEmpty(item.sub_content)) {
                subContent.visibility = View.VISIBLE
                subContent.text = item.sub_content
            }
            contentLayout.addView(itemView)
        }
        return this
    }
}
