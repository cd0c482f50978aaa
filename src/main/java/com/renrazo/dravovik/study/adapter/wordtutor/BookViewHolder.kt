package com.renrazo.dravovik.study.adapter.wordtutor

import android.view.View
import android.widget.TextView
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.VocabularyBook
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils

/**
 * One word book of the study tab's word tutor card: its picture, title and description lines;
 * a tap opens the book's button link.
 */
class BookViewHolder {
    private var itemView: View? = null
    private var cover: EZImageView? = null
    private var title: TextView? = null
    private var desc: TextView? = null

    /** Takes the row's views and gives the row the book width (pixels). */
    fun bindView(view: View, bookWidth: Float) {
        itemView = view
        cover = view.findViewById(R.id.word_tutor_book_cover)
        title = view.findViewById(R.id.word_tutor_book_title)
        desc = view.findViewById(R.id.word_tutor_book_desc)
        view.layoutParams?.let {
            it.width = bookWidth.toInt()
            view.layoutParams = it
        }
    }

    fun bind(book: VocabularyBook?) {
        title?.text = book?.title
        desc?.text = book?.desc?.joinToString("\n")
        ImageLoaderUtils.loadImage(cover, book?.bgImg)
        itemView?.setOnClickListener { v -> SchemaHandler.openSchema(v.context, book?.button?.schema) }
    }
}
