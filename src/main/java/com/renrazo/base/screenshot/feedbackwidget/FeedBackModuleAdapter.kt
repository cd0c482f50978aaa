/*
 * Supplies the titles of FeedbackModuleOption entries to an AdapterView, one text row per option.
 * setOptions ignores null, so the previous array stays in place. getCount, getView and
 * getOptionTitle all read that array, and getItem returns the title string rather than the option.
 * Rows are reused through a holder kept in the view tag. The PatchProxy-guarded methods return the
 * patched result early when the proxy supports the call.
 */
package com.renrazo.base.screenshot.feedbackwidget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.FeedbackModuleOption

class FeedBackModuleAdapter(val context: Context) : BaseAdapter() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    inner class FeedbackModuleViewHolder(
        val item: FrameLayout
    )

    private var options: Array<FeedbackModuleOption> = emptyArray()

    /**
     * A null argument keeps the current options; only an array, even an empty one, replaces them.
     */
    fun setOptions(options: Array<FeedbackModuleOption>?) {
        if (options != null) {
            this.options = options
        }
    }

    override fun getCount(): Int {
        return options.size
    }

    override fun getItem(i: Int): Any {
        return getOptionTitle(i)
    }

    /**
     * Every row reports id 0.
     */
    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(position, convertView, parent),
            this,
            changeQuickRedirect,
            false,
            25479
        )
        if (result.isSupported) {
            return result.result as View
        }

        val moduleView: View
        val holder: FeedbackModuleViewHolder

        // New rows are inflated without a parent and tagged with their holder, which the else
        // branch casts back.
        if (convertView == null) {
            val layout = LayoutInflater.from(context).inflate(
                R.layout.hi,
                null
            ) as FrameLayout
            holder = FeedbackModuleViewHolder(layout)
            layout.tag = holder
            moduleView = layout
        } else {
            moduleView = convertView
            holder = convertView.tag as FeedbackModuleViewHolder
        }
        val textView = holder.item.findViewById<TextView>(R.id.a1x)
        // A missing option or null title writes "", so a recycled row never keeps stale text.
        textView.text = options.getOrNull(position)?.title ?: ""
        return moduleView
    }

    /**
     * Returns "" for an index outside 0 until getCount() or a null title, so it never yields null.
     */
    fun getOptionTitle(i: Int): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(i), this, changeQuickRedirect, false, 25478)
        if (result.isSupported) {
            return result.result as String
        }

        return options.getOrNull(i)?.title ?: ""
    }
}
