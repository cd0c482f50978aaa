/*
 * Builds the index bar's sections from area codes: each distinct non-empty index string becomes
 * one section, mapped to the list position where it first appears. getSections returns these
 * sections in first-seen order, and getPositionForSection looks up their positions.
 */
package com.renrazo.dravovik.account.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.uikit.indexbar.IndexBarListener
import java.util.ArrayList
import java.util.LinkedHashMap

class AreaCodeIndex(areaCodeList: List<AreaCode?>?) : IndexBarListener() {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val indexList: MutableList<String>
    private val indexPositions: MutableMap<String, Int>

    /**
     * For example, indexes [A, A, B, null, B] give the sections [A, B] with A→0 and B→2; null
     * entries still advance i, so positions match the original list.
     */
    init {
        indexList = ArrayList()
        indexPositions = LinkedHashMap()
        if (areaCodeList != null && !areaCodeList.isEmpty()) {
            var i = 0
            var size = areaCodeList.size
            while (i < size) {
                areaCodeList.get(i)?.index?.let {
                    if (it.isNotEmpty() && !indexPositions.containsKey(it)) {
                        indexPositions.put(it, i)
                        indexList.add(it)
                    }
                }
                i++
            }
        }
    }

    override fun getSections(): List<String> {
        return indexList
    }

    override fun getPositionForSection(sectionID: String?): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(sectionID), this, changeQuickRedirect, false, 30199)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Returns -1 for a null, empty or unknown section id; otherwise it returns the first
        // position recorded for that id.
        if (sectionID.isNullOrEmpty()) return -1
        val positions: Int? = indexPositions.get(sectionID)
        if (positions != null) {
            return positions
        } else {
            return -1
        }
    }
}
