package com.renrazo.uikit.indexbar.data

/**
 * The section title of each list item, for IndexBarDecoration. A list gives its size (getCount or
 * getItemCount) and each item's title (getSectionName, getIndexText or getIndexTitle); each name
 * falls back to the next.
 */
abstract class IndexBarDataSource {
    open fun getCount(): Int = getItemCount()
    open fun getItemCount(): Int = 0
    open fun getSectionName(section: Int): String = getIndexText(section)
    open fun getIndexText(position: Int): String = getIndexTitle(position)
    open fun getIndexTitle(index: Int): String = ""
}
