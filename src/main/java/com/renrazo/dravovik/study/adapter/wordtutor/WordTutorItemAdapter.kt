/*
 * Shows vocabulary books in rows inflated from R.layout.yp. convert forwards each book to
 * bindBook, which reuses the BookViewHolder kept in the row view's tag or creates one and stores
 * it there. It then binds the book.
 */
package com.renrazo.dravovik.study.adapter.wordtutor

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.VocabularyBook

class WordTutorItemAdapter(
        private val bookWidth: Float
) : BaseQuickAdapter<VocabularyBook, BaseViewHolder>(R.layout.yp) {

    override fun convert(holder: BaseViewHolder, book: VocabularyBook?) {
        bindBook(holder, book)
    }

    fun bindBook(holder: BaseViewHolder, book: VocabularyBook?) {
        // A supported PatchProxy result ends the call before any binding.
        if (PatchProxy.proxy(arrayOf(holder, book), this, changeQuickRedirect, false, 60921).isSupported) {
            return
        }
        var tag = holder.itemView.tag
        if (tag is BookViewHolder) {
            tag.bind(book)
        } else {
            tag = BookViewHolder()
            // bookWidth reaches the holder only here, when a view is bound for the first time.
            // Later binds of the same view pass only the book.
            tag.bindView(holder.itemView, bookWidth)
            holder.itemView.tag = tag
            tag.bind(book)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
