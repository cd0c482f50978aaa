/*
 * Provides a list extension that turns ProfileCollectOption values into CollectProfileOption
 * messages, with optionConverterRedirect as the patch redirect checked first.
 */
package com.renrazo.dravovik.course

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.course.profilecollect.ProfileCollectOption
import com.renrazo.dravovik.model.nano.CollectProfileOption

@JvmField
var optionConverterRedirect: ChangeQuickRedirect? = null

/**
 * 将来自业务域的 ProfileCollectOption 转换为来自协议域的 CollectProfileOption
 */
fun List<ProfileCollectOption>.convertToOptionList(): List<CollectProfileOption> {
    val proxy = PatchProxy.proxy(arrayOf<Any?>(this), null, optionConverterRedirect, true, 32655)
    if (proxy.isSupported) {
        return proxy.result as List<CollectProfileOption>
    }
    // Builds a new ArrayList in input order, copying id, text into desc, and collectType; an empty
    // input yields an empty list.
    return ArrayList<CollectProfileOption>().also {
        forEach { unit ->
            it.add(CollectProfileOption().apply {
                id = unit.id
                desc = unit.text
                collectType = unit.collectType
            })
        }
    }
}
