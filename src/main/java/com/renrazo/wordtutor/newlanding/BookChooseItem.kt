package com.renrazo.wordtutor.newlanding

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renrazo.dravovik.model.nano.WordBookThemeCard

/**
 * A row of the first-use word book list: type 1 is the heading, type 2 a word book (card).
 */
class BookChooseItem(val type: Int, val card: WordBookThemeCard? = null) : MultiItemEntity {
    override fun getItemType(): Int = type
}
