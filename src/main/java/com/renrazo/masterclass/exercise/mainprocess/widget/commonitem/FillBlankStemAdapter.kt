/*
 * Binds the stem of a fill-blank exercise as bold text segments. Each segment's colour, background
 * and spacing follow its FillBlankStemType, and taps on each segment are reported through the
 * child click listener.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R

/**
 * Each stem segment is plain text (None) or a blank styled as Normal, Right or Wrong.
 */
// R.layout.oe is another area's layout (same short name): this row's layout is masterclass_fill_blank_stem_item.
class FillBlankStemAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.masterclass_fill_blank_stem_item){

    /**
     * An item that is not a FillBlankStemEntity throws on the cast, while a null item binds no
     * style.
     */
    override fun convert(helper: BaseViewHolder?, item: Any?) {
        bindStem(helper, item as FillBlankStemEntity?)
    }

    fun bindStem(holder: BaseViewHolder?, entity: FillBlankStemEntity?) {
        val textView = holder?.getView<TextView>(R.id.a1g)
        textView?.text = entity?.text
        textView?.setTypeface(FontTypeUtils.sMuliBoldFontTypeface)
        // Every branch sets colour, background and spacing, so a recycled view carries no style
        // from the segment it showed before; a null type sets none of them.
        when (entity?.type) {
            FillBlankStemType.None -> {
                textView?.setTextColor(getColor(R.color.ja))
                textView?.setBackgroundResource(0)
                // Plain text gets zero min width and zero padding, which undoes a blank's spacing
                // if this view showed a blank before.
                resetViewStyle(textView)
            }
            FillBlankStemType.Normal -> {
                textView?.setTextColor(getColor(R.color.ja))
                textView?.setBackgroundResource(R.drawable.ie)
                applyBlankStyle(textView)
            }
            FillBlankStemType.Right -> {
                textView?.setTextColor(getColor(R.color.q))
                // The right blank's background was a bare resource number with no resource behind it.
                textView?.setBackgroundResource(R.drawable.masterclass_blank_right)
                applyBlankStyle(textView)
            }
            FillBlankStemType.Wrong -> {
                textView?.setTextColor(getColor(R.color.b))
                textView?.setBackgroundResource(R.drawable.ig)
                applyBlankStyle(textView)
            }
            else -> {}
        }
        holder?.addOnClickListener(R.id.a1g)
    }

    private fun resetViewStyle(view: TextView?) {
        view?.minWidth = 0
        view?.setPadding(0,0,0,0)
    }

    /**
     * Blanks are at least 40.toPx() wide with 8.toPx() padding on each side, so an empty blank
     * still has room to tap.
     */
    private fun applyBlankStyle(view: TextView?) {
        view?.minWidth = 40.toPx()
        view?.setPadding(8.toPx(),0,8.toPx(),0)
    }
}
