/*
 * Wraps one row of the home list so a multi-type adapter can choose its layout from itemType. Only
 * the module field that matches itemType is read by equals. Two rows are equal when they share a
 * type and that one module is equal; the other module fields and moduleType are ignored.
 */
package com.renrazo.dravovik.home.cards

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.model.nano.CommonNoticeModule
import com.renrazo.dravovik.model.nano.FMCardModule
import com.renrazo.dravovik.model.nano.FreeLessonModule
import com.renrazo.dravovik.model.nano.PracticeModule
import com.renrazo.dravovik.model.nano.StudyCardModule

class HomeModuleEntity : MultiItemEntity {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @JvmField
    var commonNoticeModule: CommonNoticeModule? = null
    @JvmField
    var freeLessonModule: FreeLessonModule? = null
    @JvmField
    var studyCardModule: StudyCardModule? = null
    @JvmField
    var practiceModule: PracticeModule? = null
    @JvmField
    var fmCardModule: FMCardModule? = null

    /**
     * Defaults to 1, which equals treats as a commonNoticeModule row.
     */
    @JvmField
    var itemType: Int = 1

    /** The server module type this entity was made from; the list diff matches rows by it. */
    @JvmField
    var moduleType: Int = 0

    override fun getItemType(): Int = itemType

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 42172)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }

        if (other !is HomeModuleEntity) return false
        if (itemType != other.itemType) return false

        // For types 1 to 5, a null module on this side gives false even when the other side is
        // also null, so such a row does not even equal itself. Any type other than 1 to 5, 98 and
        // 99 is never equal.
        return when (itemType) {
            1 -> commonNoticeModule?.equals(other.commonNoticeModule) ?: false
            2 -> freeLessonModule?.equals(other.freeLessonModule) ?: false
            3 -> studyCardModule?.equals(other.studyCardModule) ?: false
            4 -> practiceModule?.equals(other.practiceModule) ?: false
            5 -> fmCardModule?.equals(other.fmCardModule) ?: false
            // types 98 and 99 carry no module, so the type alone decides
            else -> itemType == 98 || itemType == 99
        }
    }
}
