package com.renrazo.uikit.indexbar

/** The letters of a sorted list and where each one starts. */
interface ITagProvider {
    fun getSections(): List<String>
    fun getPositionForSection(sectionID: String?): Int
}
