package com.renrazo.wordtutor.newlanding

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.model.nano.WordBookThemeCard

/**
 * The first-use word book list: a heading, then one card per word book. Tapping a card makes its
 * id the selection in selectedId (the page enables its confirm button on it) and redraws the
 * marks; onCardClick, when given, hears of the tap too.
 */
class BookChoosePackageAdapter(
    private val selectedId: MutableLiveData<Long>,
    private val onCardClick: ((WordBookThemeCard) -> Unit)?
) : BaseMultiItemQuickAdapter<BookChooseItem, BaseViewHolder>(null) {

    init {
        addItemType(1, R.layout.word_tutor_book_choose_header)
        addItemType(2, R.layout.word_tutor_book_choose_card)
    }

    override fun convert(helper: BaseViewHolder?, item: BookChooseItem?) {
        val card = item?.card ?: return
        val holder = helper ?: return
        holder.getView<TextView>(R.id.book_choose_card_title).text = card.title
        holder.getView<TextView>(R.id.book_choose_card_desc).text = card.description
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(holder.getView<EZImageView>(R.id.book_choose_card_cover)).imageUrl(card.coverUrl).build())
        val selected = selectedId.value == card.id
        holder.getView<ShapeConstraintLayout>(R.id.book_choose_card).setBackgroundColor(
            getColor(if (selected) R.color.g6 else R.color.iz)
        )
        holder.getView<TextView>(R.id.book_choose_card_title).setTextColor(getColor(if (selected) R.color.gc else R.color.j6))
        holder.itemView.setOnClickListener {
            selectedId.value = card.id
            notifyDataSetChanged()
            onCardClick?.invoke(card)
        }
    }
}
