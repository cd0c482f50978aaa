/*
 * Backs a list of feedback reasons, rendering each FeedbackTypeOption as a row with a title and an
 * optional subtitle. setOptions replaces the array that getCount, getView and getOption all read.
 * setOptions does not call notifyDataSetChanged, so a list already showing this adapter must be
 * refreshed by its caller. Rows are reused through a holder kept in the view's tag. Each
 * PatchProxy-guarded method returns early with the patched result whenever the proxy reports the
 * call as supported.
 */
package com.renrazo.base.screenshot.feedbackwidget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.FeedbackTypeOption

class FeedBackDetailReasonAdapter(val context: Context): BaseAdapter() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    inner class FeedbackDetailViewHolder(
            val item: ConstraintLayout
    )

    /**
     * Starts empty, so getCount is 0 until setOptions runs; setOptions stores the caller's array
     * by reference.
     */
    private var options: Array<FeedbackTypeOption> = emptyArray()

    fun setOptions(data: Array<FeedbackTypeOption>) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 25475).isSupported) {
            return
        }

        this.options = data
    }

    override fun getCount(): Int {
        return options.size
    }

    override fun getItem(i: Int): Any? {
        return getOption(i)
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val result = PatchProxy.proxy(arrayOf<Any?>(position, convertView, parent), this, changeQuickRedirect, false, 25476)
        if (result.isSupported) {
            return result.result as View
        }

        val finalConvertView: View
        val holder: FeedbackDetailViewHolder

        // A fresh row is inflated with no parent and gets its holder stored in the tag. The else
        // branch casts that tag back, so a recycled view must have come from this branch.
        if (convertView == null) {
            val layout = LayoutInflater.from(context).inflate(R.layout.hj,
                    null) as ConstraintLayout

            holder = FeedbackDetailViewHolder(layout)
            layout.tag = holder
            finalConvertView = layout
        } else {
            finalConvertView = convertView
            holder = convertView.tag as FeedbackDetailViewHolder
        }

        val textViewTilte = holder.item.findViewById<TextView>(R.id.axr)
        // Hidden first because a recycled row may still show the previous option's title; it is
        // shown again only for a non-null title.
        visible(textViewTilte, false)

        options.getOrNull(position)?.title?.let {
            visible(textViewTilte, true)
            textViewTilte.text = it
        }

        val textViewSubTitle = holder.item.findViewById<TextView>(R.id.axq)
        // The subtitle stays GONE unless it is non-null and not blank, so a subtitle of "  "
        // leaves no empty line.
        textViewSubTitle.visibility = View.GONE

        options.getOrNull(position)?.subtitle?.let {
            if (it.isNotBlank()) {
                visible(textViewSubTitle, true)
                textViewSubTitle.text = it
            }
        }

        return finalConvertView
    }

    /**
     * getOrNull turns an out-of-range index, e.g. -1 or getCount(), into null instead of throwing;
     * getItem returns this value.
     */
    fun getOption(i: Int): FeedbackTypeOption? {
        val result = PatchProxy.proxy(arrayOf(i), this, changeQuickRedirect, false, 25477)
        if (result.isSupported) {
            return result.result as? FeedbackTypeOption
        }

        return options.getOrNull(i)
    }
}
