/*
 * Holds the data behind the study screen header: a top section described by TopInfo, the user's
 * home module, optional tips and a list of extra modules. getHeaderHeight derives the header's
 * pixel height from which of these are present. Set the fields before calling it, because the
 * height is read from their current values on each call.
 */
package com.renrazo.dravovik.study.header

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.model.nano.HomeTips
import com.renrazo.dravovik.model.nano.HomeUserInfo
import com.renrazo.dravovik.model.nano.LevelTestModule
import com.renrazo.dravovik.model.nano.UserHomeModule

class StudyHeaderEntity {

    var topInfo: TopInfo? = null

    var homeModule: UserHomeModule? = null

    var homeTips: HomeTips? = null

    val modules: ArrayList<UserHomeModule> = arrayListOf()

    enum class StudyHeaderTopType {
        LEVEL_TEST,

        USER_INFO
    }

    class TopInfo {

        var userInfo: HomeUserInfo? = null

        var levelTestModule:LevelTestModule? = null

        /**
         * Defaults to USER_INFO. The setter stores the new type only when PatchProxy does not
         * report the call as supported.
         */
        var topType: StudyHeaderTopType = StudyHeaderTopType.USER_INFO
            set(type) {
                if (PatchProxy.proxy(arrayOf(type), this, changeQuickRedirect, false, 60958).isSupported) {
                    return
                }
                field = type
            }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    // Header height in pixels, depending on the modules and tips that are shown
    fun getHeaderHeight(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 60961)
        if (result.isSupported) {
            return result.result as Int
        } else {
            // The first two terms are always added. The home module section adds 119 when
            // moduleType is 1 and studyPlanModule is set, and 106 otherwise. Each term goes
            // through toPx before it is added.
            var height = 0
            height += 34.toPx() + 37.toPx()
            if (homeModule?.moduleType == 1 && homeModule?.studyPlanModule != null) {
                height += 119.toPx()
            } else {
                height += 106.toPx()
            }
            height += 12.toPx() + 12.toPx()
            // This 8 spacer is added only when neither tips nor modules are present. Example: no
            // tips, no modules and moduleType 2 gives toPx terms of 34+37+106+12+12+8, which total
            // 209 before conversion.
            if (homeTips == null && modules.isEmpty()) {
                height += 8.toPx()
            }
            // Tips and modules each add their own block. With a study plan module, tips and
            // modules all present, the terms are 34+37+119+12+12+84+24+119+24, which total 465
            // before conversion.
            if (homeTips != null) {
                height += 84.toPx() + 24.toPx()
            }
            if (modules.isNotEmpty()) {
                height += 119.toPx() + 24.toPx()
            }

            return height
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
