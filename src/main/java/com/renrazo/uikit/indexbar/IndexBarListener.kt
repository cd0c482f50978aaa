package com.renrazo.uikit.indexbar

/**
 * An ITagProvider that a list fills in either as sections (getSections / getPositionForSection) or
 * as an index list (getIndexList / getPositionForIndex); each pair falls back to the other.
 */
abstract class IndexBarListener : ITagProvider {
    override fun getSections(): List<String> = getIndexList()
    open fun getIndexList(): MutableList<String> = mutableListOf()
    override fun getPositionForSection(sectionID: String?): Int = getPositionForIndex(sectionID)
    open fun getPositionForIndex(indexChar: String?): Int = -1
}
