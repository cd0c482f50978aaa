/*
 * Serves the index bar's data straight from the area code list as given, without copying or
 * sorting it. getCount is the list size, and getSectionName returns each entry's index, with "#"
 * shown as the fixed label 常用.
 */
package com.renrazo.dravovik.account.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.uikit.indexbar.data.IndexBarDataSource

class AreaCodeSectionAdapter(areaCodeList: List<AreaCode?>?): IndexBarDataSource() {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val areaCodes: List<AreaCode?>? = areaCodeList

    override fun getCount(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30200)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // A null list counts as zero entries.
        return areaCodes?.size ?: 0
    }

    override fun getSectionName(section: Int): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(section), this, changeQuickRedirect, false, 30201)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // section must lie within 0 until getCount(); a null list, null entry or null index gives
        // an empty name.
        val area = areaCodes?.get(section)
        val index = area?.index
        if ("#" == index) {
            return "常用"
        }
        return index ?: ""
    }

}
